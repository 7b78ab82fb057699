/*
 * Keeps the EldaVioActivity under the PhotoLayer type and adds no methods of its own.
 */
package app.eldavio.listeners;

import app.callback.PhotoLayer;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

@SuppressWarnings("ALL")
public class ShadowListener implements PhotoLayer {

    public final EldaVioActivity activity;

    public ShadowListener(EldaVioActivity activity) {
        this.activity = activity;
    }
}
