/*
 * Sends debounced taps to EldaVioActivity.onClickShowOriginalImage. Because the superclass
 * debounces, holding or rapidly tapping the button still gives at most one call per main-thread
 * pass.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.EldaVioActivity_ViewBinding;

@SuppressWarnings("ALL")
public class ShowOriginalClickListener extends DebouncingOnClickListener {
	public final EldaVioActivity activity;

	public ShowOriginalClickListener(EldaVioActivity_ViewBinding viewBinding, EldaVioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClickShowOriginalImage();
	}
}
