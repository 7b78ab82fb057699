/*
 * Callbacks for one poster download, holding the target file name and the poster it belongs to.
 * Start, progress and retry only log. On completion the event is tracked, the loading dialog
 * closes, unzipFile is given the downloaded path and fileName, and the editor screen opens with
 * the poster's thumbnail and image URLs. On failure the dialog closes, the message is logged and a
 * fixed toast appears.
 */
package app.eldavio.listeners;

import android.util.Log;
import android.widget.Toast;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.model.PosterModelClass;

import d.d.a.b_2;

import java.io.IOException;

public class PosterDownloadCallback extends b_2 {
    public final MainActivity activity;
    public final String fileName;
    public final PosterModelClass poster;

    public PosterDownloadCallback(MainActivity activity, String fileName, PosterModelClass poster) {
        this.activity = activity;
        this.fileName = fileName;
        this.poster = poster;
    }

    @Override
    public void a(int id, long contentLength) {
        Log.e("onStart: ", "");
    }

    @Override
    public void a(int id, long current, long total) {
        // Multiplying before dividing keeps the percentage: 512 of 2048 logs 25, where dividing
        // first would log 0.
        Log.e("DOWNLOAD+++", String.valueOf((current * 100) / total));
    }

    @Override
    public void a(int id, String path) {
        // unzipFile runs before openEldaVioScreen. An IOException skips opening and, with the dialog
        // already gone, shows the failed-download toast.
        try {
            activity.trackEvent("DownloadPoster");
            // Tracking and closing the dialog happen before unzipping, so both happen even when
            // unzipFile throws.
            activity.dismissLoadingDialog();
            activity.unzipFile(path, fileName);
            activity.openEldaVioScreen(poster.thumbnail_url, poster.image_url);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Not Download Poster", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(int attempt) {
        // Trigger on retry
        Log.e("onRetry: ", "");
    }

    @Override
    public void a(int id, int code, String message) {
        activity.dismissLoadingDialog();
        // The toast shows a fixed text; the message only goes to the log.
        Log.e("Failed Download: ", message);
        Toast.makeText(activity, "Not Download Poster", Toast.LENGTH_SHORT).show();
    }
}
