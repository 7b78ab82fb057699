/*
 * Fills FontStyleAdapter.MyViewHolder with the font box layout and the title text view.
 * onBindViewHolder resizes the box and sets the title typeface through these fields. unbind clears
 * both fields once and rejects a repeat call.
 */
package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

public class FontStyleAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FontStyleAdapter.MyViewHolder target;

    public FontStyleAdapter$MyViewHolder_ViewBinding(FontStyleAdapter.MyViewHolder target, View view) {
        this.target = target;
        target.fontBg = Utils.findRequiredViewAsType(view, R.id.fontBg, "field \'fontBg\'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.font_st, "field \'title\'", TextView.class);
    }

    @Override
    public void unbind() {
        FontStyleAdapter.MyViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks this binding as used up for the check above.
        this.target = null;
        target.fontBg = null;
        target.title = null;
    }
}
