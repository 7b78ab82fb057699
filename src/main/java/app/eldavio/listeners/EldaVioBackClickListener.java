/*
 * Sends a tap on the bound view to the activity's onClickBackIcon; the Butter Knife debouncing
 * base class calls doClick and drops repeat taps until it re-enables.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.dashboard.EldaVioActivity_ViewBinding;

public class EldaVioBackClickListener extends DebouncingOnClickListener {
    /**
     * Activity that receives each forwarded tap; fixed in the constructor.
     */
    public final EldaVioActivity activity;

    public EldaVioBackClickListener(EldaVioActivity_ViewBinding viewBinding, EldaVioActivity instance) {
        this.activity = instance;
    }

    @Override
    public void doClick(View v) {
        activity.onClickBackIcon();
    }
}
