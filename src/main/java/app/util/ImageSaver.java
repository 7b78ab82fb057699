package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.nordevan.covertphoto.R;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {
    public Context context;

    public ImageSaver(Context context1) {
        this.context = context1;
    }

    // copies the view's drawing cache into a new bitmap
    public Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap captureBmp = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return captureBmp;
    }

    public String saveImage(Context context2, Bitmap bitmap) {
        // The name comes from the millisecond clock, so two saves in the same millisecond share
        // one file.
        String imgName = "image_" + System.currentTimeMillis() + ".png";
        StringBuilder hh = new StringBuilder();
        hh.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        hh.append("/");
        hh.append(context2.getResources().getString(R.string.saved_directory));
        String imgPath = hh.toString();
        String p = "";
        try {
            File dir = new File(imgPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, imgName);
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The path is set once the stream is closed, so a failure while scanning or
            // broadcasting still returns it.
            p = file.getAbsolutePath();
            // Registers the single new file with the media store.
            MediaScannerConnection.scanFile(context2, new String[]{p}, null, null);
            // ask the system to rescan external storage so the image shows up in galleries
            StringBuilder sb2 = new StringBuilder();
            sb2.append("file://");
            sb2.append(Environment.getExternalStorageDirectory());
            context2.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(sb2.toString())));
        } catch (Exception e) {
            String str = "error in saving image";
            Log.e(str, e.getMessage());
        }
        // Returns an empty string when saving fails before the path is set.
        return p;
    }
}
