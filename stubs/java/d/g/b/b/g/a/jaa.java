// Stand-in for Google Mobile Ads' ad-loader builder interface (shrunk to d.g.b.b.g.a.jaa): keeps
// the native-ad listener (a) and the ad listener (b) for the AdLoader that ia() builds.
package d.g.b.b.g.a;

import android.os.RemoteException;

public final class jaa {
    public dc nativeListener;
    public FZ adListener;

    jaa() {
    }

    public void a(dc listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void b(FZ listener) throws RemoteException {
        this.adListener = listener;
    }

    // The loader's target: here the builder itself, holding both listeners.
    public jaa ia() throws RemoteException {
        return this;
    }
}
