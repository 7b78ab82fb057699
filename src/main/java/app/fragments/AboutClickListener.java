/*
 * Calls DrawerFragment.onClickMyCreation for each debounced tap. Butter Knife keeps its debounce
 * flag static, so taps on several bound controls within one main-thread pass reach only the first
 * handler.
 */
package app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.nordevan.covertphoto.fragment.DrawerFragment;
import com.nordevan.covertphoto.fragment.DrawerFragment_ViewBinding;

@SuppressWarnings("ALL")
public class AboutClickListener extends DebouncingOnClickListener {
	public final DrawerFragment drawerFragment;

	public AboutClickListener(DrawerFragment_ViewBinding viewBinding, DrawerFragment drawerFragment) {
		this.drawerFragment = drawerFragment;
	}

	@Override
	public void doClick(View view) {
		drawerFragment.onClickMyCreation();
	}
}
