// Stand-in for the Google Mobile Ads internal (shrunk to d.g.b.b.g.a.aaa) whose shared instance (a)
// holds the creator (c) of ad-loader builders.
package d.g.b.b.g.a;

import android.content.Context;

public final class aaa {
    public static final aaa a = new aaa();
    public final Creator c = new Creator();

    private aaa() {
    }

    // The ad-loader builder creator (unnamed in the app).
    public static final class Creator {
        public jaa a(Context context, String adUnitId, Ve adapters) {
            return new jaa();
        }
    }
}
