/*
 * Applies the color at this item's position in the adapter's colors array to the editing
 * activity's selected sticker, and does nothing when no sticker is selected.
 */
package app.ui.clicks;

import android.view.View;

import com.nordevan.covertphoto.adapter.FontColorAdapter;

import app.callback.PhotoTool;
import app.eldavio.listeners.TextSizeListener;
import app.gesture.EditableStickerLayout;

public class FontColorClickListener implements View.OnClickListener {
    public final FontColorAdapter adapter;
    public final int position;

    public FontColorClickListener(FontColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PhotoTool listener = adapter.listener;
        int color = adapter.colors[position];
        // The adapter's listener must be a TextSizeListener, or this cast throws.
        EditableStickerLayout sticker = ((TextSizeListener) listener).activity.selectedSticker;
        if (sticker != null) {
            sticker.setTextColor(color);
        }
    }
}
