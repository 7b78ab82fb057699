/*
 * Sets the typeface captured when this item was bound on the editing activity's selected sticker;
 * with no sticker selected the tap changes nothing.
 */
package app.ui.clicks;

import android.graphics.Typeface;
import android.view.View;

import com.nordevan.covertphoto.adapter.FontStyleAdapter;

import app.callback.PhotoAction;
import app.eldavio.listeners.SpacingListener;
import app.gesture.EditableStickerLayout;

public class FontStyleClickListener implements View.OnClickListener {
    public final FontStyleAdapter adapter;
    public final Typeface typeface;

    public FontStyleClickListener(FontStyleAdapter adapter, Typeface typeface) {
        this.adapter = adapter;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {
        PhotoAction listener = adapter.listener;
        Typeface chooseTypeface = typeface;
        // Reaching the activity relies on the adapter's listener being a SpacingListener; any
        // other PhotoAction makes this cast throw.
        EditableStickerLayout sticker = ((SpacingListener) listener).activity.selectedSticker;
        if (sticker != null) {
            sticker.setTextTypeface(chooseTypeface);
        }
    }
}
