/*
 * Gives EditTextIteamAdapter.MyViewHolder its name text view and its card from the item view.
 * onBindViewHolder uses these fields to set the text and the selection colours. unbind nulls the
 * two fields and throws if it is called again.
 */
package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

public class EditTextIteamAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public EditTextIteamAdapter.MyViewHolder target;

    public EditTextIteamAdapter$MyViewHolder_ViewBinding(EditTextIteamAdapter.MyViewHolder target, View view) {
        this.target = target;
        target.iteamName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'iteamName'", TextView.class);
        target.maincard = Utils.findRequiredViewAsType(view, R.id.cv_main, "field 'maincard'", CardView.class);
    }

    @Override
    public void unbind() {
        EditTextIteamAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is dropped before the fields are cleared, so any later call takes the
            // exception branch above.
            this.target = null;
            target.iteamName = null;
            target.maincard = null;
        }
    }
}
