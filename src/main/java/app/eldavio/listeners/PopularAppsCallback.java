/*
 * Retrofit callback for the app store's popular-apps request. Every outcome hides the activity's
 * progress indicator. Only a non-null body with a non-empty data list reveals the popular section
 * and fills it through setupPopularList.
 */
package app.eldavio.listeners;

import android.util.Log;
import android.view.View;

import com.nordevan.covertphoto.dashboard.AppStoreActivity;
import com.nordevan.covertphoto.model.AppCenter;
import com.nordevan.covertphoto.service.ResponseData;

import java.util.ArrayList;

public class PopularAppsCallback implements retrofit2.Callback<ResponseData<ArrayList<AppCenter>>> {
    public final AppStoreActivity activity;

    public PopularAppsCallback(AppStoreActivity activity) {
        this.activity = activity;
    }

    // Response received: show the popular list when it has entries
    @Override
    public void onResponse(retrofit2.Call<ResponseData<ArrayList<AppCenter>>> call, retrofit2.Response<ResponseData<ArrayList<AppCenter>>> response) {
        AppStoreActivity.setProgressVisible(this.activity, false);
        // A missing body or an empty list leaves every view as it was, including noInternetText.
        if (response.body() != null && !response.body().data.isEmpty()) {
            this.activity.popularListRecyclerView.setVisibility(View.VISIBLE);
            this.activity.noInternetText.setVisibility(View.GONE);
            this.activity.popularTitle.setVisibility(View.VISIBLE);
            this.activity.popularApps = response.body().data;
            // Called only after popularApps holds the response data and the section views are
            // visible.
            this.activity.setupPopularList();
        }
    }

    // Request failed
    @Override
    public void onFailure(retrofit2.Call<ResponseData<ArrayList<AppCenter>>> call, Throwable t) {
        // Apart from hiding progress, a failure only logs the throwable; no other view changes.
        AppStoreActivity.setProgressVisible(this.activity, false);
        Log.d("TAG", "ResponseData = " + t.toString());
    }
}
