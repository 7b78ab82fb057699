/*
 * Shows saved image files as cards built from a list of file paths, one card per path. Each card
 * takes a portrait 9:16 shape whose width is half the screen width less 16 dp. Its delete and
 * share icons get click listeners that receive this adapter and the row position. The context must
 * be an Activity, because binding casts it to read the display metrics.
 */
package com.nordevan.covertphoto.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevan.covertphoto.R;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import app.ui.clicks.MyCreationDeleteClickListener;
import app.ui.clicks.MyCreationOpenClickListener;

import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Each path is loaded by Glide into one row, and the list size is the item count.
     */
    public ArrayList<String> imagePaths;

    public MyCreationAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_creation, parent, false);

        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;

        // Example: on a 1080 px wide screen where dpToPx returns 48, the width is 1080 / 2 - 48 =
        // 492 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the screen width, less 16 dp, used below as the column width.
        int height = displayMetrics.widthPixels / 2 - AppUtils.dpToPx((Activity) context, 16.0F);

        ViewGroup.LayoutParams params = viewHolder.posterImage.getLayoutParams();

        int mRatio = 960;
        params.height = mRatio;
        viewHolder.posterImage.setLayoutParams(params);
        // The second height set is the one that stays: computeHeight(540, 492) gives 874 px for a
        // 492 px column.
        params.height = computeHeight(540, height);
        viewHolder.posterImage.setLayoutParams(params);

        ViewGroup.LayoutParams cardParams = viewHolder.cardView.getLayoutParams();
        cardParams.height = mRatio;
        viewHolder.cardView.setLayoutParams(cardParams);
        // The card gets the same computed height as the image, so the image fills it vertically.
        cardParams.height = computeHeight(540, height);
        viewHolder.cardView.setLayoutParams(cardParams);

        // centerCrop fills the fixed-size view and crops images of a different shape. The
        // listeners set just below capture the position as it was at bind time.
        Glide.with(context).load(imagePaths.get(position)).centerCrop().into(viewHolder.posterImage);

        ((MyViewHolder) holder).deleteImage.setOnClickListener(new MyCreationDeleteClickListener(this, position));

        ((MyViewHolder) holder).shareImage.setOnClickListener(new MyCreationOpenClickListener(this, position));

    }

    // A ratio of 540 gives a 9:16 portrait height, anything else a 16:9 landscape height
    public final int computeHeight(int ratio, int width) {

        // Multiplication runs before integer division, so a width of 492 gives 7872 / 9 = 874. The
        // landscape branch gives 4428 / 16 = 276.
        if (ratio == 540) {
            return (width * 16 / 9);
        } else {
            return (width * 9) / 16;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return imagePaths.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_poster_image)
        public ImageView posterImage;
        @BindView(R.id.cv_main_card)
        public CardView cardView;
        @BindView(R.id.iv_share)
        public ImageView shareImage;
        @BindView(R.id.iv_delete)
        public ImageView deleteImage;

        public MyViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from this row view through the binding class for
            // this holder.
            ButterKnife.bind(this, view);
        }
    }
}
