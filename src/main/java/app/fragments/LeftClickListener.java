/*
 * Forwards a click to moveLeft on the fragment's listener; TextAdjustFragment attaches it to the
 * left arrow.
 */
package app.fragments;

import android.view.View;

@SuppressWarnings("ALL")
public class LeftClickListener implements View.OnClickListener {
	public final TextAdjustFragment fragment;

	public LeftClickListener(TextAdjustFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listener.moveLeft();
	}
}
