/*
 * Forwards clicks to TextStickerActivity.onClickBackIcon through ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until its re-enable step has run on the
 * main thread.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.TextStickerActivity;
import com.nordevan.covertphoto.dashboard.TextStickerActivity_ViewBinding;

public class TextStickerBackClickListener extends DebouncingOnClickListener {
    public final TextStickerActivity target;

    public TextStickerBackClickListener(TextStickerActivity_ViewBinding binding, TextStickerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickBackIcon();
    }
}
