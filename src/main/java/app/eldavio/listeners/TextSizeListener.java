/*
 * Stores EldaVioActivity as a PhotoTool, the listener type that FontColorFragment hands to its
 * adapter.
 */
package app.eldavio.listeners;

import app.callback.PhotoTool;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

@SuppressWarnings("ALL")
public class TextSizeListener implements PhotoTool {

    public final EldaVioActivity activity;

    public TextSizeListener(EldaVioActivity activity) {
        this.activity = activity;
    }
}
