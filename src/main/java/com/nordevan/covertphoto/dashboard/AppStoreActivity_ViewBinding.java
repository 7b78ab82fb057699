/*
 * Binds AppStoreActivity's two lists, three text views and back button from the layout. The back
 * button is wired to an AppStoreBackClickListener that receives both this binding and the
 * activity. Unbind runs once: it nulls the activity's view fields, removes the back click listener
 * and drops the stored back view.
 */
package com.nordevan.covertphoto.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

import app.eldavio.listeners.AppStoreBackClickListener;

public class AppStoreActivity_ViewBinding implements Unbinder {
  public AppStoreActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View backView;

  public AppStoreActivity_ViewBinding(final AppStoreActivity target, View source) {
    this.target = target;

    View view;
    target.popularListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_popular_list, "field 'popularListRecyclerView'", RecyclerView.class);
    target.newestListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newest_list, "field 'newestListRecyclerView'", RecyclerView.class);
    target.newestTitle = Utils.findRequiredViewAsType(source, R.id.tv_newest_title, "field 'newestTitle'", TextView.class);
    target.popularTitle = Utils.findRequiredViewAsType(source, R.id.tv_popular_title, "field 'popularTitle'", TextView.class);
    target.noInternetText = Utils.findRequiredViewAsType(source, R.id.tv_no_internet, "field 'noInternetText'", TextView.class);
    // The description names the method, so the error for a missing back view points to
    // onClickBack.
    view = Utils.findRequiredView(source, R.id.iv_Back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new AppStoreBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    AppStoreActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popularListRecyclerView = null;
    target.newestListRecyclerView = null;
    target.newestTitle = null;
    target.popularTitle = null;
    target.noInternetText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
