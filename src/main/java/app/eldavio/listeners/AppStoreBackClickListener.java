/*
 * Forwards clicks to AppStoreActivity.onClickBack through ButterKnife's DebouncingOnClickListener,
 * which ignores further clicks until its re-enable step has run on the main thread.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.AppStoreActivity;
import com.nordevan.covertphoto.dashboard.AppStoreActivity_ViewBinding;

public class AppStoreBackClickListener extends DebouncingOnClickListener {
    public final AppStoreActivity target;

    public AppStoreBackClickListener(AppStoreActivity_ViewBinding binding, AppStoreActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickBack();
    }
}
