/*
 * Closes the main activity's exit dialog on a tap and keeps the activity running; exitDialog must
 * already be set.
 */
package app.eldavio.listeners;

import android.view.View;

import com.nordevan.covertphoto.dashboard.MainActivity;

public class MainDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
