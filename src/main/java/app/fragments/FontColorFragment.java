/*
 * Shows a horizontal RecyclerView of colors. onCreateView inflates the layout, reads the int array
 * R.array.rainbow from resources and passes it, with the PhotoTool listener, to a
 * FontColorAdapter.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.PhotoTool;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.FontColorAdapter;

@SuppressWarnings("ALL")
public class FontColorFragment extends androidx.fragment.app.Fragment {

    public RecyclerView recyclerView;
    /**
     * Passed on to the adapter unchanged; this fragment calls nothing on it.
     */
    public PhotoTool listener;

    public FontColorFragment(PhotoTool listener) {
        this.listener = listener;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_text_color_layout, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The layout is horizontal and not reversed, so the first item sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // getIntArray gives the resource's values as ints in their declared order.
        FontColorAdapter adapter = new FontColorAdapter(getActivity(), getActivity().getResources().getIntArray(R.array.rainbow), listener);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
