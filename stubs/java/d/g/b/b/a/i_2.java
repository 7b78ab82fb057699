// Stand-in for Google Mobile Ads' MobileAds (shrunk to d.g.b.b.a.i_2): initialising only logs.
package d.g.b.b.a;

import android.content.Context;
import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    // initialize
    public static void a(Context context, String appId) {
        Log.i("Ads", "initialised for " + appId + " (stand-in, no ads are served)");
    }
}
