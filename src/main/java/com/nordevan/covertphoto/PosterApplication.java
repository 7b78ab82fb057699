package com.nordevan.covertphoto;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;

import d.g.b.b.a.i_2;
import d.l.db;
import d.m.a.c_2;

/**
 * This class is used to Create Firebase Analytics Object
 * and to initialize the libraries the app uses, among them the notification library.
 */
public class PosterApplication extends Application {

    /**
     * Firebase Instance Variable.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        // Runs once per process before any activity starts, so everything set up below is ready
        // when the first screen opens.
        super.onCreate();
        // Kept in a public field so it is created only once for the whole process.
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a(true);
        MultiDex.install(this);
        i_2.a(getApplicationContext(), getString(R.string.App_ID));
        c_2.a(this);

        // Notification library setup
        db.b_2 e = db.e(this);
        e.a(db.j_2.Notification);
        e.a(true);
        e.a();
    }
}
