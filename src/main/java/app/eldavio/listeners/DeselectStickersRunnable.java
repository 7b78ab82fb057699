/*
 * Walks every child of the activity's certificateLayout and calls updateSelection on each
 * EditableStickerLayout other than activity.selectedSticker. Other child types are skipped, and
 * when selectedSticker is null every sticker child gets the call.
 */
package app.eldavio.listeners;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

import app.gesture.EditableStickerLayout;

public class DeselectStickersRunnable implements Runnable {
    public final EldaVioActivity activity;

    public DeselectStickersRunnable(EldaVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int count = this.activity.certificateLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (this.activity.certificateLayout.getChildAt(i) instanceof EditableStickerLayout) {
                EditableStickerLayout stickerLayout = (EditableStickerLayout) this.activity.certificateLayout.getChildAt(i);
                if (stickerLayout != this.activity.selectedSticker) {
                    stickerLayout.updateSelection();
                }
            }
        }
    }
}
