/*
 * Builds the opacity panel: it inflates the layout, gives the opacity seek bar a range of 0 to 255
 * handled by an AlphaSeekListener, and sizes the plus icon from the screen width. The PhotoFilter
 * passed at construction is stored in a public field for other code to reach.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import com.nordevan.covertphoto.R;

import app.callback.PhotoFilter;

public class OpacityFragment extends Fragment {
    public SeekBar opacitySeekBar;
    public ImageView plusIcon;
    public PhotoFilter callback;

    public OpacityFragment(PhotoFilter callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_text_opacity_layout, container, false);
        getActivity();
        this.opacitySeekBar = (SeekBar) view.findViewById(R.id.opacitySeek);
        // Progress runs from 0 to 255 inclusive, and the listener attached next receives these
        // values.
        this.opacitySeekBar.setMax(255);
        this.opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        this.plusIcon = (ImageView) view.findViewById(R.id.plusIcon);
        // icon size and margins scale with the screen width, relative to a 1080px design
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates: a 1080px screen gives a 110px icon with 10px margins, while
        // a 720px screen gives 73px with 6px margins.
        int wd = (width * 110) / 1080;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wd, wd);
        int pd = (width * 10) / 1080;
        layoutParams.setMargins(pd, 0, pd, 0);
        this.plusIcon.setLayoutParams(layoutParams);
        return view;
    }
}
