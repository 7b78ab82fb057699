/*
 * Implements the arrow and zoom controls against EldaVioActivity's selected sticker. The four
 * moves pass a step of 5 to the activity's adjust methods. zoomIn and zoomOut change the sticker's
 * X and Y scale by 0.2, then rebuild its FrameLayout params from the current ones and reapply them
 * with the current rotation. Both zoom methods do nothing when no sticker is selected.
 */
package app.eldavio.listeners;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.callback.ScaleControlListener;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

@SuppressWarnings("ALL")
public class ZoomListener implements ScaleControlListener {

    public final EldaVioActivity activity;

    public ZoomListener(EldaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void moveRight() {
        // moveRight and moveDown each use a one-argument adjust method, unlike moveUp and moveLeft
        // below.
        activity.adjustSelectedLeft(5);
    }

    @Override
    public void moveDown() {
        activity.adjustSelectedTop(5);
    }

    @Override
    public void moveUp() {
        // Up and left both go through adjustSelectedMargins and differ only in which of the four
        // arguments carries the 5.
        activity.adjustSelectedMargins(5, 0, 0, 0);
    }

    @Override
    public void zoomIn() {

        if (activity.selectedSticker != null) {
            float scale = activity.selectedSticker.getScaleX();
            float scaleY = activity.selectedSticker.getScaleY();


            // There is no upper bound: each press adds 0.2 to both axes, so 1.0 becomes 1.2, then
            // 1.4.
            activity.selectedSticker.setScaleX(scale + 0.2f);
            activity.selectedSticker.setScaleY(scaleY + 0.2f);


            // The local names do not match the fields they read. top holds leftMargin, left holds
            // rightMargin, endmargin holds topMargin and startmargin holds bottomMargin. The
            // setMargins call below takes them in left, top, right, bottom order, so the new
            // params copy the old values unchanged.
            FrameLayout.LayoutParams mParams = activity.selectedSticker.getTextParams();
            int bottom = mParams.height;
            int right = mParams.width;
            int top = mParams.leftMargin;
            int left = mParams.rightMargin;
            int endmargin = mParams.topMargin;
            int startmargin = mParams.bottomMargin;


            Log.e("AAA", "onTouch:PosterMaker "+top);
            Log.e("AAA", "onTouch:PosterMaker "+endmargin);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    right, bottom);
            lp.setMargins(top, endmargin, left, startmargin);

            // The copy is handed back together with getTextRotation, so the sticker's current
            // rotation goes along with it.
            activity.selectedSticker.applyLayoutParams(lp, activity.selectedSticker.getTextRotation());

        }

    }

    @Override
    public void moveLeft() {
        activity.adjustSelectedMargins(0, 0, 5, 0);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void zoomOut() {
        if (activity.selectedSticker != null) {
            float scale = activity.selectedSticker.getScaleX();
            float scaleY = activity.selectedSticker.getScaleY();
            // Shrinks only while the X or Y scale is above 1. A sticker at 1.0 on both axes gets
            // the toast instead and keeps its size.
            if (scale > 1 || scaleY > 1) {
                activity.selectedSticker.setScaleX(scale - 0.2f);
                activity.selectedSticker.setScaleY(scaleY - 0.2f);


                // This is the same params copy as in zoomIn, with the same mismatched local names.
                FrameLayout.LayoutParams mParams = activity.selectedSticker.getTextParams();
                int bottom = mParams.height;
                int right = mParams.width;
                int top = mParams.leftMargin;
                int left = mParams.rightMargin;
                int endmargin = mParams.topMargin;
                int startmargin = mParams.bottomMargin;


                Log.e("AAA", "onTouch:PosterMaker "+top);
                Log.e("AAA", "onTouch:PosterMaker "+endmargin);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        right, bottom);
                lp.setMargins(top, endmargin, left, startmargin);

                activity.selectedSticker.applyLayoutParams(lp, activity.selectedSticker.getTextRotation());


            } else {
                Toast.makeText(activity, "Maximum Zoomout Limit Reached", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
