// Stand-in for OneSignal's OneSignal class (shrunk to d.l.db) with its init Builder (b_2) and the
// in-focus display option (j_2). There is no push service here: init only logs the settings.
package d.l;

import android.content.Context;
import android.util.Log;

public final class db {
    private db() {
    }

    // startInit
    public static b_2 e(Context context) {
        return new b_2(context);
    }

    // OSInFocusDisplayOption
    public enum j_2 {
        Notification
    }

    // OneSignal.Builder
    public static final class b_2 {
        private final Context context;
        private j_2 displayOption;
        private boolean unsubscribeWhenNotificationsDisabled;

        b_2(Context context) {
            this.context = context;
        }

        // inFocusDisplaying
        public b_2 a(j_2 option) {
            this.displayOption = option;
            return this;
        }

        // unsubscribeWhenNotificationsAreDisabled
        public b_2 a(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsDisabled = unsubscribe;
            return this;
        }

        // init
        public void a() {
            Log.i("OneSignal", "init for " + context.getPackageName() + ": in focus " + displayOption
                    + ", unsubscribe when notifications are disabled " + unsubscribeWhenNotificationsDisabled
                    + " (stand-in, no push service)");
        }
    }
}
