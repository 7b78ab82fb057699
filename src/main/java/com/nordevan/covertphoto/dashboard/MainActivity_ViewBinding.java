/*
 * Connects MainActivity's fields to views found in source by id and puts listener objects on the
 * four clickable views, keeping those views so the listeners can be taken off later. unbind undoes
 * all of this once: it nulls the bound fields, clears the listeners, and throws on any later call.
 */
package com.nordevan.covertphoto.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.nordevan.covertphoto.R;

import app.eldavio.listeners.MainMenuClickListener;
import app.eldavio.listeners.MainResetClickListener;
import app.eldavio.listeners.MainSwipeClickListener;
import app.eldavio.listeners.TryAgainClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Not null while the bindings are active; unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    public MainActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    public View swipeView;
    public View resetView;
    public View menuView;
    public View tryAgainView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A required view lookup throws when the id is missing from source, and the quoted text
        // names the field in that error.
        target.posterRecy = Utils.findRequiredViewAsType(source, R.id.rv_poster_list, "field 'posterRecy'", RecyclerView.class);
        // The swipe and reset views are each looked up once and used both as the typed field and
        // as the click target.
        view = Utils.findRequiredView(source, R.id.iv_swipe, "field 'swipeImage' and method 'onClickSwipe'");
        target.swipeImage = Utils.castView(view, R.id.iv_swipe, "field 'swipeImage'", ImageView.class);
        swipeView = view;
        // Each listener receives both this binding and the activity.
        view.setOnClickListener(new MainSwipeClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_reset, "field 'resetImage' and method 'onClickReset'");
        target.resetImage = Utils.castView(view, R.id.iv_reset, "field 'resetImage'", ImageView.class);
        resetView = view;
        view.setOnClickListener(new MainResetClickListener(this,target));
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.internetConnection = Utils.findRequiredViewAsType(source, R.id.ll_internet_connection, "field 'internetConnection'", LinearLayout.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.rl_data_layout, "field 'dataLayout'", RelativeLayout.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
        view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menuOnClick'");
        menuView = view;
        view.setOnClickListener(new MainMenuClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.cv_try_again, "method 'onClickTryAgain'");
        tryAgainView = view;
        view.setOnClickListener(new TryAgainClickListener(this,target));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.posterRecy = null;
        target.swipeImage = null;
        target.resetImage = null;
        target.drawerLayout = null;
        target.adView = null;
        target.viewPager = null;
        target.internetConnection = null;
        target.dataLayout = null;
        target.spinKitView = null;

        swipeView.setOnClickListener(null);
        swipeView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
