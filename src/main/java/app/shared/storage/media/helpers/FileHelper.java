/*
 * Builds folder paths inside the app's own external files dirs, which need no storage permission
 * on current Android and are removed with the app, and asks the media scanner to index a file.
 */
package app.shared.storage.media.helpers;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

/**
 * Folders for camera captures and crop results, and media-store scans.
 */
public class FileHelper {

    /**
     * Tells the media store that file was added, changed or deleted.
     */
    public static void scanFile(Context context, File file) {
        // Null MIME types let the scanner infer the type from the file, and a null callback means
        // the scan runs in the background with no notice when it ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * The folder crop results are written to, in the app's external files dir, ending with a
     * separator so a file name can be appended.
     */
    public static String getOutputDirectory(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
    }

    /**
     * The folder the camera writes its capture to, in the app's external files dir, ending with a
     * separator so a file name can be appended.
     */
    public static String getCaptureDirectory(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/";
    }
}
