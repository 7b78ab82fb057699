/*
 * Turns seek bar progress into an alpha from 0 to 1 and applies it to the selected sticker. It
 * reaches the activity through the fragment's callback.
 */
package app.fragments;

import android.widget.SeekBar;

import app.eldavio.listeners.AlphaListener;
import app.callback.PhotoFilter;
import app.gesture.EditableStickerLayout;

@SuppressWarnings("ALL")
public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final OpacityFragment fragment;

	public AlphaSeekListener(OpacityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		PhotoFilter filter = fragment.callback;
		// Uses float division, so progress 50 of max 100 gives 0.5.
		float alpha = (float) progress / seekBar.getMax();
		// The cast requires fragment.callback to be an AlphaListener; any other PhotoFilter throws
		// ClassCastException here.
		EditableStickerLayout sticker = ((AlphaListener) filter).activity.selectedSticker;
		if (sticker != null) {
			sticker.setAlpha(alpha);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
