/*
 * Stores a delivered j_2 on the main activity and shows it: a view inflated from the native ad
 * layout is filled by populateNativeAd and becomes the container's only child.
 */
package app.eldavio.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.dashboard.MainActivity;

import d.g.b.b.a.b.j_2;

public class NativeAdLoadedListener implements j_2.a_2 {
    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        activity.nativeAd = unifiedNativeAd;

        UnifiedNativeAdView adView = (UnifiedNativeAdView)
                activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);

        activity.populateNativeAd(activity.nativeAd, adView);
        // Clearing first replaces any earlier ad view instead of stacking another beside it.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
    }
}
