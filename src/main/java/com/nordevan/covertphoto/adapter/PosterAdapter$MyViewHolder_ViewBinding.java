/*
 * Fills the PosterAdapter holder's poster image field from the row view and clears it on unbind.
 * The card view is looked up too, so binding fails if it is missing, but it is held only in a
 * local variable.
 */
package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

public class PosterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public PosterAdapter.MyViewHolder target;

  public PosterAdapter$MyViewHolder_ViewBinding(PosterAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.postreImage = Utils.findRequiredViewAsType(source, R.id.iv_poster_image, "field 'postreImage'", ImageView.class);
    CardView cardView = Utils.findRequiredViewAsType(source, R.id.cv_main_card, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    PosterAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postreImage = null;
  }
}
