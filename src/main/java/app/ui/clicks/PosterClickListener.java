/*
 * Starts a poster download on tap: the poster captured at bind time and its asset_url go to the
 * main activity's downloadPoster, so adapter.context must be that activity.
 */
package app.ui.clicks;

import android.view.View;

import com.nordevan.covertphoto.adapter.PosterAdapter;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.model.PosterModelClass;

public class PosterClickListener implements View.OnClickListener {
    public final PosterAdapter adapter;
    public final PosterModelClass poster;

    public PosterClickListener(PosterAdapter adapter, PosterModelClass poster) {
        this.adapter = adapter;
        this.poster = poster;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) adapter.context;
        activity.downloadPoster(poster.asset_url, poster);
    }
}
