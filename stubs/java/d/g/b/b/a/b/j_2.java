// Stand-in for Google Mobile Ads' UnifiedNativeAd (shrunk to d.g.b.b.a.b.j_2) with its
// OnUnifiedNativeAdLoadedListener (a_2): the texts a native ad offers.
package d.g.b.b.a.b;

public abstract class j_2 {
    // getAdvertiser
    public abstract String a();

    // getBody
    public abstract String b();

    // getCallToAction
    public abstract String c();

    // getHeadline
    public abstract String d();

    // getStarRating
    public abstract Double e();

    // getStore
    public abstract String f();

    // OnUnifiedNativeAdLoadedListener
    public interface a_2 {
        void a(j_2 unifiedNativeAd);
    }
}
