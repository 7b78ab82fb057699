/*
 * Switches the image grid to the album picked in an AdapterView: the chosen folder's file list
 * becomes both the activity's currentAlbumFiles and the adapter's albums, then the adapter
 * redraws.
 */
package app.eldavio.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.nordevan.covertphoto.adapter.ImageSelectAdapter;
import com.nordevan.covertphoto.dashboard.ImageSelectionActivity;

public class ImageSelectionItemSelectedListener implements
        AdapterView.OnItemSelectedListener {
    public final ImageSelectionActivity activity;

    public ImageSelectionItemSelectedListener(ImageSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Negative positions leave the shown album unchanged; position 2 shows the third folder's
        // files.
        if (position < 0) return;
        activity.currentAlbumFiles = activity.albumFolders.get(position).mAlbumFiles;
        ImageSelectAdapter adapter = activity.imageSelectAdapter;
        adapter.albums = activity.currentAlbumFiles;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
