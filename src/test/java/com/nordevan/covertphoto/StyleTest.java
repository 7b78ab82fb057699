/*
 * Drives the card editor under Robolectric with native graphics and a fixed 360x640 dp xhdpi
 * screen, so pixel margins and sizes come out the same on every run. Each test opens a template
 * through the static EditorOpener helpers and selects its first text sticker by tapping its
 * TextView. It then picks tools by index and works the fragment placed in the bottom container,
 * asserting on the sticker's TextView or on the sticker layout itself. The first test runs its
 * steps in order on one sticker, so each later step starts from the state the earlier ones left.
 */
package com.nordevan.covertphoto;

import static com.nordevan.covertphoto.EditorOpener.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

import app.fragments.FontColorFragment;
import app.fragments.FontStyleFragment;
import app.fragments.OpacityFragment;
import app.fragments.RotationFragment;
import app.fragments.ShadowFragment;
import app.gesture.EditableStickerLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the edit panel's tools style, move and delete the tapped text sticker; zoom and its lower limit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StyleTest {

    /**
     * The casts that follow assume the tool just picked put that fragment class in the container;
     * a mismatch fails with ClassCastException rather than an assertion.
     */
    private static Fragment panel(EldaVioActivity editor) {
        return editor.getSupportFragmentManager().findFragmentById(R.id.fragmentLayoutBottom);
    }

    /** Runs what the last clicks posted (Butter Knife re-enables its clicks that way) before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolsStyleMoveAndDeleteTheTappedText() throws Exception {
        EldaVioActivity editor = open(1);
        EditableStickerLayout title = stickers(editor).get(0);
        TextView text = title.textView;

        // Selecting a text is expected to swap the bottom area: the tool panel shows and lowerBG
        // hides, and deselecting later reverses both.
        tap(editor, text);
        assertSame(title, editor.selectedSticker);
        assertEquals(View.VISIBLE, editor.fragmentLayout.getVisibility());
        assertEquals(View.GONE, editor.lowerBG.getVisibility());

        // Colour: the panel opens on the colour swatches; the third is #F44336.
        pass(50);
        ((FontColorFragment) panel(editor)).recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The colour is compared as a full ARGB int, so the swatch must apply an opaque colour.
        assertEquals(0xFFF44336, text.getCurrentTextColor());

        // The fragment is fetched again after every tool switch, because the container then holds
        // a different fragment.
        tool(editor, 2);
        RotationFragment rotation = (RotationFragment) panel(editor);
        rotation.seekClock.setProgress(30);
        // The two seek bars each set the rotation; the test expects 40 after the first and -30
        // after the second.
        assertEquals(40f, text.getRotation(), 0f);
        rotation.seekEntry.setProgress(20);
        assertEquals(-30f, text.getRotation(), 0f);

        tool(editor, 4);
        // Time is let pass so the font list can lay out; findViewHolderForAdapterPosition returns
        // null for a row not yet bound.
        pass(50);
        View font = ((FontStyleFragment) panel(editor)).recyclerView.findViewHolderForAdapterPosition(0).itemView;
        font.findViewById(R.id.fontBg).performClick();
        // assertSame compares the Typeface objects themselves, so the sticker must receive the
        // very instance the row shows, not merely an equal font.
        assertSame(((TextView) font.findViewById(R.id.font_st)).getTypeface(), text.getTypeface());

        tool(editor, 5);
        ((ShadowFragment) panel(editor)).shadowSeek.setProgress(50);
        // One seek bar value drives both the shadow radius and its x offset, with the colour
        // expected to be opaque black.
        assertEquals(10f, text.getShadowRadius(), 0f);
        assertEquals(10f, text.getShadowDx(), 0f);
        assertEquals(0xFF000000, text.getShadowColor());

        tool(editor, 6);
        ((OpacityFragment) panel(editor)).opacitySeekBar.setProgress(51);
        // The alpha is read from the sticker layout, not its TextView; the expected 0.2 equals
        // 51/255.
        assertEquals(0.2f, title.getAlpha(), 0.001f);

        // Moving: the alignment arrows step 5 px, a finger drags it along with its icons.
        tool(editor, 7);
        // The starting margins come from getTextParams(); each arrow click must move exactly 5 px
        // and the opposite arrows must land back on left and top.
        FrameLayout.LayoutParams at = title.getTextParams();
        int left = at.leftMargin;
        int top = at.topMargin;
        editor.findViewById(R.id.onMoveRight).performClick();
        editor.findViewById(R.id.onMoveBottom).performClick();
        assertEquals(left + 5, title.getTextParams().leftMargin);
        assertEquals(top + 5, title.getTextParams().topMargin);
        editor.findViewById(R.id.onMoveLeft).performClick();
        editor.findViewById(R.id.onMoveTop).performClick();
        assertEquals(left, title.getTextParams().leftMargin);
        assertEquals(top, title.getTextParams().topMargin);
        // All four events share this down time, so they form one gesture: down at the text's
        // centre, two moves, then up 60 px right and 80 px down from it.
        long down = SystemClock.uptimeMillis();
        float x = text.getWidth() / 2f;
        float y = text.getHeight() / 2f;
        touch(editor, text, MotionEvent.ACTION_DOWN, x, y, down);
        touch(editor, text, MotionEvent.ACTION_MOVE, x + 30, y + 40, down);
        touch(editor, text, MotionEvent.ACTION_MOVE, x + 60, y + 80, down);
        touch(editor, text, MotionEvent.ACTION_UP, x + 60, y + 80, down);
        pass(50);
        // The margins must grow by the finger's full travel, 60 and 80 px, and the first icon must
        // stay iconSize px up and to the left of the text so it follows the drag.
        assertEquals(left + 60, ((FrameLayout.LayoutParams) text.getLayoutParams()).leftMargin);
        assertEquals(top + 80, ((FrameLayout.LayoutParams) text.getLayoutParams()).topMargin);
        FrameLayout.LayoutParams icon = (FrameLayout.LayoutParams) title.firstIcon.getLayoutParams();
        assertEquals(left + 60 - title.iconSize, icon.leftMargin);
        assertEquals(top + 80 - title.iconSize, icon.topMargin);

        // Tapping the card away from the text clears the selection.
        touch(editor, editor.addFrame, MotionEvent.ACTION_DOWN, 5, 5, SystemClock.uptimeMillis());
        // A single ACTION_DOWN on the card frame away from the text must clear the selection,
        // bring back lowerBG, hide the panel and hide the sticker's icon.
        assertNull(editor.selectedSticker);
        assertEquals(View.VISIBLE, editor.lowerBG.getVisibility());
        assertEquals(View.GONE, editor.fragmentLayout.getVisibility());
        assertEquals(View.GONE, title.firstIcon.getVisibility());

        // Deleting: tap it again, then DELETE takes it off the card.
        tap(editor, text);
        // Delete acts on the current selection, which is why the text is tapped again first.
        editor.findViewById(R.id.cv_delete_view).performClick();
        assertFalse(stickers(editor).contains(title));
        // The sticker must be both dropped from the stickers list and detached from its parent
        // view; either alone fails here.
        assertNull(title.getParent());
        assertEquals(View.VISIBLE, editor.lowerBG.getVisibility());
    }

    @Test
    public void zoomInThenOutStopsAtTheTextsOwnSize() throws Exception {
        EldaVioActivity editor = open(1);
        EditableStickerLayout title = stickers(editor).get(0);
        tap(editor, title.textView);
        tool(editor, 3);
        View in = editor.findViewById(R.id.zoominSticker);
        View out = editor.findViewById(R.id.zoomoutSticker);

        // From the starting scale of 1, two zoom-ins are expected to reach 1.4, so two zoom-outs
        // return exactly to 1 without a toast.
        in.performClick();
        in.performClick();
        assertEquals(1.4f, title.getScaleY(), 0.001f);
        out.performClick();
        out.performClick();
        // ShadowToast counts only this test's toasts, so 0 shows neither of the first two
        // zoom-outs hit the limit.
        assertEquals(0, ShadowToast.shownToastCount());
        // A third zoom-out would go below 1, so the scale must stay at 1 on both axes and the
        // limit toast must be shown instead.
        out.performClick();
        assertEquals(1f, title.getScaleX(), 0.001f);
        assertEquals(1f, title.getScaleY(), 0.001f);
        assertEquals("Maximum Zoomout Limit Reached", ShadowToast.getTextOfLatestToast());
    }
}
