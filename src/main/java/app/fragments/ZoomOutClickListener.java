package app.fragments;

import android.view.View;

/**
 * Forwards each click on the zoom-out button to the zoomOut method of the fragment's current
 * callback.
 */
public class ZoomOutClickListener implements View.OnClickListener {
    public final ZoomFragment owner;

    public ZoomOutClickListener(ZoomFragment zoomFragment) {
        this.owner = zoomFragment;
    }

    @Override
    public void onClick(View v) {
        this.owner.callback.zoomOut();
    }
}
