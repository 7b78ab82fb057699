/*
 * Shows the splash layout and paints the status bar black. After a one-second delay it hands
 * control to a SplashNavigateRunnable built with this activity.
 */
package com.nordevan.covertphoto.dashboard;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.nordevan.covertphoto.R;

import app.eldavio.listeners.SplashNavigateRunnable;

public class SplashActivity extends AppCompatActivity {
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // API 23 added the theme-aware getColor overload, and API 21 is the first level with
        // setStatusBarColor, so older devices keep their default bar colour.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorBlack, getTheme()));
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorBlack));
        }
        handler.postDelayed(new SplashNavigateRunnable(this), 1000);
    }

}
