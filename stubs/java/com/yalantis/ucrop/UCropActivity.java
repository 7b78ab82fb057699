// Stand-in for uCrop's UCropActivity: no cropping screen. It reads the image at the
// "com.yalantis.ucrop.InputUri" extra, writes it as a JPEG to the "com.yalantis.ucrop.OutputUri"
// extra, and finishes with RESULT_OK and that OutputUri (or RESULT_CANCELED when it cannot).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri inputUri = getIntent().getParcelableExtra(EXTRA_INPUT_URI);
        Uri outputUri = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(inputUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("cannot decode " + inputUri);
            }
            try (OutputStream out = open(outputUri)) {
                // Crop, format and quality options in the intent are ignored; the whole image is
                // saved as JPEG at 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, outputUri));
        } catch (IOException | RuntimeException e) {
            Log.e("UCropActivity", "crop failed", e);
            // The real activity ends a failure with UCrop.RESULT_ERROR and the error attached;
            // this one gives RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // The app passes a plain path as the output, which has no scheme.
    private OutputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        return getContentResolver().openOutputStream(uri);
    }
}
