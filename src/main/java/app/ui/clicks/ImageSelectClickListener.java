/*
 * Starts cropping the tapped image, letting through one tap per 800 ms window: the first tap sets
 * multiSelect and schedules ImageSelectResetRunnable to clear it, while taps made during the
 * window only show a wait toast.
 */
package app.ui.clicks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.nordevan.covertphoto.adapter.ImageSelectAdapter;
import com.nordevan.covertphoto.dashboard.ImageSelectionActivity;

public class ImageSelectClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;

    public ImageSelectClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isClick = true;
        if (adapter.multiSelect) {
            isClick = false;
            Toast.makeText(adapter.context, "Please wait...", Toast.LENGTH_SHORT).show();
        } else {
            adapter.multiSelect = true;
            new Handler().postDelayed(new ImageSelectResetRunnable(adapter), 800);
        }

        if (isClick) {
            // An out-of-range position returns without cropping, though the lock set above still
            // holds until the reset runs.
            if (position >= adapter.albums.size() || position < 0) {
                return;
            }
            ((ImageSelectionActivity) adapter.context).startCrop(adapter.albums.get(position).mPath);
        }
    }
}
