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
    public final EldaVioActivity activity;

    public EldaVioScaleAnnotatedListener(EldaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoveUp() {
        // Up passes 5 in the first argument, down in the third; left and right use their own
        // methods.
        this.activity.moveSticker(5, 0, 0, 0);
    }

    @Override
    public void onMoveDown() {
        this.activity.moveSticker(0, 0, 5, 0);
    }

    @Override
    public void onMoveLeft() {
        this.activity.moveLeft(5);
    }

    @Override
    public void onMoveRight() {
        this.activity.moveRight(5);
    }

    @Override
    public void onZoomIn() {
        if (this.activity.selectedStickerLayout != null) {
            float scaleX = this.activity.selectedStickerLayout.getScaleX();
            float scaleY = this.activity.selectedStickerLayout.getScaleY();
            // Each step adds 0.2 to both axes, for example 1.0 to 1.2 to 1.4.
            this.activity.selectedStickerLayout.setScaleX(scaleX + 0.2f);
            this.activity.selectedStickerLayout.setScaleY(scaleY + 0.2f);
            FrameLayout.LayoutParams lpView = this.activity.selectedStickerLayout.getTextParams();
            int mHeight = lpView.height;
            int mWidth = lpView.width;
            int left_margin = lpView.leftMargin;
            int right_margin = lpView.rightMargin;
            int top_margin = lpView.topMargin;
            int bottom_margin = lpView.bottomMargin;
            Log.e("AAA", "onTouch:PosterMaker " + left_margin);
            Log.e("AAA", "onTouch:PosterMaker " + top_margin);
            // Size and margins are copied unchanged and reapplied with the current rotation; only
            // the scale changes.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, mHeight);
            layoutParams.setMargins(left_margin, top_margin, right_margin, bottom_margin);
            this.activity.selectedStickerLayout.applyLayoutParams(layoutParams, this.activity.selectedStickerLayout.getTextRotation());
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onZoomOut() {
        if (this.activity.selectedStickerLayout != null) {
            float scaleX = this.activity.selectedStickerLayout.getScaleX();
            float scaleY = this.activity.selectedStickerLayout.getScaleY();
            // A step down is taken while either axis is above 1.0, for example 1.4 to 1.2 to
            // roughly 1.0. After that the toast appears instead.
            if (scaleX > 1.0f || scaleY > 1.0f) {
                this.activity.selectedStickerLayout.setScaleX(scaleX - 0.2f);
                this.activity.selectedStickerLayout.setScaleY(scaleY - 0.2f);
                FrameLayout.LayoutParams lpView = this.activity.selectedStickerLayout.getTextParams();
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
                this.activity.selectedStickerLayout.applyLayoutParams(layoutParams, this.activity.selectedStickerLayout.getTextRotation());
                return;
            }
            Toast.makeText(this.activity, "Maximum Zoomout Limit Reached", Toast.LENGTH_SHORT).show();
        }
    }
}
