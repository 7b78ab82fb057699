package app.fragments;

import android.view.View;

/**
 * Forwards each click on the zoom-in button to the zoomIn method of the fragment's current
 * callback.
 */
public class ZoomInClickListener implements View.OnClickListener {
    public final ZoomFragment owner;

    public ZoomInClickListener(ZoomFragment zoomFragment) {
        this.owner = zoomFragment;
    }

    @Override
    public void onClick(View btnView) {
        this.owner.callback.zoomIn();
    }
}
