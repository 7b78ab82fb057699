/*
 * Routes a tap to the image selection activity's onClickBack, with the debouncing base class
 * swallowing taps that follow too soon after one it has passed on.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.ImageSelectionActivity;
import com.nordevan.covertphoto.dashboard.ImageSelectionActivity_ViewBinding;

public class ImageSelectionBackClickListener extends DebouncingOnClickListener {
    /**
     * The only state kept; the binding argument is used nowhere after construction.
     */
    public final ImageSelectionActivity activity;

    public ImageSelectionBackClickListener(ImageSelectionActivity_ViewBinding viewBinding, ImageSelectionActivity instance) {
        this.activity = instance;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBack();
    }
}
