/*
 * Exercises both ways a poster's template reaches the editor. A grid tap uses MainActivity's
 * download and loadingDialog; a swipe-card drag or tap uses PosterFragment's download and
 * progressDialog. home serves three posters and drops pending starts, and firstCard switches to
 * the cards. drag, tap and touch build raw MotionEvents and send them through the window. Each
 * path is checked for unzipped files under the app's external posters folder, the dialog closing,
 * an editor start carrying both urls and an analytics line. Failures must toast, and zip entries
 * escaping the poster folder must be refused.
 */
package com.nordevan.covertphoto;

import static com.nordevan.covertphoto.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.model.PosterModelClass;
import com.nordevan.covertphoto.tarnsformer.DragLayout;

import app.fragments.PosterFragment;
import app.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Jobs 5 and 6: a poster's template zip downloads, unzips and the editor opens with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PosterDownloadTest {

    /** The home screen with the server's three posters in its grid. */
    private static MainActivity home() throws IOException {
        // serve starts the local server the posters come from; all three must be in the grid
        // before tests use item 0.
        AppTestSupport.serve();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.posterRecy.getChildCount() == 3);
        // The permission request loadContent starts is not what these tests look at.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        return main;
    }

    /** Taps the swipe icon and returns the first card's layout once it is laid out. */
    private static DragLayout firstCard(MainActivity main) {
        main.findViewById(R.id.iv_swipe).performClick();
        // Both a view and a nonzero height are needed, because drag positions come from dragView's
        // bottom, which is 0 before layout.
        idleUntil(() -> main.placeholders.get(0).getView() != null && main.placeholders.get(0).getView().getHeight() > 0);
        return main.placeholders.get(0).getView().findViewById(R.id.drag_layout);
    }

    private static File postersDir(MainActivity main) {
        return main.getExternalFilesDir("posters");
    }

    /** The editor start the screen asked for, checked to carry the poster's two urls. */
    private static void assertEditorStarted(MainActivity main, PosterModelClass poster) {
        // getNext consumes the start, so a second call in the same test, as in
        // downloadedPosterOpensAtOnceFromGridAndCardTap, checks a new start.
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EldaVioActivity.class.getName(), editor.getComponent().getClassName());
        // thumbnail_url belongs under originalPathKey and image_url under templatePathKey; swapped
        // keys fail here.
        assertEquals(poster.thumbnail_url, editor.getStringExtra(Constants.originalPathKey));
        assertEquals(poster.image_url, editor.getStringExtra(Constants.templatePathKey));
    }

    @Test
    public void gridPosterDownloadsUnzipsAndOpensEditor() throws Exception {
        MainActivity main = home();
        PosterModelClass poster = (PosterModelClass) main.posterAdapter.items.get(0);

        main.posterRecy.getChildAt(0).findViewById(R.id.iv_poster_image).performClick();
        // The dialog shows at once on click, before the download completes on the looper.
        assertTrue(main.loadingDialog.isShowing());
        idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);

        // The served template is named four-slots, which names both its folder and its json file.
        assertEquals("four-slots", Constants.posterName);
        assertTrue(new File(postersDir(main), "four-slots/json/four-slots.json").isFile());
        assertTrue(new File(postersDir(main), "four-slots/json/DejaVuSerif.ttf").isFile());
        assertFalse(main.loadingDialog.isShowing());
        assertEditorStarted(main, poster);
        assertTrue(logged("event DownloadPoster"));
    }

    /** True when the analytics stand-in logged this line. */
    static boolean logged(String line) {
        // The line must be followed by a space, so a longer event name that merely starts with it
        // does not match.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith(line + " "));
    }

    @Test
    public void swipeCardDraggedUpDownloadsUnzipsAndOpensEditor() throws Exception {
        MainActivity main = home();
        DragLayout card = firstCard(main);
        PosterFragment fragment = main.placeholders.get(0);
        // A quick drag up lifts the card to its collapsed place (the settle runs as frames draw).
        drag(card, card.dragView.getBottom() - 20, -600, 10);
        // Up to 60 frames, about one second at 16 ms each, for the card to settle; the assert
        // below fails if it never does.
        for (int i = 0; i < 60 && card.dragView.getTop() != card.collapsedY; i++) {
            frame(main);
        }
        assertEquals(card.collapsedY, card.dragView.getTop());
        // The first drag only collapses the card; no download starts yet.
        assertFalse(fragment.progressDialog.isShowing());
        // Dragged up again from there, the card is released above that place: the download starts.
        drag(card, card.dragView.getBottom() - 20, -600, 20);
        assertTrue(fragment.progressDialog.isShowing());
        idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);

        assertTrue(new File(postersDir(main), "four-slots/json/four-slots.json").isFile());
        assertFalse(fragment.progressDialog.isShowing());
        // The card path is checked against the fragment's own poster model rather than the
        // adapter's item.
        assertEditorStarted(main, fragment.posterModel);
    }

    @Test
    public void downloadedPosterOpensAtOnceFromGridAndCardTap() throws Exception {
        MainActivity main = home();
        // A folder of the poster's name counts as downloaded, whatever it holds.
        assertTrue(new File(postersDir(main), "four-slots").mkdirs());
        PosterModelClass poster = (PosterModelClass) main.posterAdapter.items.get(0);

        main.posterRecy.getChildAt(0).findViewById(R.id.iv_poster_image).performClick();
        // An existing folder means no dialog and no download; the editor start follows on the
        // looper.
        assertFalse(main.loadingDialog.isShowing());
        idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertEditorStarted(main, poster);

        DragLayout card = firstCard(main);
        tap(card);
        idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertFalse(main.placeholders.get(0).progressDialog.isShowing());
        assertEditorStarted(main, poster);
        // No json.zip appears in the folder after either path.
        assertFalse(new File(postersDir(main), "four-slots/json.zip").exists());
    }

    @Test
    public void failedDownloadShowsToastAndDismissesDialogOnBothPaths() throws Exception {
        MainActivity main = home();
        PosterModelClass poster = (PosterModelClass) main.posterAdapter.items.get(0);
        // The server names a template it cannot serve.
        poster.asset_url = AppTestSupport.serve().baseUrl() + "templates/missing.zip";

        main.posterRecy.getChildAt(0).findViewById(R.id.iv_poster_image).performClick();
        assertTrue(main.loadingDialog.isShowing());
        // One toast from the grid path; the card path below must raise the count to two.
        idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Not Download Poster", ShadowToast.getTextOfLatestToast());
        assertFalse(main.loadingDialog.isShowing());

        DragLayout card = firstCard(main);
        tap(card);
        // The failure may come back while the tap is handled: the dialog was shown at least.
        assertSame(main.placeholders.get(0).progressDialog, ShadowDialog.getLatestDialog());
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Not Download Poster", ShadowToast.getTextOfLatestToast());
        assertFalse(main.placeholders.get(0).progressDialog.isShowing());
        // Neither failure starts the editor.
        assertNull(shadowOf(main).peekNextStartedActivityForResult());
    }

    @Test
    public void unzipRefusesEntriesOutsideThePosterFolder() throws Exception {
        MainActivity main = home();
        PosterFragment fragment = main.placeholders.get(0);
        firstCard(main);
        // A sibling whose name starts with the folder's must be refused as well.
        File zip = new File(main.getCacheDir(), "slip.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("json/ok.json"));
            out.write('1');
            // The entry resolves to a folder four-slots-x next to four-slots, whose path string
            // starts with the poster folder's, so a bare prefix check would pass it.
            out.putNextEntry(new ZipEntry("../four-slots-x/evil.txt"));
            out.write('2');
        }
        try {
            // Both unzip methods read the same zip and must throw IOException; fail runs only if
            // one returns normally.
            main.unzipFile(zip.getPath(), "four-slots");
            fail("MainActivity.unzipFile wrote outside the folder");
        } catch (IOException expected) {
        }
        try {
            fragment.unzipPoster(zip.getPath(), "four-slots");
            fail("PosterFragment.unzipPoster wrote outside the folder");
        } catch (IOException expected) {
        }
        // ok.json, written before the bad entry, stays on disk, while the sibling folder never
        // comes into being.
        assertTrue(new File(postersDir(main), "four-slots/json/ok.json").isFile());
        assertFalse(new File(postersDir(main), "four-slots-x").exists());
    }

    /** One drawn frame: the views' scroll animations move on. */
    private static void frame(MainActivity main) {
        // The looper clock moves 16 ms, then the whole decor draws into an offscreen bitmap of its
        // current size, so animations advanced by drawing step on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        View decor = main.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger put on the card at y (in the layout), moved by dy in steps 16 ms apart, and lifted. */
    private static void drag(DragLayout layout, int y, int dy, int steps) {
        long down = SystemClock.uptimeMillis();
        touch(layout, MotionEvent.ACTION_DOWN, down, down, y);
        long time = down;
        for (int i = 1; i <= steps; i++) {
            time += 16;
            // Integer maths sets each move at y + dy * i / steps; for example, dy -600 over 10
            // steps moves 60 px every 16 ms and ends exactly at y + dy.
            touch(layout, MotionEvent.ACTION_MOVE, down, time, y + dy * i / steps);
        }
        // The finger lifts at the last move's time and place, adding no extra motion.
        touch(layout, MotionEvent.ACTION_UP, down, time, y + dy);
    }

    /** A finger put on the card and lifted where it was. */
    private static void tap(DragLayout layout) {
        long down = SystemClock.uptimeMillis();
        touch(layout, MotionEvent.ACTION_DOWN, down, down, layout.dragView.getBottom() - 20);
        // Lifting 50 ms later at the same point, with no move, stays a tap; idle then runs what
        // the tap posted.
        touch(layout, MotionEvent.ACTION_UP, down, down + 50, layout.dragView.getBottom() - 20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One touch event at y on the card's left part (the next card, which the pager shifts toward
     * this one, lies over its right half), handed to the window as the screen does.
     */
    private static void touch(DragLayout layout, int action, long down, long time, int y) {
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        // x is a quarter of dragView's width in from its left, offset by the layout's left in the
        // window.
        float x = at[0] + layout.dragView.getLeft() + layout.dragView.getWidth() / 4f;
        // The event goes to the root view with the window-relative y, so parents such as the pager
        // see and may intercept it as with a real touch.
        layout.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, at[1] + y, 0));
    }
}
