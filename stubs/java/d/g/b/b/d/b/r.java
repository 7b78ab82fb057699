// Stand-in for the Play-services helper the ad code calls (shrunk to d.g.b.b.d.b.r): a null check
// and error logging.
package d.g.b.b.d.b;

import android.util.Log;

public final class r {
    private r() {
    }

    // checkNotNull
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
