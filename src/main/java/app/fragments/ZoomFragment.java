/*
 * Shows zoom-in and zoom-out buttons whose click listeners call the ScaleControlListener given at
 * construction. The listeners hold the fragment and read its callback field at click time, so
 * reassigning that field redirects later clicks.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import com.nordevan.covertphoto.R;

import app.callback.ScaleControlListener;

public class ZoomFragment extends Fragment {
    public ScaleControlListener callback;
    public ImageView zoomInSticker;
    public ImageView zoomOutSticker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zoom_view, container, false);
        this.zoomOutSticker = (ImageView) view.findViewById(R.id.zoomoutSticker);
        this.zoomInSticker = (ImageView) view.findViewById(R.id.zoominSticker);
        this.zoomOutSticker.setOnClickListener(new ZoomOutClickListener(this));
        this.zoomInSticker.setOnClickListener(new ZoomInClickListener(this));
        return view;
    }

    /**
     * The listeners call the callback without a null check, so it must be set before any button is
     * clicked.
     */
    public ZoomFragment(ScaleControlListener scaleControlListener) {
        this.callback = scaleControlListener;
    }
}
