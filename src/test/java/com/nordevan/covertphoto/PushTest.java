/*
 * Sends push payloads to one created extender service and reads back every notification the
 * NotificationManager holds, so counts grow across pushes within a test. payload wraps optional
 * data under key "a" in a "custom" string, beside a fixed title and alert. Image urls point at the
 * local test server, one served and one not. The tests expect a big-picture notification when the
 * image loads, and plain notifications without a picture when data is missing or the image cannot
 * be fetched.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.nordevan.covertphoto.onesignal.OneSignalNotificationExtenderService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Job 20: a push payload becomes a big-picture notification, or a plain one when that fails. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    /** One extender service, as the push SDK starts it; each push below goes to the same instance. */
    private final IntentServiceController<OneSignalNotificationExtenderService> service = Robolectric.buildIntentService(
            OneSignalNotificationExtenderService.class,
            new Intent(RuntimeEnvironment.getApplication(), OneSignalNotificationExtenderService.class)).create();

    /** Hands the payload to the extender service as the push SDK does and returns what is posted. */
    private List<Notification> push(JSONObject payload) {
        // The same intent is reused; putExtra replaces the previous payload, and handleIntent runs
        // the service's work on the test thread before returning.
        service.getIntent().putExtra("json_payload", payload.toString());
        service.handleIntent();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // This is all notifications posted so far, not just this push's, hence sizes of 1 then 2.
        return shadowOf(manager).getAllNotifications();
    }

    private static JSONObject payload(JSONObject data) throws Exception {
        JSONObject custom = new JSONObject();
        if (data != null) {
            // Without data, "custom" is an empty object, which drives the service down its no-data
            // branch.
            custom.put("a", data);
        }
        // custom goes in as a JSON string, not a nested object.
        return new JSONObject().put("title", "Push title").put("alert", "Push body").put("custom", custom.toString());
    }

    @Test
    public void payloadWithImageShowsBigPictureNotification() throws Exception {
        // The image exists on the test server, so the big-picture path is taken.
        String image = AppTestSupport.serve().baseUrl() + "posters/one-slot/image.png";
        List<Notification> posted = push(payload(new JSONObject()
                .put("image", image).put("title", "New posters").put("message", "Come and see")));

        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // The big-picture notification uses the app name as title and the alert as text, with the
        // data's title and message as big title and summary.
        assertEquals(appName, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Push body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("New posters", notification.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        assertEquals("Come and see", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertTrue(picture.getWidth() > 0);

        // The next push has data but no image: the payload is shown as it came, without the last picture.
        posted = push(payload(new JSONObject().put("title", "Plain")));
        assertEquals(2, posted.size());
        // The order of the returned list is not assumed: the notification that is not the first
        // one is the plain push.
        Notification plain = posted.get(posted.get(0) == notification ? 1 : 0);
        assertEquals("Push title", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(plain.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void failuresShowPlainNotifications() throws Exception {
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        // No additional data: the service's own fallback, the body as title over the app name.
        List<Notification> posted = push(payload(null));
        assertEquals(1, posted.size());
        assertEquals("Push body", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(appName, posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No template extra means no notification style was set at all.
        assertNull(posted.get(0).extras.getString(Notification.EXTRA_TEMPLATE));

        // An image that cannot be had: the payload is shown as it came, without a picture.
        String missing = AppTestSupport.serve().baseUrl() + "posters/none/image.png";
        posted = push(payload(new JSONObject().put("image", missing)));
        assertEquals(2, posted.size());
        // Both the no-data fallback and the failed-image push lack a picture.
        for (Notification notification : posted) {
            assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        }
    }
}
