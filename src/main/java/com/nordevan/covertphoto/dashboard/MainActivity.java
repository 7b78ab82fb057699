/*
 * Drives the main poster screen by binding its views, then checking the network in loadContent:
 * offline it shows only the no-connection layout, online it starts the poster fetch, builds the
 * dialogs and download queue, asks for permissions, sets up the grid and requests ads. Posters
 * appear either in a three-column grid or in a ViewPager, and the swipe and reset icons switch
 * between the two. Choosing a poster goes through downloadPoster, which reuses a download already
 * on disk by name or queues a zip download whose callback is given this activity, and unzipFile
 * extracts such an archive into the poster directory. Listeners, callbacks and adapters are built
 * with this activity, so its public fields are the state they share.
 */
package com.nordevan.covertphoto.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.PosterAdapter;
import com.nordevan.covertphoto.model.PosterModelClass;
import com.nordevan.covertphoto.service.VideoMotionClient;
import com.nordevan.covertphoto.service.VideoMotionService;

import app.eldavio.listeners.BaseAdActivity;
import app.eldavio.listeners.MainDismissClickListener;
import app.eldavio.listeners.MainDismissExitClickListener;
import app.eldavio.listeners.MainPageChangeListener;
import app.eldavio.listeners.MainPagerAdapter;
import app.eldavio.listeners.MainPosterSpanSizeLookup;
import app.eldavio.listeners.NativeAdEventListener;
import app.eldavio.listeners.NativeAdFailListener;
import app.eldavio.listeners.NativeAdLoadedListener;
import app.eldavio.listeners.NativeAdUpdateListener;
import app.eldavio.listeners.PosterDownloadCallback;
import app.eldavio.listeners.PosterLoadCallback;
import app.fragments.PosterFragment;
import app.ui.drag.PagerOffsetListener;
import app.util.Constants;

import d.d.a.l;
import d.d.a.n;
import d.d.a.t;
import d.d.a.u;
import d.g.b.b.a.b.j_2;
import d.g.b.b.a.c_2;
import d.g.b.b.a.d_2;
import d.g.b.b.d.b.r;
import d.g.b.b.g.a.FZ;
import d.g.b.b.g.a.Ve;
import d.g.b.b.g.a.Xb;
import d.g.b.b.g.a._a;
import d.g.b.b.g.a.aaa;
import d.g.b.b.g.a.dc;
import d.g.b.b.g.a.jaa;
import app.util.AppUtils;

