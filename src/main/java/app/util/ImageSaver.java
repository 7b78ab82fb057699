/*
 * Captures a view into a bitmap and saves bitmaps as PNG files in the directory that
 * AppUtils.getSavedDirectory returns, then announces each saved file to the media scanner. The two
 * methods are independent of each other. saveImage returns the absolute path of the written file,
 * or an empty string if any step throws.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {
    public Context context;

    public ImageSaver(Context context) {
        this.context = context;
    }

    // copies the view's drawing cache into a new bitmap
    public Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // The cache is copied before caching is switched off, because disabling it can release the
        // cached bitmap that this copy is taken from.
        Bitmap captureBmp = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return captureBmp;
    }

    public String saveImage(Context context, Bitmap bitmap) {
        // The name comes from the current milliseconds, so two saves in the same millisecond use
        // the same file name and the second replaces the first.
        String imgName = "image_" + System.currentTimeMillis() + ".png";
        String imgPath = AppUtils.getSavedDirectory(context);
        String savedPath = "";
        try {
            File dir = new File(imgPath);
            if (!dir.exists()) {
                // mkdirs also creates any missing parent folders.
                dir.mkdirs();
            }
            File file = new File(dir, imgName);
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The path is set only after the stream closes, so a failure before this point returns
            // the empty string.
            savedPath = file.getAbsolutePath();
            // The scan is given no MIME type and no completion callback, and it runs
            // asynchronously after this method returns.
            MediaScannerConnection.scanFile(context, new String[]{savedPath}, null, null);
            // ask the system to rescan external storage so the image shows up in galleries
            StringBuilder storageUri = new StringBuilder();
            storageUri.append("file://");
            storageUri.append(Environment.getExternalStorageDirectory());
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(storageUri.toString())));
        } catch (Exception e) {
            Log.e("error in saving image", e.getMessage());
        }
        return savedPath;
    }
}
