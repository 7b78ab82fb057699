// Stand-in for Google Mobile Ads' NativeAd.Image (shrunk to d.g.b.b.g.a._a): its drawable (b).
package d.g.b.b.g.a;

import android.graphics.drawable.Drawable;

public final class _a {
    public final Drawable b;

    public _a(Drawable drawable) {
        this.b = drawable;
    }
}
