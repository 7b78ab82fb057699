// Stand-in for Google Mobile Ads' AdListener (shrunk to d.g.b.b.a.b_2): the callbacks the app's ad
// listeners override. Nothing here does anything until a subclass overrides it.
package d.g.b.b.a;

public abstract class b_2 {
    // onAdClosed
    public void a() {
    }

    // onAdFailedToLoad
    public void a(int errorCode) {
    }

    // onAdLoaded
    public void d() {
    }
}
