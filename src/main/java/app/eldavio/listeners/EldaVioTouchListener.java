/*
 * Resets selection on a canvas touch: the current text view leaves edit mode, the selected sticker
 * gets updateSelection and is dropped, and the lower bar is shown every time.
 */
package app.eldavio.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

public class EldaVioTouchListener implements View.OnTouchListener {
    public final EldaVioActivity activity;

    public EldaVioTouchListener(EldaVioActivity activity) {
        this.activity = activity;
    }

    // Touching the canvas clears the current text and sticker selection
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.currentTextView != null) {
            this.activity.currentTextView.setInEdit(false);
        }
        if (this.activity.selectedSticker != null) {
            // updateSelection must run before the field is nulled, since afterwards there is no
            // reference left to call it on.
            this.activity.selectedSticker.updateSelection();
            this.activity.selectedSticker = null;
        }
        this.activity.showLowerBar();
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent also handles
        // it.
        return false;
    }
}
