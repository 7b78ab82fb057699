/*
 * Confirms leaving the app: the main activity's exit dialog is dismissed and the activity is then
 * finished.
 */
package app.eldavio.listeners;

import android.view.View;

import com.nordevan.covertphoto.dashboard.MainActivity;

public class MainDismissExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDismissExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before finish so it is not left showing over a finishing activity.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
