/*
 * Forwards a tap to the main activity's menuOnClick; the debouncing base class calls doClick once
 * per burst of quick taps and drops the others.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.MainActivity_ViewBinding;

public class MainMenuClickListener extends DebouncingOnClickListener {
    /**
     * Main activity receiving each tap; the binding argument is not kept.
     */
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity_ViewBinding viewBinding, MainActivity instance) {
        this.activity = instance;
    }

    @Override
    public void doClick(View v) {
        activity.menuOnClick();
    }
}
