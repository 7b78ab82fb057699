// Stand-in for OneSignal's OSNotificationReceivedResult (shrunk to d.l.ya): the received payload (a)
// with its title (d), body (e) and additional data (f).
package d.l;

import org.json.JSONObject;

public final class ya {
    public final Payload a;

    ya(Payload payload) {
        this.a = payload;
    }

    // OSNotificationPayload (unnamed in the app)
    public static final class Payload {
        public final String d;
        public final String e;
        public final JSONObject f;

        Payload(String title, String body, JSONObject additionalData) {
            this.d = title;
            this.e = body;
            this.f = additionalData;
        }
    }
}
