// Stand-in for Firebase Analytics' FirebaseAnalytics: events go to the log, nowhere else; a(boolean)
// switches collection on or off.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            // Any name and params are logged as given; the real SDK checks event names and drops
            // invalid events.
            Log.i("FirebaseAnalytics", "event " + name + " " + params);
        }
    }

    // setAnalyticsCollectionEnabled
    public void a(boolean enabled) {
        this.collectionEnabled = enabled;
    }
}
