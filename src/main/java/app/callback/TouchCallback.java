/*
 * Receives touch events for sticker layers. DragZoomListener calls onDoubleTap on a double tap,
 * onEditText on a confirmed single tap, and onTapListener on each ACTION_DOWN.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import app.gesture.EditableStickerLayout;

public interface TouchCallback {

        void onDoubleTap();
        void onEditText();


        void onTapListener(View view);

        void onTouchEnd();
        void applyLayoutParams(FrameLayout.LayoutParams frameParams);

        boolean toggleLock(boolean morelock);

        void addLayer(EditableStickerLayout gpLayer);
    }
