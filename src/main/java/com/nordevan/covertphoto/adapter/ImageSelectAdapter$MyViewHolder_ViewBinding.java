/*
 * Stores the image view of one album item in ImageSelectAdapter.MyViewHolder. Glide loads the
 * picture into it, and the click listener is set on it. unbind nulls it once and throws on any
 * later call.
 */
package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

public class ImageSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ImageSelectAdapter.MyViewHolder target;

    public ImageSelectAdapter$MyViewHolder_ViewBinding(ImageSelectAdapter.MyViewHolder target, View view) {
        this.target = target;
        target.selectedImageView = Utils.findRequiredViewAsType(view, R.id.iv_selected_image, "field 'selectedImageView'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        ImageSelectAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Dropping the reference keeps the holder from pointing at a view that may be
            // discarded.
            target.selectedImageView = null;
        }
    }
}