import okhttp3.OkHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MainActivity extends BaseAdActivity {
    @BindView(R.id.rv_poster_list)
    public RecyclerView posterRecy;
    @BindView(R.id.iv_swipe)
    public ImageView swipeImage;
    @BindView(R.id.iv_reset)
    public ImageView resetImage;
    @BindView(R.id.drawerlayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.ad_view)
    public AdView adView;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.ll_internet_connection)
    public LinearLayout internetConnection;
    @BindView(R.id.rl_data_layout)
    public RelativeLayout dataLayout;
    @BindView(R.id.spin_kit)
    public SpinKitView spinKitView;

    /**
     * Public lists handed around with this activity; placeholders gains ten new PosterFragment
     * entries on every initViewPager call.
     */
    public List<Object> cachedPosters = new ArrayList<>();
    public List<PosterModelClass> pendingPosters = new ArrayList<>();
    public List<PosterFragment> placeholders = new ArrayList<>();
    public PosterAdapter posterAdapter;

    /**
     * Reassigned by each native-ad setup and set to null when building it throws, in which case no
     * ad request is made.
     */
    public c_2 adLoader;
    public FrameLayout nativeAdContainer;
    public j_2 nativeAd;

    /**
     * Both dialogs stay null until the online branch of loadContent creates them, so every use of
     * them checks for null first.
     */
    public Dialog exitDialog, loadingDialog;
    /**
     * Set only in the online branch of loadContent; downloadPoster queues its requests here.
     */
    public l requestQueue;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadContent();
    }


    /**
     * Runs from onCreate and again from onClickTryAgain, and checks the network every time, so a
     * retry that finds a connection builds the whole online state.
     */
    public void loadContent() {
        setStatusBarColor(R.color.colorBlack);
        boolean isInternetConnection = AppUtils.isNetworkAvailable(this);
        // Offline, no dialog, queue or adapter is made, which is why exitDialog can still be null
        // in onBackPressed.
        if (!isInternetConnection) {
            Toast.makeText(MainActivity.this, R.string.internet_connection, Toast.LENGTH_SHORT).show();
            internetConnection.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            // The spinner is shown, the no-connection panel is hidden and the data layout is shown
            // before any async work begins.
            spinKitView.setVisibility(View.VISIBLE);
            internetConnection.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            // fetchPosters only enqueues a call and returns, so the steps below run before any
            // poster data arrives.
            fetchPosters();
            initExitDialog();
            initLoadingDialog();
            initRequestQueue();
            requestPermissions();
            initPosterList();
            loadNativeAd();

            // A second native-ad setup after the one in loadNativeAd, this time with
            // NativeAdLoadedListener and NativeAdEventListener; since it assigns adLoader later,
            // the field ends up holding this loader.
            String nativeAdId = getString(R.string.Native_Advanced_ID);
            r.a(this, "context cannot be null");
            jaa nativead = aaa.a.c.a(this, nativeAdId, new Ve());
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
            // Each registration has its own try, so a RemoteException on one is logged and the
            // rest of the setup still runs.
            try {
                nativead.a(new dc(loadedListener));
            } catch (RemoteException e) {
                r.d("Failed to add google native ad listener", e);
            }
            NativeAdEventListener eventListener = new NativeAdEventListener(this);
            try {
                nativead.b(new FZ(eventListener));
            } catch (RemoteException e) {
                r.d("Failed to set AdListener.", e);
            }

            // If the loader cannot be built it is left null, and the null check below skips the
            // request.
            try {
                adLoader = new c_2(this, nativead.ia());
            } catch (RemoteException e) {
                r.c("Failed to build AdLoader.", e);
                adLoader = null;
            }
            d_2.a_2 builder = new d_2.a_2();
            builder.a.a(Constants.testDeviceOne);
            builder.a.a(Constants.testDeviceOne);
            builder.a.a(Constants.testDeviceFour);
            builder.a.a(Constants.testDeviceTwo);
            builder.a.a(Constants.testDeviceThree);
            if (adLoader != null) {
                adLoader.a(builder.a());
            }
            loadBannerAd(adView);
        }
    }

    @OnClick(R.id.iv_menu)
    public void menuOnClick() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * The lint suppression covers the gravity constant passed to closeDrawer.
     */
    @SuppressLint("WrongConstant")
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @OnClick(R.id.iv_swipe)
    public void onClickSwipe() {
        swipeImage.setColorFilter(getResources().getColor(R.color.colorSelectionMainScreen));
        resetImage.setColorFilter(getResources().getColor(R.color.colorLowAlfaWhite));
        posterRecy.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_reset)
    public void onClickReset() {
        resetImage.setColorFilter(getResources().getColor(R.color.colorSelectionMainScreen));
        swipeImage.setColorFilter(getResources().getColor(R.color.colorLowAlfaWhite));
        posterRecy.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The exit dialog only exists once the content has been loaded
        if (exitDialog == null) {
            super.onBackPressed();
            return;
        }
        exitDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoadingDialog();
    }

    @OnClick(R.id.cv_try_again)
    public void onClickTryAgain() {
        if (startAdCooldown()) {
            loadContent();
        }
    }

    public void initLoadingDialog() {
        loadingDialog = new Dialog(MainActivity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_download_zip);
        // Being non-cancelable, it ignores back presses and outside taps; it closes only through
        // dismissLoadingDialog.
        loadingDialog.setCancelable(false);
    }

    /**
     * The isShowing checks here and in dismissLoadingDialog make repeated calls harmless.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Wraps a default OkHttpClient in t, then builds the l queue from a builder holding this
     * activity, that wrapper and the value 3.
     */
    public void initRequestQueue() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = clientBuilder.build();
        l.a_2 builder = new l.a_2();
        builder.a = this;
        builder.b = new t(okHttpClient);
        builder.c = 3;
        requestQueue = new l(builder);
    }

    public void fetchPosters() {
        showLoadingDialog();
        VideoMotionService videoMotionService = VideoMotionClient.getClient(true, false).create(VideoMotionService.class);
        // Enqueued asynchronously with the app's package name as the argument; PosterLoadCallback
        // receives the response together with this activity.
        videoMotionService.getPostetData("com.nordevan.covertphoto").enqueue(new PosterLoadCallback(this));
    }

    /**
     * Static, so the activity is passed in explicitly; each call adds ten more placeholder
     * fragments, giving 10 after the first call and 20 after a second.
     */
    public static void initViewPager(MainActivity activity, final List<PosterModelClass> list) {
        activity.viewPager.setPageTransformer(false, new PagerOffsetListener(activity));
        {
            for (int i = 0; i < 10; ++i) {
                activity.placeholders.add(new PosterFragment());
            }
            MainPagerAdapter pagerAdapter = new MainPagerAdapter(activity, activity.getSupportFragmentManager(), list);
            activity.viewPager.setAdapter(pagerAdapter);
            activity.viewPager.addOnPageChangeListener(new MainPageChangeListener(activity));
        }
    }

    /**
     * Returns the activity's own list, so anything a caller changes in it also changes
     * placeholders.
     */
    public static List<PosterFragment> getPlaceholders(MainActivity activity) {
        return activity.placeholders;
    }

    /**
     * All three permissions are requested together under code 200; the call returns at once and
     * the user's answer comes later through onRequestPermissionsResult.
     */
    public void requestPermissions() {
        String[] permission = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"};
        int PERMISSION_ALL = 200;
        ActivityCompat.requestPermissions(this, permission, PERMISSION_ALL);
    }

    public void initExitDialog() {
        exitDialog = new Dialog(MainActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit_to_app);
        exitDialog.setCancelable(false);
        Button btnCancel = exitDialog.findViewById(R.id.btn_cancel);
        Button btnClose = exitDialog.findViewById(R.id.btn_close);
        // nativeAdContainer sits inside the exit dialog's layout, so it is only set once this
        // method has run.
        nativeAdContainer = exitDialog.findViewById(R.id.native_ad_container);
        btnCancel.setOnClickListener(new MainDismissClickListener(this));
        btnClose.setOnClickListener(new MainDismissExitClickListener(this));
    }

    public void initPosterList() {
        // Three columns. MainPosterSpanSizeLookup is attached to the same manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MainActivity.this, 3, RecyclerView.VERTICAL, false);
        posterRecy.setLayoutManager(gridLayoutManager);
        posterAdapter = new PosterAdapter(MainActivity.this);
        gridLayoutManager.setSpanSizeLookup(new MainPosterSpanSizeLookup(this));
        posterRecy.setAdapter(posterAdapter);
    }

    /**
     * Order matters: permission check, then cache lookup by name, and only then a network
     * download.
     */
    public void downloadPoster(String url, final PosterModelClass posterModelClass) {
        // The toast only informs the user; checkStoragePermission below decides whether the method
        // goes on.
        if (permissionDenied) {
            Toast.makeText(MainActivity.this, R.string.check_permission, Toast.LENGTH_SHORT).show();
        }
        if (!checkStoragePermission()) {
            return;
        }
        String zipPath = AppUtils.getPosterName(url);
        // The name is also written to the static Constants.posterName, so it can be seen outside
        // this activity and changes on every download attempt.
        Constants.posterName = zipPath;
        // If a file with this name is already in the download directory, the screen opens straight
        // away with the model's thumbnail and image URLs and no download starts.
        if (hasDownloadedFile(zipPath)) {
            openEldaVioScreen(posterModelClass.thumbnail_url, posterModelClass.image_url);
            return;
        }
        showLoadingDialog();
        try {
            n.a_2 request = new n.a_2();
            request.b(url);
            request.b(5);
            request.b(2L, TimeUnit.SECONDS);
            request.a(1L, TimeUnit.SECONDS);
            request.g = u.HIGH;
            request.i = 1;
            // The download goes to the poster directory for zipPath plus /json.zip, and
            // PosterDownloadCallback is given zipPath and the model.
            request.a(AppUtils.getPosterDirectory(this, zipPath) + "/json.zip");
            request.j = new PosterDownloadCallback(this, zipPath, posterModelClass);
            n downloadRequest = request.a();
            requestQueue.a(downloadRequest);
        } catch (Exception e) {
            Log.e("ERROR: ", e.toString());
        }
    }

    /**
     * Extracts zipFilePath into the poster directory named by location, replacing any files
     * already there with the same names.
     */
    public void unzipFile(String zipFilePath, String location) throws IOException {
        File file = new File(zipFilePath);
        File directory = new File(AppUtils.getPosterDirectory(this, location));
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
        try {
            ZipEntry entry;
            int size;
            byte[] buffer = new byte[8192];
            // The trailing separator keeps the check exact: with directory /p/abc, an entry that
            // resolves to /p/abcd/x would pass a bare startsWith but fails against /p/abc/, and an
            // entry such as ../x fails too and throws.
            String directoryPath = directory.getCanonicalPath() + File.separator;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File entryFile = new File(directory, entry.getName());
                // Entries must not be written outside the target directory
                if (!entryFile.getCanonicalPath().startsWith(directoryPath)) {
                    throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
                }
                // For a file entry only its parent directory is created, because an archive may
                // hold files without matching directory entries.
                File dir = entry.isDirectory() ? entryFile : entryFile.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                }
                if (entry.isDirectory())
                    continue;
                FileOutputStream outputStream = new FileOutputStream(entryFile);
                try {
                    // At the end of each entry read returns -1, so the loop copies a single entry
                    // in chunks of up to 8192 bytes.
                    while ((size = zipInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, size);
                    }
                } finally {
                    outputStream.close();
                }
            }
        } finally {
            zipInputStream.close();
        }
    }

    /**
     * Looks only at the top level of the download directory and needs an exact name match; a
     * missing directory gives false, and any exception while scanning is logged and also gives
     * false.
     */
    public boolean hasDownloadedFile(String path) {
        File file = new File(AppUtils.getDownloadDirectory(this));
        File list[] = file.listFiles();

        try {
            if (file.exists()) {
                for (File pathName : list) {
                    if (pathName.getName().equals(path)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }
        return false;
    }

    /**
     * The same name is used as the event name and as the value of the create parameter.
     */
    public void trackEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("create", name);
        firebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * Does the same setup as the block in loadContent but with the update and fail listeners;
     * loadContent calls this first, so its adLoader is replaced right afterwards.
     */
    public void loadNativeAd() {
        d_2.a_2 builder;

        String TEST_NATIVE_AD_ID = getString(R.string.Native_Advanced_ID);
        r.a(this, "context cannot be null");
        jaa nativead = aaa.a.c.a(this, TEST_NATIVE_AD_ID, new Ve());
        NativeAdUpdateListener updateListener = new NativeAdUpdateListener(this);
        try {
            nativead.a(new dc(updateListener));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        NativeAdFailListener failListener = new NativeAdFailListener(this);
        try {
            nativead.b(new FZ(failListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }

        try {
            adLoader = new c_2(this, nativead.ia());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        builder = new d_2.a_2();
        builder.a.a(Constants.testDeviceThree);
        builder.a.a(Constants.testDeviceFour);
        builder.a.a(Constants.testDeviceTwo);
        builder.a.a(Constants.testDeviceOne);
        if (adLoader != null) {
            adLoader.a(builder.a());
        }
    }

    /**
     * Registers each asset view with adView, fills the headline, body and call to action every
     * time, hides the optional assets when they are null, and calls setNativeAd only after all
     * views are set.
     */
    public void populateNativeAd(j_2 adNative, UnifiedNativeAdView adView) {
        View adAdMedia = adView.findViewById(R.id.ad_media);
        View adHeadline = adView.findViewById(R.id.ad_headline);
        View adBody = adView.findViewById(R.id.ad_body);
        View adCTA = adView.findViewById(R.id.ad_call_to_action);
        View adIcon = adView.findViewById(R.id.ad_icon);
        View adStars = adView.findViewById(R.id.ad_stars);
        View adStore = adView.findViewById(R.id.ad_store);
        View adAdvertiser = adView.findViewById(R.id.ad_advertiser);

        // The casts here and below require the layout types MediaView, TextView, Button, ImageView
        // and RatingBar, or a ClassCastException is thrown.
        MediaView adMedia = (MediaView) adAdMedia;
        adView.setMediaView(adMedia);
        adView.setHeadlineView(adHeadline);
        adView.setBodyView(adBody);
        adView.setCallToActionView(adCTA);
        adView.setIconView(adIcon);
        adView.setStarRatingView(adStars);
        adView.setStoreView(adStore);
        adView.setAdvertiserView(adAdvertiser);

        ((TextView) adView.getHeadlineView()).setText(adNative.d());
        ((TextView) adView.getBodyView()).setText(adNative.b());
        ((Button) adView.getCallToActionView()).setText(adNative.c());
        // The icon is read through a cast to Xb, which throws ClassCastException if adNative is a
        // different j_2 implementation.
        _a icon = ((Xb) adNative).c;
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Store, star rating and advertiser each follow the same rule: hidden when the value is
        // null, filled and shown otherwise.
        if (adNative.f() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(adNative.f());
        }
        if (adNative.e() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(adNative.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (adNative.a() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(adNative.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(adNative);
    }

}
