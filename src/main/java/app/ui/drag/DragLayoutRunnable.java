/*
 * Moves the layout's drag view vertically so its top lands on collapsedY: a top of 300 with a
 * collapsedY of 800 shifts it down by 500 pixels.
 */
package app.ui.drag;

import com.nordevan.covertphoto.tarnsformer.DragLayout;

public class DragLayoutRunnable implements Runnable {
    public final DragLayout layout;

    public DragLayoutRunnable(DragLayout dragLayout) {
        this.layout = dragLayout;
    }

    @Override
    public void run() {
        this.layout.dragView.offsetTopAndBottom(this.layout.collapsedY - this.layout.dragView.getTop());
    }
}
