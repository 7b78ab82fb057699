// Stand-in for the internet-availability checker's InternetAvailabilityChecker (shrunk to
// d.m.a.c_2). a(Context) starts it as the shared instance b; it listens for connectivity changes and
// tells each listener still alive whether the active network is connected.
package d.m.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public static c_2 b;
    private final List<WeakReference<d_2>> listeners = new ArrayList<>();

    private c_2(Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                ConnectivityManager manager =
                        (ConnectivityManager) receiverContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                boolean connected = info != null && info.isConnected();
                for (WeakReference<d_2> reference : new ArrayList<>(listeners)) {
                    d_2 listener = reference.get();
                    if (listener == null) {
                        listeners.remove(reference);
                    } else {
                        listener.a(connected);
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    // init
    public static void a(Context context) {
        b = new c_2(context.getApplicationContext());
    }

    // addInternetConnectivityListener
    public void a(d_2 listener) {
        listeners.add(new WeakReference<>(listener));
    }
}
