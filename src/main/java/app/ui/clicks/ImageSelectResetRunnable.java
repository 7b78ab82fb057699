/*
 * Clears the adapter's multiSelect flag when run, reopening image taps after the 800 ms delay it
 * is posted with.
 */
package app.ui.clicks;

import com.nordevan.covertphoto.adapter.ImageSelectAdapter;

public class ImageSelectResetRunnable implements Runnable {
    public final ImageSelectAdapter adapter;

    public ImageSelectResetRunnable(ImageSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.multiSelect = false;
    }
}
