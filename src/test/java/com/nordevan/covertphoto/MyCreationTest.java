/*
 * Robolectric tests of the saved-posters screen. The first writes two single-colour PNGs into a
 * new PosterMaker folder on external storage and opens the screen. It then checks that the posters
 * sit side by side, that sharing the first sends a content URI that reads back as that poster, and
 * that two deletes leave the empty text. The second opens the screen with no folder at all. Both
 * build the activity with setup() and read its public views directly.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevan.covertphoto.dashboard.MyCreationActivity;

import app.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Job 19: My creations shows the saved posters in a grid, shares and deletes them, or says there are none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCreationTest {

    /** Runs what the last clicks posted (Butter Knife re-enables its clicks that way) before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 90x160 bitmap filled with one colour as a lossless PNG named name in dir, so any
     * pixel, such as (10, 10) below, tells which file was read.
     */
    private static void poster(File dir, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void savedPostersShowInAGridToShareAndDelete() throws Exception {
        // Resets state kept in EditorOpener and Constants by earlier tests before this screen is
        // built.
        EditorOpener.forgetFileProviderRoots();
        Constants.posterSaved = false;
        File dir = new File(Environment.getExternalStorageDirectory(), "PosterMaker");
        // mkdirs must return true, so the folder did not exist before and holds only the two
        // posters written next.
        assertTrue(dir.mkdirs());
        poster(dir, "image_1.png", Color.RED);
        poster(dir, "image_2.png", Color.BLUE);

        MyCreationActivity mine = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView grid = mine.recyclerView;
        // The grid fills after setup; waiting for two children makes the view-holder lookups below
        // non-null.
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 2);
        assertEquals(View.GONE, mine.homeIcon.getVisibility());
        assertEquals(View.GONE, mine.textView.getVisibility());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // Equal tops and a larger left mean both posters share one row rather than stacking.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());

        first.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        // The listing order is not assumed: the first row's path comes from the activity's list,
        // and the expected colour is picked from its file name.
        String firstPath = mine.creationPaths.get(0);
        assertEquals(new File(firstPath).getName(), uri.getLastPathSegment());
        // Opening the URI through the content resolver proves it resolves to the poster's bytes,
        // not just its name.
        try (InputStream in = mine.getContentResolver().openInputStream(uri)) {
            int color = new File(firstPath).getName().equals("image_1.png") ? Color.RED : Color.BLUE;
            assertEquals(color, BitmapFactory.decodeStream(in).getPixel(10, 10));
        }

        // The file is gone at once, but the grid only drops the row after the looper runs, hence
        // the wait that follows.
        first.findViewById(R.id.iv_delete).performClick();
        assertFalse(new File(firstPath).exists());
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Deleting the last poster empties the folder and swaps the grid for the empty text.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, dir.list().length);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, mine.textView.getVisibility());
    }

    @Test
    public void noSavedFolderShowsTheEmptyText() {
        // No folder is made here, so the empty state is expected right after setup, with no
        // idling.
        MyCreationActivity mine = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.GONE, mine.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, mine.textView.getVisibility());
    }
}
