// Stand-in for the Google Mobile Ads internal (shrunk to d.g.b.b.g.a.dc) that wraps an
// OnUnifiedNativeAdLoadedListener for an ad loader.
package d.g.b.b.g.a;

import d.g.b.b.a.b.j_2;

public final class dc {
    public final j_2.a_2 listener;

    public dc(j_2.a_2 listener) {
        this.listener = listener;
    }
}
