package com.nordevan.covertphoto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevan.covertphoto.R;

import app.callback.PhotoAction;
import app.ui.clicks.FontStyleClickListener;

import java.util.ArrayList;

/**
 * Shows the font styles from the assets
 * each item is sized by the screen size
 */
public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.MyViewHolder> {
    /**
     * Font file names in assets/fonts_for_frag
     */
    public ArrayList<String> fonts;
    /**
     * Activity Context
     */
    public Context context;
    /**
     * Photo Action listener given to the item click listeners
     */
    public PhotoAction listener;

    /**
     * Constructor function
     * set the fonts array list, context and listener
     */

    public FontStyleAdapter(Context context, ArrayList<String> fonts, PhotoAction actionPhoto) {
        // The fonts list is kept by reference, not copied.
        this.fonts = fonts;
        this.context = context;
        this.listener = actionPhoto;
    }

    /**
     * Initialize the view
     * set the Inflator for take refernece of adapter_font_style as per View Group
     */
    @Override
    public FontStyleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontStyleAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_font_style, parent, false));
    }

    /**
     * Fill the in intialize items
     * size the item by the screen and show its name in its own font
     */
    @Override
    public void onBindViewHolder(FontStyleAdapter.MyViewHolder viewholder, int position) {

        // Sizes scaled from a 1080 x 1920 design
        int FONTWITDTH = context.getResources().getDisplayMetrics().widthPixels * 272 / 1080;
        // Sizes are multiplied before dividing and fractions are dropped: on a 720 x 1280 screen
        // width is 720*272/1080 = 181 px and height 1280*100/1920 = 66 px.
        int FONTHEIGHT = context.getResources().getDisplayMetrics().heightPixels * 100 / 1920;


        int FONTMARGINLEFT = context.getResources().getDisplayMetrics().widthPixels * 15 / 1080;
        // Same scale for margins: 720*15/1080 = 10 px at the sides, 1280*50/1920 = 33 px on top.
        int FONTMARGINTOP = context.getResources().getDisplayMetrics().heightPixels * 50 / 1920;
        int FONTMARGINRIGHT = context.getResources().getDisplayMetrics().widthPixels * 15 / 1080;
        // The bottom margin is always 0.
        int FONTMARGINBOTTOM = context.getResources().getDisplayMetrics().heightPixels * 0 / 1920;

        LinearLayout.LayoutParams layouParamsFontBg = new LinearLayout.LayoutParams(FONTWITDTH, FONTHEIGHT);
        layouParamsFontBg.setMargins(FONTMARGINLEFT, FONTMARGINTOP, FONTMARGINRIGHT, FONTMARGINBOTTOM);
        layouParamsFontBg.gravity = Gravity.CENTER;
        viewholder.fontBg.setLayoutParams(layouParamsFontBg);

        // Reads the font file on every bind; if no file of that name is in fonts_for_frag,
        // createFromAsset throws.
        Typeface tf = Typeface.createFromAsset(this.context.getAssets(), "fonts_for_frag/" + fonts.get(position));
        viewholder.title.setTypeface(tf);
        // The listener is given the Typeface itself rather than the position.
        viewholder.fontBg.setOnClickListener(new FontStyleClickListener(this, tf));
    }

    @Override
    public int getItemCount() {
        // fonts must not be null, or the count throws.
        return fonts.size();
    }

    /**
     * MyViewHolder class holds the views of one font style item
     * take the reference view from id
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.font_st)
        public TextView title;
        @BindView(R.id.fontBg)
        public LinearLayout fontBg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
