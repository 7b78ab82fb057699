/*
 * Sends a right-arrow click to the fragment's listener.moveRight, looked up each time the button
 * is clicked.
 */
package app.fragments;

import android.view.View;

@SuppressWarnings("ALL")
public class RightClickListener implements View.OnClickListener {
	public final TextAdjustFragment fragment;

	public RightClickListener(TextAdjustFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.listener.moveRight();
	}
}
