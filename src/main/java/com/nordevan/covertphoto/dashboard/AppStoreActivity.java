/*
 * Shows other apps in two lists: popular apps in a two-row horizontal grid and newest apps in a
 * vertical list. Each list is fetched by its own network call, and each call opens a blocking
 * progress dialog. Loading starts in onCreate when the network is available; otherwise a
 * no-internet text is shown. When a(boolean) is called with true, it reloads any list that is
 * still empty. PopularAppsCallback and NewestAppsCallback receive this activity, and
 * setupPopularList and setupNewestList build adapters over popularApps and newestApps.
 */
package com.nordevan.covertphoto.dashboard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.AppStoreNewestAdapter;
import com.nordevan.covertphoto.adapter.AppStorePopularAdapter;
import com.nordevan.covertphoto.model.AppCenter;
import com.nordevan.covertphoto.service.VideoMotionClient;
import com.nordevan.covertphoto.service.VideoMotionService;

import app.util.AppUtils;
import app.eldavio.listeners.NewestAppsCallback;
import app.eldavio.listeners.BaseAdActivity;
import app.eldavio.listeners.PopularAppsCallback;
import d.m.a.c_2;
import d.m.a.d_2;

import java.util.ArrayList;

public class AppStoreActivity extends BaseAdActivity implements d_2 {

    @BindView(R.id.rv_popular_list)
    public RecyclerView popularListRecyclerView;
    @BindView(R.id.rv_newest_list)
    public RecyclerView newestListRecyclerView;
    @BindView(R.id.tv_newest_title)
    public TextView newestTitle;
    @BindView(R.id.tv_popular_title)
    public TextView popularTitle;
    @BindView(R.id.tv_no_internet)
    public TextView noInternetText;
    public ArrayList<AppCenter> popularApps = new ArrayList<>();
    public ArrayList<AppCenter> newestApps = new ArrayList<>();
    public AppStorePopularAdapter popularAdapter;
    public AppStoreNewestAdapter newestAdapter;

    public ProgressDialog loadingDialog;

    public c_2 availabilityChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_stores);
        // Binding must run before initialize, which uses noInternetText.
        ButterKnife.bind(this);

        initialize();
    }

    @OnClick(R.id.iv_Back)
    public void onClickBack() {
        finish();
    }

    public void initialize() {
        setStatusBarColor(R.color.colorBlack);

        // c_2.b must already be set elsewhere; while it is null this throws before any loading
        // starts.
        if (c_2.b == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        availabilityChecker = c_2.b;
        // Passes this activity, which implements a(boolean) below.
        availabilityChecker.a((d_2) this);

        if (AppUtils.isNetworkAvailable(this)) {
            loadPopularApps();
            loadNewestApps();
        } else {
            noInternetText.setVisibility(View.VISIBLE);
            Toast.makeText(this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static helper that forwards to showProgress on the given activity.
     */
    public static void setProgressVisible(AppStoreActivity appStoreActivity, boolean visible) {
        appStoreActivity.showProgress(visible);
    }

    public void loadPopularApps() {

        showProgress(true);
        VideoMotionService videoMotionService = VideoMotionClient.getClient(false, true).create(VideoMotionService.class);
        // The request runs asynchronously through enqueue, and its callback receives this
        // activity.
        videoMotionService.getPopularAppsList("com.nordevan.covertphoto").enqueue(new PopularAppsCallback(this));
    }

    public void setupNewestList() {

        newestAdapter = new AppStoreNewestAdapter(this, newestApps);
        // Turns off this list's own nested scrolling.
        newestListRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager trendLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newestListRecyclerView.setLayoutManager(trendLayoutManager);
        newestListRecyclerView.setAdapter(newestAdapter);
    }

    public void setupPopularList() {

        popularAdapter = new AppStorePopularAdapter(this, popularApps);
        // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways.
        GridLayoutManager gm = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        popularListRecyclerView.setLayoutManager(gm);
        popularListRecyclerView.setAdapter(popularAdapter);
    }

    public void loadNewestApps() {

        // Both loads call showProgress(true), and each call first dismisses any open dialog, so
        // only one dialog is open at a time.
        showProgress(true);

        VideoMotionService videoMotionService = VideoMotionClient.getClient(false, true).create(VideoMotionService.class);
        videoMotionService.getNewestAppsList("com.nordevan.covertphoto").enqueue(new NewestAppsCallback(this));

    }

    // Reloads any list that is still empty once the connection comes back
    @Override
    public void a(boolean isOnline) {
        if (isOnline) {
            // A list that already has items is not fetched again when a(true) repeats.
            if (popularApps == null || popularApps.size() == 0) {
                loadPopularApps();
            }
            if (newestApps == null || newestApps.size() == 0) {
                loadNewestApps();
            }
        }
    }


    public void showMessage(String msg) {
        logEvent(msg);
    }

    /**
     * Any open dialog is dismissed and dropped first, so showProgress(false) only closes it while
     * true replaces it with a fresh one.
     */
    public final void showProgress(boolean isShow) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (isShow) {
            loadingDialog = ProgressDialog.show(this, null, "Loading...");
            // A dialog that cannot be cancelled stays up until showProgress is called again.
            loadingDialog.setCancelable(false);
        }
    }
}
