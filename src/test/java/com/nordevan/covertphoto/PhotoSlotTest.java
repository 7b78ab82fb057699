/*
 * Takes one editor slot through the whole picking chain. A red PNG is placed in the gallery, and
 * the third slot's icon starts the selection screen, where the single thumbnail is tapped. The
 * crop and filter screens are each built from the intent that started them, and their results are
 * handed back by hand. The order is crop to selection, filter to selection, then selection to
 * editor. The end check is that only the third slot shows a red bitmap and the editor marks that
 * it has a poster image.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.ImageFilterActivity;
import com.nordevan.covertphoto.dashboard.ImageSelectionActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Job 11: the slot icon leads through picking, cropping and filtering an image, and the slot shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoSlotTest {

    /** Lets Butter Knife's click debounce re-enable itself, or the next test's first bound click is dropped. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the slot's bitmap, or null when it holds no drawable or one that is not a
     * BitmapDrawable, so empty slots can be checked with assertNull.
     */
    private static Bitmap shown(ImageView slot) {
        return slot.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) slot.getDrawable()).getBitmap() : null;
    }

    @Test
    public void slotIconPickCropFilterAndTheSlotShowsTheImage() throws Exception {
        // Poster index 0 is opened, and exactly one gallery image exists, so the selection grid
        // has one item.
        EldaVioActivity editor = EditorOpener.open(0);
        ImageSelectionTest.galleryImage("DCIM", "red.png", "image/png", Color.RED, true);

        // removeImage3 is the third slot's icon; the view checked afterwards for the picture is
        // iv3.
        editor.removeImage3.performClick();
        ShadowActivity.IntentForResult pick = EditorOpenTest.started(editor, ImageSelectionActivity.class);
        ImageSelectionActivity selection = Robolectric.buildActivity(ImageSelectionActivity.class, pick.intent).setup().get();
        AppTestSupport.idleUntil(() -> selection.imageListRecyclerView.getChildCount() == 1);
        selection.imageListRecyclerView.getChildAt(0).findViewById(R.id.iv_selected_image).performClick();

        // Each started screen runs for real and its result goes back to the screen that started it.
        ShadowActivity.IntentForResult crop = EditorOpenTest.started(selection, UCropActivity.class);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop result must reach the selection screen before the filter start is looked for,
        // since the test expects that start only after crop returns.
        shadowOf(selection).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ShadowActivity.IntentForResult filter = EditorOpenTest.started(selection, ImageFilterActivity.class);
        ImageFilterActivity filterScreen = Robolectric.buildActivity(ImageFilterActivity.class, filter.intent).setup().get();
        // Done is pressed only once the filter screen has loaded its image, so its result carries
        // a picture.
        AppTestSupport.idleUntil(() -> filterScreen.imageView.getDrawable() != null);
        filterScreen.findViewById(R.id.cv_done).performClick();
        shadowOf(selection).receiveResult(filter.intent, shadowOf(filterScreen).getResultCode(), shadowOf(filterScreen).getResultIntent());
        // The filter result makes the selection screen finish, having set the result the editor
        // then receives.
        assertTrue(selection.isFinishing());
        shadowOf(editor).receiveResult(pick.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());

        Bitmap slot = shown(editor.iv3);
        assertNotNull(slot);
        // The centre pixel is checked with margins (red above 240, green and blue below 16), so
        // small colour shifts from cropping and filtering still pass.
        int centre = slot.getPixel(slot.getWidth() / 2, slot.getHeight() / 2);
        assertTrue(Color.red(centre) > 240 && Color.green(centre) < 16 && Color.blue(centre) < 16);
        // The other three slots stay empty: the result went to slot three only.
        assertNull(shown(editor.iv1));
        assertNull(shown(editor.iv2));
        assertNull(shown(editor.iv4));
        assertTrue(editor.hasPosterImage);
    }
}
