/*
 * Passes a tap on the camera control to onClickCameraIcon on the image selection activity; the
 * base class debounces, so rapid taps trigger the handler only once.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.ImageSelectionActivity;
import com.nordevan.covertphoto.dashboard.ImageSelectionActivity_ViewBinding;

public class ImageSelectionCameraClickListener extends DebouncingOnClickListener {
    /**
     * Image selection activity whose handler runs; fixed at construction, binding argument not
     * stored.
     */
    public final ImageSelectionActivity activity;

    public ImageSelectionCameraClickListener(ImageSelectionActivity_ViewBinding viewBinding, ImageSelectionActivity instance) {
        this.activity = instance;
    }

    @Override
    public void doClick(View v) {
        activity.onClickCameraIcon();
    }
}
