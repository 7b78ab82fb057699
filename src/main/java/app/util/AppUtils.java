/*
 * Gathers stateless static helpers. The folder methods build paths as strings and create no
 * folders, and only getSavedDirectory points at the shared storage root instead of the app's own
 * external files dir.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.nordevan.covertphoto.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's helpers for the network state, its folders, sizes and file text.
 */
public class AppUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The folder posters download into, in the app's external files dir, ending with a separator
     * so a name can be appended.
     */
    public static String getDownloadDirectory(Activity activity) {
        // An empty name leaves the path ending in the separator, so a poster name can be appended
        // directly.
        return getPosterDirectory(activity, "");
    }

    /**
     * The folder of the poster called name inside the download folder.
     */
    public static String getPosterDirectory(Context context, String name) {
        return context.getExternalFilesDir("posters").getAbsolutePath() + "/" + name;
    }

    /**
     * The folder name a poster's asset url maps to: its last path segment without the extension,
     * so .../templates/ID.zip gives ID.
     */
    public static String getPosterName(String url) {
        // A url with no slash is used whole. A name whose only dot is its first character keeps
        // that dot, because the dot's index must be above 0 for the extension to be cut.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The folder saved posters are written to and listed from.
     */
    public static String getSavedDirectory(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getResources().getString(R.string.saved_directory);
    }

    /**
     * dp density-independent pixels in pixels, rounded.
     */
    public static int dpToPx(Activity activity, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 1.5 is 15.0, which gives 15, and 3 dp at density 2.625 is 7.875, which gives 8.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The text of the file at path, read as UTF-8.
     */
    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            // The bytes are collected whole and decoded once, so a multibyte character split
            // across two 8192-byte reads still decodes; the finally block closes the stream even
            // when a read throws.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
