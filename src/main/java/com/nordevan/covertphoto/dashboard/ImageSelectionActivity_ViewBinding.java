/*
 * Wires the activity's views and click handlers for ButterKnife. The constructor looks up the
 * spinner, image grid and banner into the activity's fields and attaches listeners to the back and
 * camera icons, keeping those two views so unbind can detach them. unbind undoes all of this once,
 * and a second call throws.
 */
package com.nordevan.covertphoto.dashboard;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.nordevan.covertphoto.R;

import app.eldavio.listeners.ImageSelectionBackClickListener;
import app.eldavio.listeners.ImageSelectionCameraClickListener;

public class ImageSelectionActivity_ViewBinding implements Unbinder {
    public ImageSelectionActivity target;
    public View backView;
    public View cameraView;

    /**
     * Each lookup throws if its view is missing or of the wrong type, so the layout must contain
     * all five ids.
     */
    public ImageSelectionActivity_ViewBinding(ImageSelectionActivity imageSelectionActivity, View view) {
        this.target = imageSelectionActivity;
        imageSelectionActivity.spinnerAlbum = Utils.findRequiredViewAsType(view, R.id.sp_album_name, "field 'spinnerAlbum'", Spinner.class);
        imageSelectionActivity.imageListRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_image_list, "field 'imageListRecyclerView'", RecyclerView.class);
        imageSelectionActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.av_banner, "field 'bannerView'", AdView.class);
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'onClickBack'");
        this.backView = backButton;
        // Back-icon clicks go to ImageSelectionBackClickListener, which receives both this binding
        // and the activity; the camera icon is wired the same way below.
        backButton.setOnClickListener(new ImageSelectionBackClickListener(this, imageSelectionActivity));
        View cameraButton = Utils.findRequiredView(view, R.id.iv_camera, "method 'onClickCameraIcon'");
        this.cameraView = cameraButton;
        cameraButton.setOnClickListener(new ImageSelectionCameraClickListener(this, imageSelectionActivity));
    }

    @Override
    public void unbind() {
        ImageSelectionActivity imageSelectionActivity = this.target;
        // A null target means unbind already ran, so the call falls through to the
        // IllegalStateException.
        if (imageSelectionActivity != null) {
            this.target = null;
            imageSelectionActivity.spinnerAlbum = null;
            imageSelectionActivity.imageListRecyclerView = null;
            imageSelectionActivity.bannerView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.cameraView.setOnClickListener(null);
            this.cameraView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
