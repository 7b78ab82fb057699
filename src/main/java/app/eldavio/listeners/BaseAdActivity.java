/*
 * Base activity that opens the editor, filter and creations screens, either directly or through an
 * interstitial object once one is ready. Each open*Screen method records its target in
 * pendingScreen, plus any URLs or filter that screen needs. It then calls interstitialAd.a.b() if
 * isInterstitialReady is set, or opens the screen at once. When InterstitialAdListener.a() runs
 * later, it calls navigateToPendingScreen, clears the flag and loads a new interstitial. The class
 * also loads banners with retries, checks storage permissions, keeps a 2.5 s cooldown flag and
 * logs analytics events.
 */
package app.eldavio.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.ImageFilterActivity;
import com.nordevan.covertphoto.dashboard.MyCreationActivity;

import app.util.Constants;

public class BaseAdActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * The request code the editor, image selection and image filter screens are started with.
     */
    public static final int PICK_IMAGE = 100;
    /**
     * Last URLs passed to openEldaVioScreen; openEldaVioActivity reads both, directly or later
     * through navigateToPendingScreen.
     */
    public String imageUrl;
    public String thumbnailUrl;
    /**
     * Set by a successful startAdCooldown and cleared 2.5 s later by AdCooldownResetRunnable.
     */
    public boolean isAdCooling = false;
    /**
     * Set by InterstitialAdListener.d() and cleared in its a(); the open*Screen methods go through
     * interstitialAd only while this is true.
     */
    public boolean isInterstitialReady = false;
    public d.g.b.b.a.h_2 interstitialAd;
    public ProgressDialog progressDialog;
    /**
     * Only ever set to true, in onRequestPermissionsResult; nothing in this class clears it.
     */
    public boolean permissionDenied = false;
    public enum ScreenType {FILTER_SCREEN, CARD_MAKER_SCREEN, MY_CREATION_SCREEN}
    public String selectedFilter;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Read by navigateToPendingScreen; each open*Screen method sets it before the interstitial
     * call, so the later callback opens the right screen.
     */
    public ScreenType pendingScreen;

    /**
     * Bound to the looper of the thread that constructs the activity; InterstitialAdListener posts
     * its 5 s load retries here.
     */
    public Handler handler = new Handler();

    public BaseAdActivity() {
    }

    public void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The dialog is not cancellable, so whoever shows it must dismiss it.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    // Returns false while a previous call is less than 2.5 seconds old
    public boolean startAdCooldown() {
        // Example: a call at 0 s sets the flag and returns true, a call at 1 s returns false, and
        // a call after the 2.5 s reset returns true again.
        if (this.isAdCooling) {
            return false;
        } else {
            this.isAdCooling = true;
            (new Handler()).postDelayed(new AdCooldownResetRunnable(this), 2500L);
            return true;
        }
    }

    public void loadBannerAd(final AdView adView) {
        d.g.b.b.a.d_2.a_2 builder = new d.g.b.b.a.d_2.a_2();
        builder.a.a(Constants.testDeviceOne);
        builder.a.a(Constants.testDeviceFour);
        builder.a.a(Constants.testDeviceTwo);
        builder.a.a(Constants.testDeviceThree);
        d.g.b.b.a.d_2 adRequest = builder.a();
        // Each call attaches a new BannerAdListener; when its a(int) runs, BannerRetryRunnable
        // calls this method again 5 s later, so repeated failures keep retrying with no attempt
        // limit.
        adView.setAdListener(new BannerAdListener(this, adView));
        adView.a(adRequest);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Every listed permission is checked, whatever the requestCode. The flag is set when any
        // one is not granted and shouldShowRequestPermissionRationale returns false for it, which
        // Android also returns after the user chose not to be asked again.
        for(String p : permissions) {
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, p) && androidx.core.content.ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                this.permissionDenied = true;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Analytics is set up before anything can call logEvent, and the first interstitial load
        // starts here so one may be ready by the first navigation.
        this.initProgressDialog();
        this.loadInterstitialAd();
    }

    public void logEvent(final String event) {
        Bundle params = new Bundle();
        params.putString("appname", event);
        // The event string serves both as the event name and as the appname parameter; a null
        // event throws on this line.
        Log.d("FireBaseEvent-----", event.toString());
        this.firebaseAnalytics.logEvent(event, params);
    }

    public void setStatusBarColor(final int color) {
        // color is a color resource ID. On API 23 and up it is resolved against the theme, API
        // 21–22 use the older lookup, and below 21 nothing happens.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(color, this.getTheme()));
        } else if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(color));
        }

    }

    public void navigateToPendingScreen() {
        // pendingScreen must already be set, because switching on a null enum throws
        // NullPointerException.
        switch (this.pendingScreen) {
            case FILTER_SCREEN:
                this.openImageFilterActivity();
                break;
            case CARD_MAKER_SCREEN:
                this.openEldaVioActivity();
                break;
            case MY_CREATION_SCREEN:
                this.openMyCreationActivity();
        }

    }

    public boolean checkStoragePermission() {
        int write = androidx.core.content.ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int read = androidx.core.content.ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
        boolean hasPermisson = true;
        if (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) {
            hasPermisson = false;
        }

        // On a false return, the request for both permissions under code 200 has already been
        // made, and its outcome arrives through onRequestPermissionsResult.
        if (!hasPermisson) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 200);
        }

        return hasPermisson;
    }

    public void loadInterstitialAd() {
        // Each call drops the previous object and builds a new one with R.string.Interstitial_ID;
        // unlike loadBannerAd, this request gets no Constants.testDevice values.
        this.interstitialAd = new d.g.b.b.a.h_2(this);
        this.interstitialAd.a(this.getString(R.string.Interstitial_ID));
        d.g.b.b.a.d_2.a_2 builder = new d.g.b.b.a.d_2.a_2();
        d.g.b.b.a.d_2 adRequest = builder.a();
        this.interstitialAd.a.a(adRequest.a);
        // The listener is attached last: its d() sets isInterstitialReady, and its a(int)
        // schedules another call here 5 s later.
        this.interstitialAd.a(new InterstitialAdListener(this));
    }

    public void openEldaVioActivity() {
        Intent eldaVioActivityIntent = new Intent(this, EldaVioActivity.class);
        // Receivers read the thumbnail under originalPathKey and the image under templatePathKey.
        eldaVioActivityIntent.putExtra(Constants.originalPathKey, this.thumbnailUrl);
        eldaVioActivityIntent.putExtra(Constants.templatePathKey, this.imageUrl);
        // Started for a result under PICK_IMAGE, unlike openMyCreationActivity, which uses plain
        // startActivity.
        this.startActivityForResult(eldaVioActivityIntent, PICK_IMAGE);
    }

    // Shows the interstitial when one is loaded; the screen then opens once the ad is closed
    public void openEldaVioScreen(final String thumbnailUrl, final String imageUrl) {
        // Stored before the ad is shown, because openEldaVioActivity may run later from the
        // close callback.
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.pendingScreen = ScreenType.CARD_MAKER_SCREEN;
        if (this.interstitialAd != null && this.isInterstitialReady) {
            this.interstitialAd.a.b();
        } else {
            this.openEldaVioActivity();
        }

    }

    public void openFilterScreen(final String filter) {
        this.selectedFilter = filter;
        this.pendingScreen = ScreenType.FILTER_SCREEN;
        if (this.interstitialAd != null && this.isInterstitialReady) {
            this.interstitialAd.a.b();
        } else {
            this.openImageFilterActivity();
        }

    }

    public void openImageFilterActivity() {
        Intent imageFilterActivityIntent = new Intent(this, ImageFilterActivity.class);
        imageFilterActivityIntent.putExtra(Constants.cropImageKey, this.selectedFilter);
        this.startActivityForResult(imageFilterActivityIntent, PICK_IMAGE);
    }

    public void openMyCreationScreen() {
        this.pendingScreen = ScreenType.MY_CREATION_SCREEN;
        if (this.interstitialAd != null && this.isInterstitialReady) {
            this.interstitialAd.a.b();
        } else {
            this.openMyCreationActivity();
        }

    }

    public void openMyCreationActivity() {
        Intent eldaVioActivityIntent = new Intent(this, MyCreationActivity.class);
        this.startActivity(eldaVioActivityIntent);
    }

}
