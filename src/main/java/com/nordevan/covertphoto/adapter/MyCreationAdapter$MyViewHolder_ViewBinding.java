/*
 * Binds the four view fields of a MyCreationAdapter row holder to views found by id in the row
 * view, and clears them again on unbind. The constructor fills the fields. Unbind may run only
 * once, and afterwards the holder keeps no view references.
 */
package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

public class MyCreationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MyCreationAdapter.MyViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is missing from the row or the view found has
   * a different type.
   */
  public MyCreationAdapter$MyViewHolder_ViewBinding(MyCreationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.posterImage = Utils.findRequiredViewAsType(source, R.id.iv_poster_image, "field 'posterImage'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_main_card, "field 'cardView'", CardView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'shareImage'", ImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCreationAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterImage = null;
    target.cardView = null;
    target.shareImage = null;
    target.deleteImage = null;
  }
}
