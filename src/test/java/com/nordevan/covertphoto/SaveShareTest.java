/*
 * Drives the editor for poster 1 through showing the original poster, saving the poster card as a
 * PNG in the PosterMaker folder, sharing it through a chooser, a save that cannot write, and the
 * click cool-down. fillSlot puts a photo in slot one by returning a filter result directly. saved
 * lists the output folder, and started waits for a start matching a class name or an action.
 * Between clicks that must both count, tests call pass(2500), since clicks closer than 2.5 seconds
 * are dropped, as the last test shows.
 */
package com.nordevan.covertphoto;

import static com.nordevan.covertphoto.EditorOpener.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.MyCreationActivity;
import com.nordevan.covertphoto.dashboard.TextStickerActivity;

import app.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Jobs 16-18: the original poster, saving the card to a PNG, sharing it; the clicks' cool-down. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SaveShareTest {

    /** Puts a red photo in the first slot through the slot icon and the result the filter screen sends. */
    private static void fillSlot(EldaVioActivity editor) throws Exception {
        // The slot click must request code 100; its result is built by hand with RESULT_OK and a
        // "filter_image" path, skipping the selection and filter screens.
        editor.findViewById(R.id.iv_remove1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        Bitmap red = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File photo = new File(editor.getCacheDir(), "filter.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("filter_image", photo.getPath()));
        AppTestSupport.idleUntil(() -> editor.posterImage.getDrawable() != null);
        // The 2500 ms let the cool-down from the slot click run out, so the test's next click
        // counts.
        pass(2500);
    }

    private static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "PosterMaker").listFiles();
        // listFiles gives null when the folder is missing or is a plain file; an empty array keeps
        // length checks simple.
        return files == null ? new File[0] : files;
    }

    private static Intent started(Activity activity, String what) {
        Intent[] next = new Intent[1];
        // Starts are consumed one by one, and non-matching ones are dropped, until one matches by
        // class name, or by action when it has no component. The one-element array carries the
        // match out of the lambda.
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && what.equals(next[0].getComponent() != null ? next[0].getComponent().getClassName() : next[0].getAction()));
        return next[0];
    }

    /** Runs what the last clicks posted (Butter Knife re-enables its clicks that way) before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void originalPosterShowsAndGoesBack() throws Exception {
        EldaVioActivity editor = open(1);
        editor.findViewById(R.id.iv_see_poster).performClick();
        assertEquals(View.VISIBLE, editor.originalPosterImage.getVisibility());
        assertEquals(View.GONE, editor.mainLayout.getVisibility());
        AppTestSupport.idleUntil(() -> editor.originalPosterImage.getDrawable() != null);

        editor.findViewById(R.id.iv_hidden_view).performClick();
        assertEquals(View.VISIBLE, editor.mainLayout.getVisibility());
        assertEquals(View.GONE, editor.originalPosterImage.getVisibility());
        assertEquals(View.GONE, editor.hiddenView.getVisibility());

        pass(50);
        editor.findViewById(R.id.iv_see_poster).performClick();
        // The first back closes the original-poster view and stays; only the second back finishes
        // the editor.
        editor.onBackPressed();
        assertEquals(View.VISIBLE, editor.mainLayout.getVisibility());
        assertEquals(View.GONE, editor.originalPosterImage.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesTheCardToPngAndOpensMyCreations() throws Exception {
        EldaVioActivity editor = open(1);
        editor.findViewById(R.id.iv_save).performClick();
        // Saving with an empty slot only toasts and writes no file.
        assertEquals("Please select image...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
        pass(2500);

        fillSlot(editor);
        editor.findViewById(R.id.iv_save).performClick();
        Intent creations = started(editor, MyCreationActivity.class.getName());
        assertEquals("Save Poster Successfully...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().length);
        assertTrue(saved()[0].getName().endsWith(".png"));
        Bitmap card = BitmapFactory.decodeFile(saved()[0].getPath());
        // The PNG has exactly the card layout's size, and the pixel at (width / 2, height / 4) is
        // the red photo's.
        assertEquals(editor.certificateLayout.getWidth(), card.getWidth());
        assertEquals(editor.certificateLayout.getHeight(), card.getHeight());
        assertEquals(Color.RED, card.getPixel(card.getWidth() / 2, card.getHeight() / 4));

        // The creations screen is built from the very intent the save started and lists the one
        // saved poster.
        MyCreationActivity mine = Robolectric.buildActivity(MyCreationActivity.class, creations).setup().get();
        assertEquals(1, mine.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mine.homeIcon.getVisibility());
        mine.homeIcon.performClick();
        Intent home = shadowOf(mine).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal CLEAR_TASK | NEW_TASK exactly, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void shareSavesFirstThenOffersThePosterInTheShareSheet() throws Exception {
        EldaVioActivity editor = open(1);
        fillSlot(editor);
        editor.findViewById(R.id.iv_share).performClick();
        Intent chooser = started(editor, Intent.ACTION_CHOOSER);
        // Sharing saves first: one PNG exists by the time the chooser appears.
        assertEquals(1, saved().length);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content URI from the app's provider, readable through the resolver as
        // the saved card.
        assertEquals("com.nordevan.covertphoto.provider", uri.getAuthority());
        try (InputStream in = editor.getContentResolver().openInputStream(uri)) {
            Bitmap shared = BitmapFactory.decodeStream(in);
            assertEquals(editor.certificateLayout.getWidth(), shared.getWidth());
        }
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(Constants.storeUrl));

        // Once saved, sharing again offers the same file without saving another.
        pass(2500);
        editor.findViewById(R.id.iv_share).performClick();
        Intent again = started(editor, Intent.ACTION_CHOOSER);
        // The second share reuses the first URI, and the folder still holds one file.
        assertEquals(uri, again.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, saved().length);
    }

    @Test
    public void failedSaveWhileSharingOffersNothing() throws Exception {
        EldaVioActivity editor = open(1);
        fillSlot(editor);
        // A file where the saved folder should be: the save cannot write the PNG.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PosterMaker").createNewFile());
        editor.findViewById(R.id.iv_share).performClick();
        // posterPath starts null; the wait ends once the share has set it, and the failure leaves
        // it an empty string.
        AppTestSupport.idleUntil(() -> editor.posterPath != null);
        pass(500);
        assertEquals("", editor.posterPath);
        // Every start made so far is consumed; none may be a chooser.
        for (Intent next; (next = shadowOf(editor).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, next.getAction());
        }
    }

    @Test
    public void clicksCoolDownForTwoAndAHalfSeconds() throws Exception {
        EldaVioActivity editor = open(1);
        editor.findViewById(R.id.iv_save).performClick();
        // The first click only toasts, since the slot is empty.
        assertEquals(1, ShadowToast.shownToastCount());
        pass(50);
        // These clicks come 50 ms and, for share, 2450 ms after the first, all inside the
        // cool-down: no toast, no start and no posterPath.
        editor.findViewById(R.id.iv_save).performClick();
        editor.findViewById(R.id.IconText).performClick();
        pass(2400);
        editor.findViewById(R.id.iv_share).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertNull(editor.posterPath);

        pass(100);
        // At 2550 ms after the first click the cool-down is over, so the text icon opens the
        // sticker screen.
        editor.findViewById(R.id.IconText).performClick();
        assertEquals(TextStickerActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
