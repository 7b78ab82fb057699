/*
 * Drives the text screen from the card editor: ADD TEXT and the EDIT tool open
 * TextStickerActivity, the test fills or leaves its field, presses one of its exits, and hands the
 * result back to the editor through returnResult. Each round then compares the editor's sticker
 * list with the template's, by count, membership, text and margins. The first test covers adding
 * twice and editing a template text; the second shows that an empty add, cancel, the back arrow
 * and the system back leave the card as it was. Time is advanced between rounds so work posted by
 * the last clicks has run before the next click.
 */
package com.nordevan.covertphoto;

import static com.nordevan.covertphoto.EditorOpener.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.TextStickerActivity;

import app.gesture.EditableStickerLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.List;

/** Job 14: the text screen adds and edits the card's text; empty text and cancel change nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextStickerTest {

    /** Runs what the last clicks posted (Butter Knife re-enables its clicks that way) before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedAndEditedTextShowsOnTheCard() throws Exception {
        EldaVioActivity editor = open(1);
        List<EditableStickerLayout> template = stickers(editor);

        editor.findViewById(R.id.IconText).performClick();
        TextStickerActivity text = textScreen(editor);
        text.inputText.setText("See you soon");
        text.findViewById(R.id.rl_add_text).performClick();
        returnResult(editor, text);
        // Time is let pass so the new sticker is laid out; the width check below relies on that.
        pass(100);

        List<EditableStickerLayout> now = stickers(editor);
        assertEquals(template.size() + 1, now.size());
        EditableStickerLayout added = now.get(now.size() - 1);
        assertEquals("See you soon", added.getTextString());
        assertTrue(added.textView.isShown());
        // A width above zero shows the sticker was measured and laid out, not only added to the
        // list.
        assertTrue(added.textView.getWidth() > 0);

        // A second ADD TEXT adds beside the first new text.
        pass(2500);
        editor.findViewById(R.id.IconText).performClick();
        text = textScreen(editor);
        text.inputText.setText("Free parking");
        text.findViewById(R.id.rl_add_text).performClick();
        returnResult(editor, text);
        now = stickers(editor);
        assertEquals(template.size() + 2, now.size());
        // The first added sticker must still be present, so a second add appends rather than
        // replacing it.
        assertTrue(now.contains(added));
        assertEquals("Free parking", now.get(now.size() - 1).getTextString());

        // Edit a template text: tap it, then EDIT opens the text screen holding its text.
        pass(2500);
        EditableStickerLayout title = template.get(0);
        tap(editor, title.textView);
        tool(editor, 0);
        text = textScreen(editor);
        // EDIT must open the screen filled with the selected sticker's current text.
        assertEquals("HAPPY BIRTHDAY", text.inputText.getText().toString());
        text.inputText.setText("HAPPY DAY");
        text.findViewById(R.id.rl_add_text).performClick();
        returnResult(editor, text);
        pass(100);

        now = stickers(editor);
        assertEquals(template.size() + 2, now.size());
        // An edit replaces the sticker: the old object leaves the list, a new one is appended last
        // and the count stays at template plus two.
        assertFalse(now.contains(title));
        EditableStickerLayout edited = now.get(now.size() - 1);
        assertEquals("HAPPY DAY", edited.getTextString());
        // The replacement must keep the old sticker's margins, so the edited text stays where it
        // was on the card.
        assertEquals(title.textParams.leftMargin, edited.textParams.leftMargin);
        assertEquals(title.textParams.topMargin, edited.textParams.topMargin);
    }

    @Test
    public void emptyTextCancelAndBackChangeNothing() throws Exception {
        EldaVioActivity editor = open(1);
        List<EditableStickerLayout> template = stickers(editor);
        EditableStickerLayout title = template.get(0);
        tap(editor, title.textView);

        // 0 is not a view id; it marks the round that presses the system back, taken in the else
        // branch.
        int[] buttons = {R.id.rl_add_text, R.id.rl_cancel, R.id.iv_back, 0};
        for (int button : buttons) {
            // There is no new tap in the loop, so the sticker is expected to stay selected after
            // each discarded edit for EDIT to open again.
            tool(editor, 0);
            TextStickerActivity text = textScreen(editor);
            // Only the ADD round blanks the field; the cancel and back rounds keep the prefilled
            // text, so their check is about discarding, not about empty input.
            if (button == R.id.rl_add_text) {
                text.inputText.setText("");
            }
            if (button == 0) {
                text.onBackPressed();
            } else {
                text.findViewById(button).performClick();
            }
            returnResult(editor, text);
            pass(2500);
            // Comparing as sets lets the order change but not membership, so nothing may be added,
            // removed or replaced, since a replaced sticker would be a new object.
            assertEquals(new HashSet<>(template), new HashSet<>(stickers(editor)));
            assertEquals("HAPPY BIRTHDAY", title.getTextString());
        }

        // A cancel leaves no mark on the next add, and ADD TEXT leaves the tapped text in place.
        editor.findViewById(R.id.IconText).performClick();
        TextStickerActivity text = textScreen(editor);
        text.inputText.setText("Later");
        text.findViewById(R.id.rl_add_text).performClick();
        returnResult(editor, text);
        // The new text comes last and the count grows by one, while the still-selected title
        // stays, so ADD TEXT adds rather than replacing the selection.
        assertEquals("Later", stickers(editor).get(stickers(editor).size() - 1).getTextString());
        assertEquals(template.size() + 1, stickers(editor).size());
        assertTrue(stickers(editor).contains(title));
    }
}
