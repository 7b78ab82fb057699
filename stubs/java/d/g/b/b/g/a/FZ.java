// Stand-in for the Google Mobile Ads internal (shrunk to d.g.b.b.g.a.FZ) that wraps an AdListener
// for an ad loader.
package d.g.b.b.g.a;

import d.g.b.b.a.b_2;

public final class FZ {
    public final b_2 listener;

    public FZ(b_2 listener) {
        this.listener = listener;
    }
}
