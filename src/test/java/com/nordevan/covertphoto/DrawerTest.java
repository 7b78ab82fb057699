/*
 * Checks the home screen's side drawer. The test reaches the home screen through the splash, as a
 * person would. For each row, openDrawerAndClick opens the drawer with the menu icon, taps the row
 * and returns the single intent it started. slide draws frames so the drawer's animation can
 * finish before its state is checked. Each round consumes exactly the one start it caused, so
 * every check sees only its own row's intent.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.nordevan.covertphoto.dashboard.AppStoreActivity;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.MyCreationActivity;
import com.nordevan.covertphoto.dashboard.SplashActivity;

import app.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Job 7: the menu icon opens the drawer, and each of its rows closes it and opens its place. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void menuOpensDrawerAndEachRowOpensItsPlace() throws Exception {
        AppTestSupport.serve();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock one second so the splash gets to start the next screen, which
        // is read from its started intents.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Drops any starts made during setup, so the first row's intent is the next one taken.
        shadowOf(main).clearNextStartedActivities();

        Intent intent = openDrawerAndClick(main, R.id.ll_more_app);
        assertEquals(AppStoreActivity.class.getName(), intent.getComponent().getClassName());

        // Set beforehand so the assertion after the My Creation row shows that tapping it resets
        // the flag.
        Constants.posterSaved = true;
        intent = openDrawerAndClick(main, R.id.ll_my_creation);
        assertEquals(MyCreationActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(Constants.posterSaved);

        intent = openDrawerAndClick(main, R.id.ll_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://company.example/apps/photos/privacypolicy.htm", intent.getDataString());

        intent = openDrawerAndClick(main, R.id.ll_rate_app);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constants.storeUrl, intent.getDataString());

        intent = openDrawerAndClick(main, R.id.ll_share_app);
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        // The share row wraps its ACTION_SEND intent in a chooser, so the real share intent is
        // read from EXTRA_INTENT.
        Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(Constants.storeUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Constants.appTitle, share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Taps the menu icon, checks the drawer opened, taps the row, checks it closed; returns the started intent. */
    private static Intent openDrawerAndClick(MainActivity main, int row) {
        assertTrue(main.findViewById(R.id.iv_menu).performClick());
        slide(main);
        // START is the leading edge, the left side in left-to-right layouts.
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        View view = main.findViewById(row);
        assertTrue(view.performClick());
        slide(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Takes the row's intent. The null peek that follows proves the row started one activity
        // and no more.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).peekNextStartedActivity());
        return intent;
    }

    /** Draws frames for a second, as a screen does: the drawer's slide moves on each drawn frame. */
    private static void slide(MainActivity main) {
        // A 1x1 bitmap is enough, because only the draw pass moves the slide and the pixels are
        // never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames at 16 ms each give about 960 ms of drawing and looper time. The asserts after
        // each call rely on this to see the drawer fully open or fully closed.
        for (int frame = 0; frame < 60; frame++) {
            main.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
    }
}
