// Stand-in for Google Mobile Ads' AdLoader (shrunk to d.g.b.b.a.c_2). Loading asks no server: on
// the main thread it hands the registered native-ad listener one placeholder ad (an Xb) and tells
// the registered ad listener "loaded".
package d.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.g.b.b.g.a.Xb;
import d.g.b.b.g.a.jaa;

public final class c_2 {
    private final jaa builder;

    public c_2(Context context, jaa builder) {
        this.builder = builder;
    }

    // loadAd
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.nativeListener != null) {
                builder.nativeListener.listener.a(new Xb());
            }
            if (builder.adListener != null) {
                builder.adListener.listener.d();
            }
        });
    }
}
