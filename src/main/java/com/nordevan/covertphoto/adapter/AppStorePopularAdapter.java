package com.nordevan.covertphoto.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.model.AppCenter;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import app.ui.clicks.AppStorePopularClickListener;

import java.util.ArrayList;

/**
 * This Class is used to poplate data in the Popular App Screen
 * Here, Take Image and Appname.
 */
public class AppStorePopularAdapter extends RecyclerView.Adapter {

    /**
     * Background colors, one per item position
     */
    public ArrayList<String> colors = new ArrayList<>();
    /**
     * Apps to show
     */
    public ArrayList<AppCenter> apps = new ArrayList<>();
    /**
     * Adapter Activity Context
     */
    public Context context;

    /**
     * Here, Set the background color and initialize the Data
     */
    public AppStorePopularAdapter(Context context, ArrayList<AppCenter> apps) {
        // The caller's list is kept by reference, not copied.
        this.context = context;
        this.apps = apps;

        //Here, ADD The Color in which you want to Show Popular App,
        // the colors repeat in this order
        for (int z = 0; z <= 5; z++) {
            colors.add("#6676CE44");
            colors.add("#66FA5D92");
            colors.add("#6628B0F2");
            colors.add("#66F98D5E");
            colors.add("#669488E9");
        }
    }

    /**
     * this Class holds the views of one Popular App item
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        // Binding cv_bg from appstore_popular_adapter
        @BindView(R.id.cv_bg)
        public CardView backgroundView;
        // Binding iv_app_icon from appstore_popular_adapter
        @BindView(R.id.iv_app_icon)
        public RoundedImageView appImageView;
        // Binding app_name from appstore_popular_adapter
        @BindView(R.id.app_name)
        public TextView appNameTextView;

        // constructor for initilaize each and every view as per id
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Here, Get reference of appstore_popular_adapter.xml for return the our xml pattern as per Model Class
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appstore_popular_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Here, Initialze the color to background color and popular app details as Image, App Name.
     * Here take reference of MyViewHolder as per xml view change a data.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only returns MyViewHolder.
        AppStorePopularAdapter.MyViewHolder viewholder = (AppStorePopularAdapter.MyViewHolder) holder;

        // The colors repeat every five positions, so position 7 gets the same color as position 2,
        // "#6628B0F2", and the list of 30 wraps for the 31st app and on.
        viewholder.backgroundView.setCardBackgroundColor(Color.parseColor(String.valueOf(colors.get(position % colors.size()))));
        Glide.with(context).load(apps.get(position).getImage_path()).into(viewholder.appImageView);
        viewholder.appNameTextView.setText(apps.get(position).name);

        holder.itemView.setOnClickListener(new AppStorePopularClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // apps must not be null, or the count throws.
        return apps.size();
    }
}
