/*
 * Checks the ad flows with Robolectric against the test poster server. The first test waits for
 * the home screen's native ad to be inflated, opens the exit dialog with the back button and
 * checks each ad view against main.nativeAd. The second test runs the picker's camera and crop
 * flow and checks two things: the filter screen opens only after the interstitial closes, and
 * another interstitial is ready afterwards.
 */
package com.nordevan.covertphoto;

import static com.nordevan.covertphoto.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nordevan.covertphoto.dashboard.ImageFilterActivity;
import com.nordevan.covertphoto.dashboard.ImageSelectionActivity;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.yalantis.ucrop.UCropActivity;

import app.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Job 22: the banner, the native ad in the exit dialog, and the interstitial shown before a screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    @Test
    public void bannerShowsOnceLoadedAndNativeAdFillsTheExitDialog() throws Exception {
        // The server is started before the activity is built, so the activity's first requests
        // find it.
        AppTestSupport.serve();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ads arrive off the main looper, so the test polls until exactly one ad view has been
        // added to the container.
        idleUntil(() -> main.nativeAdContainer.getChildCount() == 1);
        assertEquals(View.VISIBLE, main.adView.getVisibility());

        // Back opens the exit dialog instead of finishing the screen, and that dialog is where the
        // native ad is shown.
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) main.nativeAdContainer.getChildAt(0);
        assertEquals(View.VISIBLE, main.nativeAdContainer.getVisibility());
        assertEquals(main.nativeAd.d(), ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(main.nativeAd.b(), ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(main.nativeAd.c(), ((Button) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(main.nativeAd.f(), ((TextView) ad.findViewById(R.id.ad_store)).getText().toString());
        assertEquals(main.nativeAd.a(), ((TextView) ad.findViewById(R.id.ad_advertiser)).getText().toString());
        assertEquals(main.nativeAd.e().floatValue(), ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_icon).getVisibility());
    }

    @Test
    public void interstitialShowsBeforeTheFilterScreenWhichOpensWhenItCloses() throws Exception {
        AppTestSupport.serve();
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // One idle of the main looper delivers the interstitial's load result, which sets
        // isInterstitialReady.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isInterstitialReady);

        // A photo from the camera, then the crop screen's result.
        picker.findViewById(R.id.iv_camera).performClick();
        // The camera is not run: the test writes the capture file itself at Constants.capturePath,
        // as the camera app would, and then returns RESULT_OK with no data.
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(Constants.capturePath)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Because the result intent is null, the picker must find the photo at the capture path
        // rather than in the result data.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The real crop screen is built with the picker's crop intent, and its result code and
        // result intent are fed back to the picker.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The ad is showing: the filter screen waits until it is closed.
        assertNull(shadowOf(picker).peekNextStartedActivityForResult());
        // One idle lets the ad close, and the picker then starts the filter screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent filter = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(ImageFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The crop result must be a real file on disk, passed by its path under
        // Constants.cropImageKey.
        assertTrue(new File(filter.getStringExtra(Constants.cropImageKey)).isFile());
        // The next ad is loaded for the next screen.
        assertTrue(picker.isInterstitialReady);
    }
}
