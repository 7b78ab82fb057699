/*
 * Forwards clicks to MainActivity.onClickTryAgain through ButterKnife's DebouncingOnClickListener,
 * which ignores further clicks until its re-enable step has run on the main thread.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.MainActivity_ViewBinding;

public class TryAgainClickListener extends DebouncingOnClickListener {
    public final MainActivity target;

    public TryAgainClickListener(MainActivity_ViewBinding binding, MainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickTryAgain();
    }
}
