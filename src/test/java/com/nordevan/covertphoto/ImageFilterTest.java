/*
 * Tests the filter screen on a flat-colour image. openFilter writes a 60x40 PNG, starts
 * ImageFilterActivity with its path under cropImageKey, and waits for the main image and the
 * previews. Native graphics mode is used so that filters change real pixels. The tests compare
 * middle pixels through centre and assertNear rather than whole bitmaps. The second test checks
 * that filters start from the original, so repeated or switched taps do not compound.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevan.covertphoto.dashboard.ImageFilterActivity;

import app.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Job 13: filter previews, applying one, and saving filter.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageFilterTest {

    /** Lets Butter Knife's click debounce re-enable itself, or the next test's first bound click is dropped. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
    /**
     * One flat colour, so any pixel of the image stands for all of it.
     */
    private static final int COLOUR = Color.rgb(90, 140, 200);

    /** Opens the filter screen on a cropped image, as the crop result does, and waits for the image to show. */
    private static ImageFilterActivity openFilter() throws Exception {
        File cropped = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop.png");
        // Writes a 60x40 PNG of one colour.
        ImageSelectionTest.writePng(cropped, COLOUR);
        Intent intent = new Intent().putExtra(Constants.cropImageKey, cropped.getPath());
        ImageFilterActivity screen = Robolectric.buildActivity(ImageFilterActivity.class, intent).setup().get();
        // The test reads preview cells 0 and 2, so more than two cells must be laid out as well as
        // the main image.
        AppTestSupport.idleUntil(() -> screen.imageView.getDrawable() != null && screen.filterRecyclerView.getChildCount() > 2);
        return screen;
    }

    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The middle pixel, for example (30, 20) in a 60x40 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The full image is filtered in RGB 565, so its colour may differ from the preview's by the lost low bits. */
    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red. Alpha is not compared.
        for (int shift = 0; shift < 24; shift += 8) {
            // A delta of 8 covers RGB 565 rounding: red and blue keep 5 bits, steps of 8, and
            // green keeps 6 bits, steps of 4.
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 8);
        }
    }

    @Test
    public void previewsApplyAFilterAndDoneSavesFilterPng() throws Exception {
        ImageFilterActivity screen = openFilter();
        RecyclerView row = screen.filterRecyclerView;
        // 15 entries, with the unfiltered original at place 0.
        assertEquals(15, row.getAdapter().getItemCount());
        ImageView original = row.getChildAt(0).findViewById(R.id.iv_filter_image);
        ImageView overlay = row.getChildAt(2).findViewById(R.id.iv_filter_image);
        // Previews are scaled to 160 px wide.
        assertEquals(160, ((BitmapDrawable) original.getDrawable()).getBitmap().getWidth());
        // Cell 2 must differ from the original, otherwise applying it could not be seen.
        assertNotEquals(centre(original), centre(overlay));

        row.getChildAt(2).performClick();
        int filtered = centre(screen.imageView);
        // Only near, not equal, because the full image goes through RGB 565.
        assertNear(centre(overlay), filtered);

        screen.findViewById(R.id.cv_done).performClick();
        // The screen reports result code 100, with the saved path in the filter_image extra.
        assertEquals(100, shadowOf(screen).getResultCode());
        String path = shadowOf(screen).getResultIntent().getStringExtra("filter_image");
        assertEquals(new File(screen.getExternalFilesDir("posters"), "filter.png").getPath(), path);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Exact equality, because PNG keeps the filtered pixels without loss.
        assertEquals(filtered, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void filtersDoNotStackAndTheShownOneIsNotReapplied() throws Exception {
        ImageFilterActivity screen = openFilter();
        RecyclerView row = screen.filterRecyclerView;
        row.getChildAt(2).performClick();
        Bitmap first = ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap();
        row.getChildAt(2).performClick();
        // The same bitmap object is shown, so tapping the filter already shown does no new work.
        assertSame(first, ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap());

        row.getChildAt(0).performClick();
        int restored = centre(screen.imageView);
        // Converted to RGB 565 like the full-size path, so restoring the original must match it
        // exactly. Any pixel will do for a flat image.
        Bitmap plain = ImageFilterActivity.originalBitmap.copy(Bitmap.Config.RGB_565, false);
        assertEquals(plain.getPixel(0, 0), restored);
    }
}
