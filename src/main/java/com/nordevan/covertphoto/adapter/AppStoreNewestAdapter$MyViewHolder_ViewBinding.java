/*
 * Connects the five views of one newest-app row to AppStoreNewestAdapter.MyViewHolder and later
 * releases them. The constructor finds each view by id inside the row view and stores it in the
 * holder field that onBindViewHolder fills. unbind nulls those same fields. unbind works once per
 * binding: a second call finds no target and throws.
 */
package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppStoreNewestAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AppStoreNewestAdapter.MyViewHolder target;

    public AppStoreNewestAdapter$MyViewHolder_ViewBinding(AppStoreNewestAdapter.MyViewHolder target, View view) {
        this.target = target;

        // The separator is looked up as a plain View with no cast. The quoted text names the field
        // in the error raised when the row layout lacks this id.
        target.separatorView = Utils.findRequiredView(view, R.id.separator, "field 'separatorView'");

        target.appImageView = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'appImageView'",
                RoundedImageView.class);

        target.appNameTextView = Utils.findRequiredViewAsType(view, R.id.app_name, "field 'appNameTextView'",
                TextView.class);

        target.downloadTextView = Utils.findRequiredViewAsType(view, R.id.tv_download, "field 'downloadTextView'",
                TextView.class);

        target.rateTextView = Utils.findRequiredViewAsType(view, R.id.app_rate, "field 'rateTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AppStoreNewestAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.separatorView = null;
            target.appImageView = null;
            target.appNameTextView = null;
            target.downloadTextView = null;
            target.rateTextView = null;
        }
    }
}
