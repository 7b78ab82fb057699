/*
 * Hosts the shadow panel: it inflates the layout and connects the shadow seek bar to a
 * ShadowSeekListener. That listener reaches the PhotoLayer callback through getOwner. The view
 * setup also builds LinearLayout params sized from the screen width.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import com.nordevan.covertphoto.R;

import app.callback.PhotoLayer;

public class ShadowFragment extends Fragment {
    public PhotoLayer callback;
    public SeekBar shadowSeek;

    public ShadowFragment(PhotoLayer shadowListener) {
        this.callback = shadowListener;
    }

    /**
     * ShadowSeekListener calls this accessor and casts the result to ShadowListener, so the
     * callback must be of that type.
     */
    public static PhotoLayer getOwner(ShadowFragment shadowFragment) {
        return shadowFragment.callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_text_shadow_layout, container, false);
        getActivity();
        this.shadowSeek = (SeekBar) view.findViewById(R.id.shadowSeek);
        this.shadowSeek.setOnSeekBarChangeListener(new ShadowSeekListener(this));
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer division truncates: 1080px gives 110 and 10, while 1440px gives 146 and 13.
        int wd = (width * 110) / 1080;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wd, wd);
        int pd = (width * 10) / 1080;
        layoutParams.setMargins(pd, 0, pd, 0);
        return view;
    }
}
