// Stand-in for OneSignal's NotificationExtenderService (shrunk to d.l.M) with its OverrideSettings
// (a_2). Started with an intent carrying the push payload as OneSignal hands it over (extra
// "json_payload": the push's JSON with "title", "alert" and "custom", whose "a" is the additional
// data), it calls a(ya) on a worker thread. a(a_2) builds the notification from the payload through
// the settings' extender and posts it with NotificationManager. When a(ya) returns false and shows
// nothing itself, the payload is shown as it came.
package d.l;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class M extends IntentService {
    private static final String CHANNEL_ID = "fcm_fallback_notification_channel";
    private ya current;
    private boolean displayed;

    public M() {
        super("NotificationExtenderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra("json_payload");
        if (json == null) {
            return;
        }
        try {
            JSONObject payload = new JSONObject(json);
            JSONObject custom = new JSONObject(payload.optString("custom", "{}"));
            current = new ya(new ya.Payload(payload.optString("title", null), payload.optString("alert", null),
                    custom.optJSONObject("a")));
        } catch (JSONException e) {
            Log.e("OneSignal", "bad payload", e);
            return;
        }
        displayed = false;
        if (!a(current) && !displayed) {
            a(new a_2());
        }
    }

    // onNotificationProcessing
    protected abstract boolean a(ya receivedResult);

    // displayNotification
    protected va a(a_2 settings) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Miscellaneous",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(current.a.d)
                .setContentText(current.a.e)
                .setSmallIcon(getApplicationInfo().icon)
                .setAutoCancel(true);
        if (settings.a != null) {
            builder = settings.a.extend(builder);
        }
        int id = new Random().nextInt();
        manager.notify(id, builder.build());
        displayed = true;
        return new va(id);
    }

    // OverrideSettings
    public static final class a_2 {
        public NotificationCompat.Extender a;
    }
}
