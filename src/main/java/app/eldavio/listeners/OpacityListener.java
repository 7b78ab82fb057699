package app.eldavio.listeners;

import app.callback.PhotoEffect;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;

@SuppressWarnings("ALL")
public class OpacityListener implements PhotoEffect {
    public final EldaVioActivity activity;

    public OpacityListener(EldaVioActivity activity) {
        this.activity = activity;
    }
}
