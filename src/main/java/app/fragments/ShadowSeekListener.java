/*
 * Applies the shadow seek bar's progress as a black shadow on the sticker selected in the editing
 * activity. It finds that activity through the fragment's callback, cast to ShadowListener, and
 * changes nothing while no sticker is selected.
 */
package app.fragments;

import android.graphics.Color;
import android.widget.SeekBar;

import app.eldavio.listeners.ShadowListener;
import app.gesture.EditableStickerLayout;

public class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ShadowFragment owner;

    public ShadowSeekListener(ShadowFragment shadowFragment) {
        this.owner = shadowFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditableStickerLayout editableStickerLayout = ((ShadowListener) ShadowFragment.getOwner(this.owner)).activity.selectedSticker;
        if (editableStickerLayout != null) {
            // black shadow whose offset grows with the progress
            float add = (float) (progress / 5);
            editableStickerLayout.setShadow(Color.BLACK, add, add);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
