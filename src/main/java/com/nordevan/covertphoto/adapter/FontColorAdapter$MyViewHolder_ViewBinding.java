package com.nordevan.covertphoto.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevan.covertphoto.R;

/**
 * Fills the holder's fields by id; a missing or wrongly typed view makes the lookup throw.
 */
public class FontColorAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**holder whose views are bound
     */
    public FontColorAdapter.MyViewHolder target;
    /**take initialize the suitable view as per FontColorAdapter variable
     * @param target holder to bind
     * @param v item view
     */
    public FontColorAdapter$MyViewHolder_ViewBinding(FontColorAdapter.MyViewHolder target, View v) {
        this.target = target;
        /**taking initialize circleColor from id as target view holder
         */
        target.circleColor = Utils.findRequiredViewAsType(v, R.id.circleColor, "field 'circleColor'", ImageView.class);
        /**taking initialize fontBg from id as target view holder
         */
        target.fontBg = Utils.findRequiredViewAsType(v, R.id.fontBg, "field 'fontBg'", CardView.class);
    }

    /**it is override unbind function
     */
    @Override
    public void unbind() {
        FontColorAdapter.MyViewHolder target = this.target;
        // unbind may run only once; a second call throws here.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so a repeated call fails at the null check.
        this.target = null;
        target.circleColor = null;
        target.fontBg = null;
    }
}
