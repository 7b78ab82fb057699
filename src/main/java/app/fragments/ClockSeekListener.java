/*
 * Converts the clock seek bar's progress into a clock rotation on the sticker selected in the
 * editing activity. It reaches that activity through the owning fragment's callback, cast to
 * OpacityListener. When no sticker is selected, nothing changes, and the touch start and stop
 * callbacks do nothing.
 */
package app.fragments;

import android.widget.SeekBar;

import app.eldavio.listeners.OpacityListener;
import app.gesture.EditableStickerLayout;

public class ClockSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RotationFragment owner;

    public ClockSeekListener(RotationFragment rotationFragment) {
        this.owner = rotationFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The selected sticker is looked up on every change, so the bar acts on whichever sticker
        // is selected at that moment.
        EditableStickerLayout editableStickerLayout = ((OpacityListener) RotationFragment.getOwner(this.owner)).activity.selectedSticker;
        if (editableStickerLayout != null) {
            // values up to 1 reset the effect, higher ones are offset by 10
            float rotation = (float) progress;
            // Progress 0 or 1 gives 0, progress 2 gives 12 and progress 50 gives 60, so no
            // rotation between 0 and 12 can be set.
            if (rotation <= 1.0f) {
                rotation = 0.0f;
            } else {
                rotation += 10.0f;
            }
            editableStickerLayout.setClockRotation(rotation);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
