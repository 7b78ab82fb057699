/*
 * Click listener that passes each click to the static DragLayout.downloadAssets, along with the
 * layout it was built with.
 */
package app.ui.drag;

import android.view.View;

import com.nordevan.covertphoto.tarnsformer.DragLayout;

public class DragLayoutClickListener implements View.OnClickListener {
    public final DragLayout layout;

    public DragLayoutClickListener(DragLayout dragLayout) {
        this.layout = dragLayout;
    }

    @Override
    public void onClick(View v) {
        DragLayout.downloadAssets(this.layout);
    }
}
