/*
 * Connects MyCreationActivity's four fields to views found in source and puts click listeners on
 * the home and back views. unbind clears the fields and those listeners, and throws if it is
 * called after the bindings are already cleared.
 */
package com.nordevan.covertphoto.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.nordevan.covertphoto.R;

import app.eldavio.listeners.MyCreationBackClickListener;
import app.eldavio.listeners.MyCreationHomeClickListener;

public class MyCreationActivity_ViewBinding implements Unbinder {
    public MyCreationActivity target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    public View homeView;
    public View backView;

    public MyCreationActivity_ViewBinding(final MyCreationActivity target, View source) {
        this.target = target;

        View view;
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_creation, "field 'recyclerView'", RecyclerView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_no_creation_text, "field 'textView'", TextView.class);
        // The home view serves both as the homeIcon field and as a click target.
        view = Utils.findRequiredView(source, R.id.ic_home, "field 'homeIcon' and method 'onClickHomeIcon'");
        target.homeIcon = Utils.castView(view, R.id.ic_home, "field 'homeIcon'", ImageView.class);
        homeView = view;
        view.setOnClickListener(new MyCreationHomeClickListener(this,target));
        // The back view is bound only as a click target and gets no field of its own.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon'");
        backView = view;
        view.setOnClickListener(new MyCreationBackClickListener(this,target));
    }

    @Override
    public void unbind() {
        MyCreationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adView = null;
        target.recyclerView = null;
        target.textView = null;
        target.homeIcon = null;

        homeView.setOnClickListener(null);
        homeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
