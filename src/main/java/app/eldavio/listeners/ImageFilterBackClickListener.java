/*
 * Sends a tap to the filter activity's onClickBackIcon; the Butter Knife debouncing base class
 * runs doClick once per burst of taps and ignores the rest.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.ImageFilterActivity;
import com.nordevan.covertphoto.dashboard.ImageFilterActivity_ViewBinding;

public class ImageFilterBackClickListener extends DebouncingOnClickListener {
    /**
     * Filter activity receiving the tap; the binding argument is not kept.
     */
    public final ImageFilterActivity activity;

    public ImageFilterBackClickListener(ImageFilterActivity_ViewBinding viewBinding, ImageFilterActivity instance) {
        this.activity = instance;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBackIcon();
    }
}
