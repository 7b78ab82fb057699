/*
 * Calls moveDown on the fragment's listener, which is read at click time, so it follows any later
 * change to that field.
 */
package app.fragments;

import android.view.View;

@SuppressWarnings("ALL")
public class DownClickListener implements View.OnClickListener {
	public final TextAdjustFragment fragment;

	public DownClickListener(TextAdjustFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listener.moveDown();
	}
}
