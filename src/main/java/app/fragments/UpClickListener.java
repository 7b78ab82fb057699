/*
 * Used for the top arrow; each click calls moveUp on whatever listener the fragment holds at that
 * moment.
 */
package app.fragments;

import android.view.View;

@SuppressWarnings("ALL")
public class UpClickListener implements View.OnClickListener {
	public final TextAdjustFragment fragment;

	public UpClickListener(TextAdjustFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listener.moveUp();
	}
}
