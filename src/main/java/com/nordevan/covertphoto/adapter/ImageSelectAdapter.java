package com.nordevan.covertphoto.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.model.AlbumFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.ui.clicks.ImageSelectClickListener;

import java.util.ArrayList;

/**
 * ImageSelectAdapter shows the selected album images
 * Recycler adapter class used to fill from an ArrayList of AlbumFile.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.MyViewHolder> {

    /**
     * Album files to show
     */
    public ArrayList<AlbumFile> albums = new ArrayList<>();

    /**
     * Multi-selection flag
     */
    public boolean multiSelect = false;

    /**
     * Activity Context
     */
    public Context context;

    /**
     * For inilialize the context
     */
    public ImageSelectAdapter(Context adapterActivity) {
        // albums starts empty, so the list shows nothing until albums is filled.
        this.context = adapterActivity;
    }

    /**
     * this Class holds the image view of one item
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        // Binding iv_selected_image from adapter_image_select.xml
        @BindView(R.id.iv_selected_image)
        public ImageView selectedImageView;

        // Constructor for MyViewHolder class
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflate adapter_image_select.xml and return its view holder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_select, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RequestBuilder<Drawable> request;
        // Loads the image from the album file's mPath.
        request = Glide.with(context).load(albums.get(position).mPath);
        // Shared centre-crop options, created once; every bind after the first reuses them.
        request.apply(RequestOptions.centerCropTransform()).into(holder.selectedImageView);

        // The listener keeps the position this view was bound to.
        holder.selectedImageView.setOnClickListener(new ImageSelectClickListener(this, position));
    }

    /**
     * Here, Return the Size of ArrayList
     */
    @Override
    public int getItemCount() {

        // A null list counts as empty instead of throwing.
        if (albums != null) {
            return albums.size();
        }

        return 0;
    }
}
