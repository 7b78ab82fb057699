package app.eldavio.listeners;

import android.util.Log;

public class InterstitialAdListener extends d.g.b.b.a.b_2 {
    public final BaseAdActivity activity;

    public InterstitialAdListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    // Ad loaded
    @Override
    public void d() {
        // Showing is allowed only while this flag is true.
        this.activity.isInterstitialReady = true;
    }

    // Load failed: retry after five seconds
    @Override
    public void a(int errorCode) {
        Log.e("EROORCODE", String.valueOf(errorCode));
        // Each retry installs a new listener, so failures repeat every five seconds with no limit.
        this.activity.handler.postDelayed(new InterstitialRetryRunnable(this), 5000L);
    }

    // Ad closed: open the pending screen and load the next ad
    @Override
    public void a() {
        // Opens whichever screen was set in pendingScreen before the ad was shown. Then it clears
        // the ready flag and requests a new ad.
        this.activity.navigateToPendingScreen();
        this.activity.isInterstitialReady = false;
        this.activity.loadInterstitialAd();
    }
}
