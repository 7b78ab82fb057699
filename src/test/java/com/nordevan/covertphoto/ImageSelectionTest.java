/*
 * Tests the image picker. galleryImage adds rows to the media store and can write the file at the
 * path the store reports. The tests then build ImageSelectionActivity and check its album spinner,
 * its grid and the crop intent it starts. The camera test runs the capture request once cancelled
 * and once completed, writing the photo itself where the capture intent asked. Images are added
 * before the activity is built, since the album checks run right after setup.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevan.covertphoto.dashboard.ImageSelectionActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Job 12: picking an image from the gallery by album or from the camera, on to the crop screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageSelectionTest {

    /** Lets Butter Knife's click debounce re-enable itself, or the next test's first bound click is dropped. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts an image into the media store as a gallery app does (dir DCIM or Pictures, its bucket); returns its path. */
    static File galleryImage(String dir, String name, String mime, int color, boolean write) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        // The relative path sets the folder, and so the album bucket the image falls in.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir + "/");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        // Reads back DATA, the absolute path the store assigned, so the file is written where the
        // app will look.
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        // With write false the row has no file behind it, which is the missing-file case.
        if (write) {
            writePng(file, color);
        }
        return file;
    }

    static void writePng(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value and is lossless, so the colour survives exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int position(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are matched to the album name with equals.
            if (spinner.getAdapter().getItem(i).equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no album " + name);
    }

    @Test
    public void galleryShowsImagesByAlbumAndATapOpensTheCrop() throws Exception {
        galleryImage("DCIM", "red.png", "image/png", Color.RED, true);
        File blue = galleryImage("Pictures", "blue.png", "image/png", Color.BLUE, true);
        ImageSelectionActivity screen = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        RecyclerView grid = screen.imageListRecyclerView;

        Spinner albums = screen.spinnerAlbum;
        // Three entries: All Images plus the DCIM and Pictures albums.
        assertEquals(3, albums.getAdapter().getCount());
        assertEquals("All Images", albums.getAdapter().getItem(0));
        // All Images shows both images.
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 2);

        // Selecting Pictures narrows the grid to the blue image.
        albums.setSelection(position(albums, "Pictures"));
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_selected_image).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // 69 matches UCrop.REQUEST_CROP.
        assertEquals(69, crop.requestCode);
        // The crop's input is the file URI of the tapped image.
        assertEquals(Uri.fromFile(blue), crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    @Test
    public void albumsLeaveOutGifsAndImagesWhoseFileIsGone() throws Exception {
        File kept = galleryImage("DCIM", "kept.png", "image/png", Color.RED, true);
        galleryImage("DCIM", "moving.gif", "image/gif", Color.GREEN, true);
        galleryImage("Pictures", "deleted.png", "image/png", Color.BLUE, false);
        ImageSelectionActivity screen = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // The gif is left out, and the Pictures row has no file, so Pictures drops out. That
        // leaves two folders: the first holds only kept.png, and the second is DCIM.
        assertEquals(2, screen.albumFolders.size());
        assertEquals(1, screen.albumFolders.get(0).mAlbumFiles.size());
        assertEquals(kept.getPath(), screen.albumFolders.get(0).mAlbumFiles.get(0).mPath);
        assertEquals("DCIM", screen.albumFolders.get(1).name);
    }

    @Test
    public void cameraCaptureGoesToTheCropAndBackDiscardsIt() throws Exception {
        // Granted again here, so the camera icon can start the capture request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ImageSelectionActivity screen = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        screen.findViewById(R.id.iv_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // Cancelling the camera crops nothing.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        // Null shows that no crop was started.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        // 2500 ms clears the click cool-down, so the second camera tap counts.
        EditorOpener.pass(2500);
        screen.findViewById(R.id.iv_camera).performClick();
        capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes its photo to the output it was given.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written at the output URI's path, as the camera would do.
        File photo = new File(output.getPath());
        writePng(photo, Color.GRAY);
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop receives the same URI the camera wrote to.
        assertEquals(output, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));

        // Back deletes the captured photo and finishes the screen.
        screen.onBackPressed();
        assertFalse(photo.exists());
        assertTrue(screen.isFinishing());
    }
}
