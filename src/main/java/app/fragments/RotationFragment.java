/*
 * Hosts the rotation panel with two seek bars, clock and entry, each with its own listener. The
 * listeners reach back through getOwner to the PhotoEffect callback given at construction. The
 * listeners are attached in onCreateView, so changes reach stickers only after the view exists.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import com.nordevan.covertphoto.R;

import app.callback.PhotoEffect;

public class RotationFragment extends Fragment {
    public PhotoEffect callback;
    public SeekBar seekClock;
    public SeekBar seekEntry;

    public RotationFragment(PhotoEffect callback) {
        this.callback = callback;
    }

    /**
     * The seek listeners call this accessor and cast its result to OpacityListener, so the
     * callback must be of that type.
     */
    public static PhotoEffect getOwner(RotationFragment rotationFragment) {
        return rotationFragment.callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rotation_layout, container, false);
        getActivity();
        this.seekClock = (SeekBar) view.findViewById(R.id.seek_clock);
        this.seekEntry = (SeekBar) view.findViewById(R.id.seekbar_enty);
        // Both listeners hold this fragment rather than the callback, so they read the callback
        // field afresh on every change.
        this.seekClock.setOnSeekBarChangeListener(new ClockSeekListener(this));
        this.seekEntry.setOnSeekBarChangeListener(new EntrySeekListener(this));
        return view;
    }
}
