// Stand-in for Google Mobile Ads' InterstitialAd (shrunk to d.g.b.b.a.h_2). Loading fetches
// nothing and tells the listener "loaded" (d()); showing displays nothing and tells it "closed"
// (a()), both on the main thread.
package d.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class h_2 {
    public final Ad a = new Ad();
    private String adUnitId;
    private b_2 listener;

    public h_2(Context context) {
    }

    // setAdUnitId
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // setAdListener
    public void a(b_2 listener) {
        this.listener = listener;
    }

    // The ad the interstitial wraps (unnamed in the app): a(request) loads, b() shows.
    public final class Ad {
        public void a(d_2.Targeting request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Log.i("Ads", "interstitial " + adUnitId + " loaded (stand-in, no ad)");
                if (listener != null) {
                    listener.d();
                }
            });
        }

        public void b() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a();
                }
            });
        }
    }
}
