/*
 * Binds the five drawer rows of DrawerFragment by id. Each row gets its own listener object built
 * from this binding and the fragment. Each row view is kept in a field so unbind can detach its
 * listener. Unlike the text sticker binding, no fragment field is assigned.
 */
package com.nordevan.covertphoto.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

import app.fragments.AboutClickListener;
import app.fragments.ShareClickListener;
import app.fragments.RateClickListener;
import app.fragments.MoreAppsClickListener;
import app.fragments.PrivacyClickListener;

public class DrawerFragment_ViewBinding implements Unbinder {
  public DrawerFragment target;

  public View myCreationView;

  public View shareAppView;

  public View rateAppView;

  public View moreAppView;

  public View privacyPolicyView;

  public DrawerFragment_ViewBinding(DrawerFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is stored in its field before its
    // listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_my_creation, "method 'onClickMyCreation'");
    myCreationView = view;
    // The my-creation row is given an AboutClickListener, not a listener named after that row.
    view.setOnClickListener(new AboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_share_app, "method 'shareAppOnClick'");
    shareAppView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_rate_app, "method 'rateAppOnClick'");
    rateAppView = view;
    view.setOnClickListener(new RateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_more_app, "method 'moreAppOnClick'");
    moreAppView = view;
    view.setOnClickListener(new MoreAppsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClickPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
  }

  @Override
  public void unbind() {
    // There are no fragment fields to null, so only the views are cleared. A second call throws
    // because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    myCreationView.setOnClickListener(null);
    myCreationView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    rateAppView.setOnClickListener(null);
    rateAppView = null;
    moreAppView.setOnClickListener(null);
    moreAppView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
