/*
 * Forwards clicks to MyCreationActivity.onClickHomeIcon through ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until its re-enable step has run on the
 * main thread.
 */
package app.eldavio.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.dashboard.MyCreationActivity;
import com.nordevan.covertphoto.dashboard.MyCreationActivity_ViewBinding;

public class MyCreationHomeClickListener  extends DebouncingOnClickListener {
  public final MyCreationActivity target;

  public MyCreationHomeClickListener(MyCreationActivity_ViewBinding binding, MyCreationActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClickHomeIcon();
  }
}
