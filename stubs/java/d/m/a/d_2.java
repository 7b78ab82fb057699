// Stand-in for the internet-availability checker's InternetConnectivityListener (shrunk to
// d.m.a.d_2): told whether the device is connected.
package d.m.a;

public interface d_2 {
    void a(boolean isConnected);
}
