/*
 * Turns the editor's move and zoom controls into changes on the activity's selected sticker. Moves
 * pass a fixed 5 to the activity's margin helpers. Zoom changes the sticker's view scale by 0.2
 * per call, then reapplies a copy of its layout params with its current rotation.
 */
package app.eldavio.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

import app.callback.ScaleControlListener;

/**
 * Same behaviour as EldaVioScaleListener: steps of 5 for moves and 0.2 for zoom. Zoom in has no
 * upper limit. With no selected sticker, zoom does nothing.
 */
public class EldaVioScaleAnnotatedListener implements ScaleControlListener {
    /**
     * Editor whose selectedSticker and adjust helpers every callback reads fresh, so each call
     * follows whichever sticker is selected at that moment.
     */
    public final EldaVioActivity activity;

    public EldaVioScaleAnnotatedListener(EldaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void moveUp() {
        // Up passes 5 in the first argument of adjustSelectedMargins, left in the third; down and
        // right shift the top and left margins by 5.
        this.activity.adjustSelectedMargins(5, 0, 0, 0);
    }

    @Override
    public void moveDown() {
        this.activity.adjustSelectedTop(5);
    }

    @Override
    public void moveLeft() {
        this.activity.adjustSelectedMargins(0, 0, 5, 0);
    }

    @Override
    public void moveRight() {
        this.activity.adjustSelectedLeft(5);
    }

    @Override
    public void zoomIn() {
        // Example: a scale of 1.0 becomes 1.2, then 1.4; both axes get the same step, so unequal
        // axes keep their difference.
        if (this.activity.selectedSticker != null) {
            float scaleX = this.activity.selectedSticker.getScaleX();
            float scaleY = this.activity.selectedSticker.getScaleY();
            this.activity.selectedSticker.setScaleX(scaleX + 0.2f);
            this.activity.selectedSticker.setScaleY(scaleY + 0.2f);
            // The new params copy width, height and all four margins from getTextParams, so
            // position and size stay as they were; getTextRotation is passed so applyLayoutParams
            // keeps the rotation.
            FrameLayout.LayoutParams lpView = this.activity.selectedSticker.getTextParams();
            int mHeight = lpView.height;
            int mWidth = lpView.width;
            int left_margin = lpView.leftMargin;
            int right_margin = lpView.rightMargin;
            int top_margin = lpView.topMargin;
            int bottom_margin = lpView.bottomMargin;
            Log.e("AAA", "onTouch:PosterMaker " + left_margin);
            Log.e("AAA", "onTouch:PosterMaker " + top_margin);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, mHeight);
            layoutParams.setMargins(left_margin, top_margin, right_margin, bottom_margin);
            this.activity.selectedSticker.applyLayoutParams(layoutParams, this.activity.selectedSticker.getTextRotation());
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void zoomOut() {
        if (this.activity.selectedSticker != null) {
            float scaleX = this.activity.selectedSticker.getScaleX();
            float scaleY = this.activity.selectedSticker.getScaleY();
            // The test is an OR, so one axis above 1.0 is enough to step both down: from 1.1 the
            // next call gives about 0.9, and an axis already at 1.0 goes below it.
            if (scaleX > 1.0f || scaleY > 1.0f) {
                this.activity.selectedSticker.setScaleX(scaleX - 0.2f);
                this.activity.selectedSticker.setScaleY(scaleY - 0.2f);
                FrameLayout.LayoutParams lpView = this.activity.selectedSticker.getTextParams();
                int mHeight = lpView.height;
                int mWidth = lpView.width;
                int left_margin = lpView.leftMargin;
                int right_margin = lpView.rightMargin;
                int top_margin = lpView.topMargin;
                int bottom_margin = lpView.bottomMargin;
                Log.e("AAA", "onTouch:PosterMaker " + left_margin);
                Log.e("AAA", "onTouch:PosterMaker " + top_margin);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, mHeight);
                layoutParams.setMargins(left_margin, top_margin, right_margin, bottom_margin);
                this.activity.selectedSticker.applyLayoutParams(layoutParams, this.activity.selectedSticker.getTextRotation());
                return;
            }
            // Reached only when a sticker is selected and both axes are at or below 1.0, because
            // the shrinking branch returns first.
            Toast.makeText(this.activity, "Maximum Zoomout Limit Reached", Toast.LENGTH_SHORT).show();
        }
    }
}
