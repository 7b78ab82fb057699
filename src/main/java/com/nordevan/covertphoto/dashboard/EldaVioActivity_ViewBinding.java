/*
 * Wires one EldaVioActivity to its inflated layout. The constructor pulls each needed view out of
 * the source root, stores most of them in the activity's fields, and gives eleven of them a click
 * listener that forwards to a matching activity method. The clickable views are also kept in this
 * object's own fields, because unbind() needs them to detach the listeners after it has cleared
 * the activity's fields. A binding lasts one bind/unbind cycle: after unbind() the target
 * reference is null and a second call throws.
 */
package com.nordevan.covertphoto.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.impulsive.zoomimageview.ZoomImageView;
import com.nordevan.covertphoto.R;

/**
 * Binds EldaVioActivity's fields and click handlers from the given root view, and unbind()
 * undoes both. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. The layout and these fields must change together.
 */
public class EldaVioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind(), which treats null here as
     * "already unbound".
     */
    public EldaVioActivity target;

    /**
     * Each View field below holds a view that received a click listener and is kept only so
     * unbind() can remove it. Six of them (back, text add, save, share, see poster, delete) have
     * no matching activity field, so these are the only references to them here.
     */
    public View viewRemove4;

    public View viewRemove3;

    public View viewRemove2;

    public View viewRemove1;

    public View viewHidden;

    public View viewBack;

    public View viewTextAdd;

    public View viewSave;

    public View viewShare;

    public View viewSeePoster;

    public View viewDelete;

    /**
     * Lookups run in source order and stop at the first failure. An exception leaves the activity
     * with only the earlier fields assigned and no binding object to unbind. The description
     * strings appear only in the exception message for a missing or mistyped view.
     */
    public EldaVioActivity_ViewBinding(final EldaVioActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. It is fetched once as a plain View for the listener and
        // then cast for the field, so both refer to the same object.
        View view;
        target.addFrame = Utils.findRequiredViewAsType(source, R.id.addFrame, "field 'addFrame'", FrameLayout.class);
        target.posterImage = Utils.findRequiredViewAsType(source, R.id.iv_poster_image, "field 'posterImage'", ImageView.class);
        target.certificateLayout = Utils.findRequiredViewAsType(source, R.id.certificateLayout, "field 'certificateLayout'", RelativeLayout.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragmentLayout, "field 'fragmentLayout'", LinearLayout.class);
        target.fragmentLayoutBottom = Utils.findRequiredViewAsType(source, R.id.fragmentLayoutBottom, "field 'fragmentLayoutBottom'", FrameLayout.class);
        target.lowerBG = Utils.findRequiredViewAsType(source, R.id.lowerBG, "field 'lowerBG'", LinearLayout.class);
        target.editTextRecy = Utils.findRequiredViewAsType(source, R.id.rv_edit_text, "field 'editTextRecy'", RecyclerView.class);
        // Only checked for presence; the view is not kept
        Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ImageView.class);
        // Ids ivv1..ivv4 map to fields iv1..iv4 by their number.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.ivv1, "field 'iv1'", ZoomImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.ivv2, "field 'iv2'", ZoomImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.ivv3, "field 'iv3'", ZoomImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.ivv4, "field 'iv4'", ZoomImageView.class);
        // The remove buttons are bound from slot 4 down to 1. The order only decides which missing
        // id is reported first.
        view = Utils.findRequiredView(source, R.id.iv_remove4, "field 'removeImage4' and method 'voidOnClickRemove4'");
        target.removeImage4 = Utils.castView(view, R.id.iv_remove4, "field 'removeImage4'", ImageView.class);
        viewRemove4 = view;
        // The debouncing wrapper keeps a burst of quick taps from running voidOnClickRemove4
        // several times. Every click handler below uses the same wrapper.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voidOnClickRemove4();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove3, "field 'removeImage3' and method 'voidOnClickRemove3'");
        target.removeImage3 = Utils.castView(view, R.id.iv_remove3, "field 'removeImage3'", ImageView.class);
        viewRemove3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voidOnClickRemove3();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove2, "field 'removeImage2' and method 'voidOnClickRemove2'");
        target.removeImage2 = Utils.castView(view, R.id.iv_remove2, "field 'removeImage2'", ImageView.class);
        viewRemove2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voidOnClickRemove2();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove1, "field 'removeImage1' and method 'voidOnClickRemove1'");
        target.removeImage1 = Utils.castView(view, R.id.iv_remove1, "field 'removeImage1'", ImageView.class);
        viewRemove1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voidOnClickRemove1();
            }
        });
        // Container layouts for the four slots, with ids rvv1..rvv4 matched to rv1..rv4 by number.
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rvv1, "field 'rv1'", RelativeLayout.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rvv2, "field 'rv2'", RelativeLayout.class);
        target.rv3 = Utils.findRequiredViewAsType(source, R.id.rvv3, "field 'rv3'", RelativeLayout.class);
        target.rv4 = Utils.findRequiredViewAsType(source, R.id.rvv4, "field 'rv4'", RelativeLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'mainLayout'", LinearLayout.class);
        target.originalPosterImage = Utils.findRequiredViewAsType(source, R.id.iv_original_poster, "field 'originalPosterImage'", ImageView.class);
        // hiddenView is both a field and a click target, so it goes through the same fetch, cast
        // and listener steps as the remove buttons.
        view = Utils.findRequiredView(source, R.id.iv_hidden_view, "field 'hiddenView' and method 'onClickHiddenView'");
        target.hiddenView = Utils.castView(view, R.id.iv_hidden_view, "field 'hiddenView'", ImageView.class);
        viewHidden = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHiddenView();
            }
        });
        // From here on each view is only a click target. The description names just the method,
        // and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.IconText, "method 'onClickTextAdd'");
        viewTextAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTextAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClickSaveImage'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSaveImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_see_poster, "method 'onClickShowOriginalImage'");
        viewSeePoster = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowOriginalImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_delete_view, "method 'onClickDeleteView'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteView();
            }
        });
    }

    @Override
    public void unbind() {
        EldaVioActivity target = this.target;
        // Throws rather than returning quietly, so a double unbind surfaces as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields below, so a failure later in this method still leaves the
        // binding marked as used.
        this.target = null;
        target.addFrame = null;
        target.posterImage = null;
        target.certificateLayout = null;
        target.fragmentLayout = null;
        target.fragmentLayoutBottom = null;
        target.lowerBG = null;
        target.editTextRecy = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.removeImage4 = null;
        target.removeImage3 = null;
        target.removeImage2 = null;
        target.removeImage1 = null;
        target.rv1 = null;
        target.rv2 = null;
        target.rv3 = null;
        target.rv4 = null;
        target.adView = null;
        target.mainLayout = null;
        target.originalPosterImage = null;
        target.hiddenView = null;
        // Setting a null listener stops a late click from calling into the activity after
        // unbinding. The reference is then dropped too.
        viewRemove4.setOnClickListener(null);
        viewRemove4 = null;
        viewRemove3.setOnClickListener(null);
        viewRemove3 = null;
        viewRemove2.setOnClickListener(null);
        viewRemove2 = null;
        viewRemove1.setOnClickListener(null);
        viewRemove1 = null;
        viewHidden.setOnClickListener(null);
        viewHidden = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTextAdd.setOnClickListener(null);
        viewTextAdd = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewSeePoster.setOnClickListener(null);
        viewSeePoster = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
