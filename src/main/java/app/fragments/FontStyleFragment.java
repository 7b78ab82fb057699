/*
 * Lists the file names found in the assets folder fonts_for_frag in a horizontal RecyclerView. The
 * names and the PhotoAction listener go to a FontStyleAdapter. The names are gathered in
 * onCreateView before the adapter is built.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.PhotoAction;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.FontStyleAdapter;

import java.util.ArrayList;

@SuppressWarnings("ALL")
    public class FontStyleFragment extends androidx.fragment.app.Fragment {

        public RecyclerView recyclerView;
        public PhotoAction listener;
        /**
         * Holds bare asset file names, not paths. The list is empty when the folder has no entries
         * or listing it throws.
         */
        public ArrayList<String> fontNames;

        @SuppressLint("ValidFragment")
        public FontStyleFragment(PhotoAction listener) {
            this.listener = listener;
        }
        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_font_layout, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);

        Context context = getActivity();
        ArrayList<String> tempFaces = new ArrayList<>();
        try
        {
            String fontsPath = "fonts_for_frag";
            // AssetManager.list returns entry names relative to fontsPath, so each item needs the
            // folder prefix before it can be opened.
            String[] fileList = context.getAssets().list(fontsPath);
            if(fileList.length > 0)
            {
                for(String file : fileList) {
                    tempFaces.add(file);
                }
            }
        } catch (Exception e)
        {
            // an unreadable font folder leaves the list empty
        }
        // Set before the adapter is made, so the adapter gets the filled list, or an empty one.
        fontNames = tempFaces;


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        FontStyleAdapter adapter = new FontStyleAdapter(getActivity(), fontNames, listener);
        recyclerView.setAdapter(adapter);
        return view;
    }
        }
