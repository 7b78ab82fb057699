/*
 * Builds the four-arrow panel. onCreateView inflates the layout and finds the top, left, right and
 * bottom buttons. Each button gets a small listener that calls moveUp, moveLeft, moveRight or
 * moveDown on the ScaleControlListener passed in.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callback.ScaleControlListener;

import com.nordevan.covertphoto.R;

@SuppressWarnings("ALL")
public class TextAdjustFragment extends androidx.fragment.app.Fragment {


    public ImageView topButton;
    public ImageView leftButton;
    public ImageView rightButton;
    public ImageView bottomButton;
    /**
     * Read by the four click listeners at click time, not copied into them.
     */
    public ScaleControlListener listener;

    public TextAdjustFragment(ScaleControlListener listener) {
        this.listener = listener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_text_adjust_penal, container, false);

        getActivity();


        // Each lookup assumes the id exists in activity_text_adjust_penal; a missing one makes the
        // matching setOnClickListener call below throw NullPointerException.
        topButton  = view.findViewById(R.id.onMoveTop);
        leftButton = view.findViewById(R.id.onMoveLeft);
        rightButton = view.findViewById(R.id.onMoveRight);
        bottomButton = view.findViewById(R.id.onMoveBottom);


        topButton.setOnClickListener(new UpClickListener(TextAdjustFragment.this));


        leftButton.setOnClickListener(new LeftClickListener(this));


        rightButton.setOnClickListener(new RightClickListener(this));


        bottomButton.setOnClickListener(new DownClickListener(this));


        return view;
    }


}
