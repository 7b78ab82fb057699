/*
 * Checks app start-up under Robolectric in two halves: first the application object must already
 * hold its analytics instance and a non-null d.m.a.c_2.b and have logged under the "Ads" and
 * "OneSignal" tags, then a splash activity, fully set up, must wait on the paused main looper and
 * hand over to MainActivity. The two idleFor steps bracket the one-second delay: 900 ms shows
 * nothing yet, the next 100 ms crosses it.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

/** Job 1: the application sets up its libraries, the splash shows for a second and opens home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationSetsUpLibrariesAndSplashOpensHomeAfterOneSecond() {
        // Robolectric builds the application and runs its onCreate before the test, so these
        // checks see what start-up left behind; the cast fails if the manifest names another
        // application class.
        PosterApplication app = (PosterApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.analytics);
        assertNotNull(d.m.a.c_2.b);
        // ShadowLog keeps the android.util.Log calls made during this test, so a non-empty list
        // means start-up wrote at least one line under that tag.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("OneSignal").isEmpty());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper is paused by default in Robolectric, so a delayed hand-over only runs
        // when the clock is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS);
        // getNextStartedActivity pops the oldest started intent, so null means nothing was
        // launched before 900 ms, and the later call sees the first launch.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // This brings the total to exactly 1000 ms, so a hand-over delayed by more than one second
        // would fail the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
