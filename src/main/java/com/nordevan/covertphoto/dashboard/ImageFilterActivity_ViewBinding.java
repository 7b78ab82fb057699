/*
 * Binds ImageFilterActivity's banner, filter list and image view from the root view. Taps on the
 * done and back views go through debouncing listeners to onClickSave and onClickBackIcon. Every
 * lookup is required, so a missing id or wrong type throws during construction. unbind() nulls the
 * three activity fields, detaches both listeners, and throws if called a second time.
 */
package com.nordevan.covertphoto.dashboard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.nordevan.covertphoto.R;

public class ImageFilterActivity_ViewBinding implements Unbinder {
    public ImageFilterActivity target;

    /**
     * viewDone and viewBack are kept only so unbind() can remove their listeners; the activity has
     * no fields for them.
     */
    public View viewDone;

    public View viewBack;

    public ImageFilterActivity_ViewBinding(final ImageFilterActivity target, View source) {
        this.target = target;

        View view;
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'bannerView'", AdView.class);
        target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'filterRecyclerView'", RecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cv_done, "method 'onClickSave'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackIcon();
            }
        });
    }

    @Override
    public void unbind() {
        ImageFilterActivity target = this.target;
        // target doubles as the used flag: it is nulled right away, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bannerView = null;
        target.filterRecyclerView = null;
        target.imageView = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
