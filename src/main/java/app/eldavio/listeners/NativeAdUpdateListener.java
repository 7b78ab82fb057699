/*
 * Puts a delivered j_2 into the poster list: it is always stored on the activity, and when not
 * null it replaces the items at indices 6, 13, 20 and so on.
 */
package app.eldavio.listeners;

import com.nordevan.covertphoto.adapter.PosterAdapter;
import com.nordevan.covertphoto.dashboard.MainActivity;

import d.g.b.b.a.b.j_2;

public class NativeAdUpdateListener implements j_2.a_2 {
    public final MainActivity activity;

    public NativeAdUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        activity.nativeAd = unifiedNativeAd;
        // A null result is stored but leaves the poster list untouched.
        if (unifiedNativeAd != null) {
            PosterAdapter adapter = activity.posterAdapter;
            for (int i = 0; i < adapter.items.size(); i++) {
                if (i == 6) {
                    adapter.items.remove(i);
                    adapter.items.add(i, unifiedNativeAd);
                    adapter.notifyItemChanged(i);
                }
                // For 15 items, indices 6 and 13 are swapped in place; remove then add keeps the
                // list size unchanged.
                if ((i + 1) % 7 == 0) {
                    adapter.items.remove(i);
                    adapter.items.add(i, unifiedNativeAd);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
