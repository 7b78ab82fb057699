// Stand-in for Google Mobile Ads' UnifiedNativeAd implementation (shrunk to d.g.b.b.g.a.Xb): one
// native ad whose texts and icon (c) are plain placeholders. It advertises nothing.
package d.g.b.b.g.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import d.g.b.b.a.b.j_2;

public final class Xb extends j_2 {
    public final _a c = new _a(new ColorDrawable(Color.LTGRAY));

    @Override
    public String a() {
        return "Advertiser";
    }

    @Override
    public String b() {
        return "Ad placeholder";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return "Ad";
    }

    @Override
    public Double e() {
        return 4.0;
    }

    @Override
    public String f() {
        return "Store";
    }
}
