/*
 * Connects the card, icon and name views of one popular-app row to
 * AppStorePopularAdapter.MyViewHolder so onBindViewHolder can colour the card and fill the icon
 * and name. unbind releases these views by nulling the three fields. unbind then drops the target,
 * so a second call throws.
 */
package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppStorePopularAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AppStorePopularAdapter.MyViewHolder target;

    public AppStorePopularAdapter$MyViewHolder_ViewBinding(AppStorePopularAdapter.MyViewHolder target, View view) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view has another class, for example when cv_bg is not a CardView.
        target.backgroundView = Utils.findRequiredViewAsType(view, R.id.cv_bg, "field 'backgroundView'", CardView.class);

        target.appImageView = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'appImageView'",
                RoundedImageView.class);

        target.appNameTextView = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appNameTextView'",
                TextView.class);
    }

    @Override
    public void unbind() {
        AppStorePopularAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.backgroundView = null;
            target.appImageView = null;
            target.appNameTextView = null;
        }
    }
}
