/*
 * Holds the EldaVioActivity behind the PhotoFilter type, so AlphaSeekListener can cast back to it
 * and reach the selected sticker.
 */
package app.eldavio.listeners;

import app.callback.PhotoFilter;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

@SuppressWarnings("ALL")
public class AlphaListener implements PhotoFilter {

    public final EldaVioActivity activity;

    public AlphaListener(EldaVioActivity activity) {
        this.activity = activity;
    }
}
