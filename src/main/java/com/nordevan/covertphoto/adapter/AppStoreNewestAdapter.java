package com.nordevan.covertphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.model.AppCenter;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import app.ui.clicks.AppStoreNewestClickListener;

import java.util.ArrayList;

/**
 * this class is used to show the Newest Apps from AppCenter data
 * -Use App Image, app Name, Downloads, Rating form AppCenter
 */

public class AppStoreNewestAdapter extends RecyclerView.Adapter {

    /**
     * Apps to show
     */
    public ArrayList<AppCenter> apps = new ArrayList<>();

    /**
     * Activity Context
     */
    public Context context;

    /**
     * constructor for initilaize the context and app detalis array list
     */
    public AppStoreNewestAdapter(Context context, ArrayList<AppCenter> apps) {
        // The caller's list is kept by reference, so later changes to it show here once the
        // adapter is notified.
        this.context = context;
        this.apps = apps;
    }

    // Taking reference for Appstore_newest_adapter.xml for change the detail
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // Holding Reference of View
        // Binding app_icon from appstore_newest_adapter.xml
        @BindView(R.id.iv_app_icon)
        public RoundedImageView appImageView;
        // Binding app_name from appstore_newest_adapter.xml
        @BindView(R.id.app_name)
        public TextView appNameTextView;
        //Binding tv_download from appstore_newest_adapter.xml
        @BindView(R.id.tv_download)
        public TextView downloadTextView;
        // Binding app_rate from appstore_newest_adapter.xml
        @BindView(R.id.app_rate)
        public TextView rateTextView;
        //Binding separator from appstore_newest_adapter.xml
        @BindView(R.id.separator)
        public View separatorView;

        // constructor for initilaize each and every view as per id
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     *Here we take reference for xml file appstore_newest_adapter
     * Create MyViewHolder for return the view as per xml file
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself; parent is still
        // passed so the layout params from the XML apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appstore_newest_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Here we fill the item views with the app's image, name, downloads and rating.
     * The separator is hidden for the last item and shown for the others.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // This cast holds because onCreateViewHolder only ever returns MyViewHolder.
        AppStoreNewestAdapter.MyViewHolder viewholder = (AppStoreNewestAdapter.MyViewHolder) holder;
        Glide.with(context).load(apps.get(position).getImage_path()).into(viewholder.appImageView);
        // name must not be null; toUpperCase uses the device's default locale.
        viewholder.appNameTextView.setText(apps.get(position).name.toUpperCase());
        // For downloads of 500 this shows "DOWNLOADS: 500+".
        viewholder.downloadTextView.setText("DOWNLOADS: " + apps.get(position).downloads + "+");
        viewholder.rateTextView.setText("RATING: " + apps.get(position).rating);

        viewholder.separatorView.setVisibility(position == apps.size() - 1 ? View.GONE : View.VISIBLE);
        // A new listener is made on every bind, so a click reports the position this view was last
        // bound to.
        holder.itemView.setOnClickListener(new AppStoreNewestClickListener(this, position));
    }

    /**
     * this function returns the number of apps
     */
    @Override
    public int getItemCount() {
        // apps must not be null, or the count throws.
        return apps.size();
    }
}
