/*
 * Passes a tap to the main activity's onClickSwipe; taps arriving before the debouncing base class
 * re-enables clicks are ignored rather than forwarded.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.MainActivity_ViewBinding;

public class MainSwipeClickListener extends DebouncingOnClickListener {
    /**
     * The only field; every forwarded tap reaches this activity's handler.
     */
    public final MainActivity activity;

    public MainSwipeClickListener(MainActivity_ViewBinding viewBinding, MainActivity instance) {
        this.activity = instance;
    }

    @Override
    public void doClick(View v) {
        activity.onClickSwipe();
    }
}
