/*
 * Gives every test the same starting state and a way to wait. serve starts one PosterServer per
 * JVM, points the three VideoMotionClient URL fields at it and grants the app's permissions.
 * idleUntil runs the main looper in a poll loop until a condition holds. Tests call serve before
 * building any activity or client, so that the code under test reaches this server.
 */
package com.nordevan.covertphoto;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.nordevan.covertphoto.service.VideoMotionClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.PosterServer;

/** What the tests share: the server stand-in on a loopback port, the granted permissions, waiting. */
public final class AppTestSupport {
    /**
     * Kept for the whole JVM, so only the first serve call opens a port and later tests reuse it.
     */
    private static PosterServer server;

    private AppTestSupport() {
    }

    /** Starts the server once per test JVM, points the app's client at it and grants the permissions. */
    public static PosterServer serve() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port, which baseUrl then reports.
            server = PosterServer.start(0);
        }
        // Reassigned on every call, not just the first, so each test starts with the client
        // pointed at this server.
        VideoMotionClient.BASE_URL = server.baseUrl();
        VideoMotionClient.BASE_URL_FOR_FRAME = server.baseUrl();
        VideoMotionClient.APP_CENTER_URL = server.baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return server;
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static void idleUntil(BooleanSupplier condition) {
        // Measured in wall-clock time, because the awaited work runs on real threads and not on
        // the looper's fake clock.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idles before checking, so a condition already met by posted callbacks passes without
            // sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The pause gives background threads time to post their results before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
