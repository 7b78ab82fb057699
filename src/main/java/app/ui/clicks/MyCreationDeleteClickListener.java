/*
 * Deletes the saved image at this item's position, asks FileHelper to scan that file, drops the
 * path from imagePaths, refreshes the list, and lets the activity update its empty state from the
 * remaining paths.
 */
package app.ui.clicks;

import android.view.View;

import com.nordevan.covertphoto.adapter.MyCreationAdapter;
import com.nordevan.covertphoto.dashboard.MyCreationActivity;

import app.shared.storage.media.helpers.FileHelper;

import java.io.File;

public class MyCreationDeleteClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public MyCreationDeleteClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A file that no longer exists is still scanned and still removed from the list.
        File file = new File(adapter.imagePaths.get(position));
        if (file.exists()) {
            file.delete();
        }
        FileHelper.scanFile(adapter.context, file);
        // The path is removed before notifying, so the adapter already reports the shorter list.
        adapter.imagePaths.remove(position);
        adapter.notifyItemRemoved(position);
        // Both notices run; the full refresh rebinds every row after the removal is announced.
        adapter.notifyDataSetChanged();

        ((MyCreationActivity) adapter.context).updateEmptyState(adapter.imagePaths);
    }
}
