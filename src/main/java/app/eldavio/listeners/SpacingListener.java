/*
 * Stores EldaVioActivity as a PhotoAction, the listener type that FontStyleFragment hands to its
 * adapter.
 */
package app.eldavio.listeners;

import app.callback.PhotoAction;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

@SuppressWarnings("ALL")
public class SpacingListener implements PhotoAction {

    public final EldaVioActivity activity;

    public SpacingListener(EldaVioActivity activity) {
        this.activity = activity;
    }
}
