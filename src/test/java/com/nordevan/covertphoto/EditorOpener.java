/*
 * Opens the poster editor the way the app does and acts on it from outside. open starts the home
 * screen against the test server, taps a poster and builds EldaVioActivity from the intent that
 * tap starts. touch, tap and tool turn finger actions into window-level events or clicks, with
 * pass advancing the looper between them. textScreen only peeks at the pending start-for-result,
 * and returnResult consumes it, so textScreen must come first.
 */
package com.nordevan.covertphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.TextStickerActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.gesture.EditableStickerLayout;

/** Opens the editor as the app does and works its views as a finger would. */
final class EditorOpener {
    private EditorOpener() {
    }

    /** Taps the poster at grid position (0 four-slots, 1 one-slot, 2 two-slots) and builds the editor it starts. */
    static EldaVioActivity open(int position) throws Exception {
        AppTestSupport.serve();
        // Cleared before the home screen is built, so no storage roots cached by an earlier test
        // are reused.
        forgetFileProviderRoots();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.posterRecy;
        // Waits until the grid has laid out a cell at the position, which first needs the poster
        // list from the server.
        AppTestSupport.idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_poster_image).performClick();
        // A one-element array lets the lambda below keep the intent it last polled.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes each start, so any intent for another screen is dropped
        // until one targets EldaVioActivity.
        AppTestSupport.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(EldaVioActivity.class.getName()));
        return Robolectric.buildActivity(EldaVioActivity.class, next[0]).setup().get();
    }

    /**
     * FileProvider keeps the storage roots it finds first in a static cache, while each test here
     * has storage of its own: a test that shares a file makes it look them up again.
     */
    static void forgetFileProviderRoots() throws Exception {
        // Reaches FileProvider's private static map by reflection. This only works while the
        // library keeps a Map field with this name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the given time pass on the main looper (the editor's clicks cool down for 2.5 s). */
    static void pass(int millis) {
        // Moves the fake clock forward and runs everything scheduled up to the new time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text stickers on the card, oldest first. */
    static List<EditableStickerLayout> stickers(EldaVioActivity editor) {
        List<EditableStickerLayout> list = new ArrayList<>();
        // Checks each child's type, so card children that are not text stickers are skipped.
        for (int i = 0; i < editor.certificateLayout.getChildCount(); i++) {
            if (editor.certificateLayout.getChildAt(i) instanceof EditableStickerLayout) {
                list.add((EditableStickerLayout) editor.certificateLayout.getChildAt(i));
            }
        }
        return list;
    }

    /** Sends a touch at (dx, dy) from the view's unturned top-left corner through the window, as the screen does. */
    static void touch(Activity activity, View view, int action, float dx, float dy, long downTime) {
        int[] at = new int[2];
        ((View) view.getParent()).getLocationInWindow(at);
        float x = at[0] + view.getLeft() + dx;
        float y = at[1] + view.getTop() + dy;
        // Every event of one gesture shares downTime, which ties them into a single touch stream.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        // Dispatched from the decor view, so parents and touch listeners see the event as they
        // would from the screen.
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // Returned to the pool that obtain took it from once dispatch is done.
        event.recycle();
    }

    /** A single tap in the middle of the view, confirmed once the double-tap time has passed. */
    static void tap(Activity activity, View view) {
        long down = SystemClock.uptimeMillis();
        touch(activity, view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, down);
        touch(activity, view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, down);
        // 400 ms is longer than the platform's 300 ms double-tap timeout, so the tap is confirmed
        // as a single tap.
        pass(400);
    }

    /** Clicks the tool at index in the edit panel's list (0 edit, 1 colour ... 7 alignment). */
    static void tool(EldaVioActivity editor, int index) {
        pass(50);
        RecyclerView list = editor.editTextRecy;
        // Cells off screen have no view holder, so the list is scrolled first and the pass lets
        // layout run before the lookup.
        list.scrollToPosition(index);
        pass(50);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.cv_main).performClick();
        pass(50);
    }

    /** The text screen the editor just started, built from its intent. */
    static TextStickerActivity textScreen(EldaVioActivity editor) {
        // Peeks instead of taking, so the start stays for returnResult to consume.
        ShadowActivity.IntentForResult started = shadowOf(editor).peekNextStartedActivityForResult();
        return Robolectric.buildActivity(TextStickerActivity.class, started.intent).setup().get();
    }

    /** Hands the finished text screen's result back to the editor. */
    static void returnResult(EldaVioActivity editor, TextStickerActivity text) {
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Delivers the text screen's result code and intent to the editor under the intent it
        // originally started.
        shadowOf(editor).receiveResult(started.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
    }
}
