/*
 * Opens MainActivity and finishes the splash activity, so pressing back from the main screen does
 * not return to the splash.
 */
package app.eldavio.listeners;

import android.content.Intent;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.SplashActivity;

public class SplashNavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
