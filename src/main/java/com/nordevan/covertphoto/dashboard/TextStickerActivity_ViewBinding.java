/*
 * Wires TextStickerActivity's layout by hand. The constructor looks up the input field and the
 * three clickable views in the given root view. It attaches one listener object to each view, and
 * each listener holds both this binding and the activity. unbind reverses all of it and may run
 * only once per binding.
 */
package com.nordevan.covertphoto.dashboard;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

import app.eldavio.listeners.TextStickerAddTextClickListener;
import app.eldavio.listeners.TextStickerCancelClickListener;
import app.eldavio.listeners.TextStickerBackClickListener;

public class TextStickerActivity_ViewBinding implements Unbinder {
    public TextStickerActivity target;
    public View addTextView;
    public View cancelView;
    public View backIconView;

    public TextStickerActivity_ViewBinding(TextStickerActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or has the wrong type,
        // and the quoted text names the field or method in that error.
        target.inputText = Utils.findRequiredViewAsType(source, R.id.inputText, "field 'inputText'", EditText.class);
        addTextView = Utils.findRequiredView(source, R.id.rl_add_text, "method 'onClickAddText'");
        addTextView.setOnClickListener(new TextStickerAddTextClickListener(this, target));
        cancelView = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onClickCancel'");
        cancelView.setOnClickListener(new TextStickerCancelClickListener(this, target));
        backIconView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon'");
        backIconView.setOnClickListener(new TextStickerBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be nulled after the check. A second unbind then
        // finds null and throws.
        TextStickerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.inputText = null;
        addTextView.setOnClickListener(null);
        addTextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
