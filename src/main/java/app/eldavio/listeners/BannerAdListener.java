/*
 * Makes the banner view visible when d() runs. When a(int) runs, it posts BannerRetryRunnable on
 * the same view 5 s later, and that runnable calls BaseAdActivity.loadBannerAd again.
 */
package app.eldavio.listeners;

import android.view.View;

import com.google.android.gms.ads.AdView;

public class BannerAdListener extends d.g.b.b.a.b_2 {
    public final BaseAdActivity activity;
    public final AdView adView;

    public BannerAdListener(BaseAdActivity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    // Ad loaded
    @Override
    public void d() {
        this.adView.setVisibility(View.VISIBLE);
    }

    // Load failed: retry after five seconds
    @Override
    public void a(int errorCode) {
        this.adView.postDelayed(new BannerRetryRunnable(this), 5000L);
    }
}
