/*
 * Handles the poster list returned by a Retrofit call. On success it hides the spinner, appends
 * the posters to pendingPosters, appends them to cachedPosters with native ad slots interleaved,
 * points the poster adapter at cachedPosters, rebuilds the view pager from pendingPosters and
 * closes the loading dialog. On failure it hides the spinner, closes the dialog and logs the
 * error.
 */
package app.eldavio.listeners;

import android.util.Log;
import android.view.View;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.model.PosterModelClass;
import com.nordevan.covertphoto.service.ResponseData;

import java.util.ArrayList;
import java.util.List;

public class PosterLoadCallback implements retrofit2.Callback<ResponseData<ArrayList<PosterModelClass>>> {
    public final MainActivity activity;

    public PosterLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ResponseData<ArrayList<PosterModelClass>>> call, retrofit2.Response<ResponseData<ArrayList<PosterModelClass>>> response) {
        activity.spinKitView.setVisibility(View.GONE);
        List<Object> newItems = new ArrayList<>();
        // pendingPosters gets only the posters, while cachedPosters also gets the native ad slots.
        activity.pendingPosters.addAll(response.body().data);
        for (PosterModelClass poster : response.body().data) {
            int cachedCount = activity.cachedPosters.size();
            // every seventh slot holds the native ad
            if ((newItems.size() + cachedCount + 1) % 7 == 0) {
                newItems.add(activity.nativeAd);
            }
            newItems.add(poster);
        }
        activity.cachedPosters.addAll(newItems);
        activity.posterAdapter.items = activity.cachedPosters;
        activity.posterAdapter.notifyDataSetChanged();

        MainActivity.initViewPager(activity, activity.pendingPosters);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(retrofit2.Call<ResponseData<ArrayList<PosterModelClass>>> call, Throwable t) {
        activity.spinKitView.setVisibility(View.GONE);
        activity.dismissLoadingDialog();
        Log.e("Error++", t.toString());
    }
}
