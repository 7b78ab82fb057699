/*
 * Feeds a RecyclerView from one mixed list, where positions 6, 13, 20 and so on hold native ad
 * objects and every other position holds a PosterModelClass or null. getItemViewType and
 * onBindViewHolder use the same (position + 1) % 7 test, so each holder receives the kind of item
 * its layout was built for. Poster rows load a thumbnail with Glide and attach a
 * PosterClickListener. Ad rows fill a UnifiedNativeAdView and hide each optional asset that is
 * null.
 */
package com.nordevan.covertphoto.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.model.PosterModelClass;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.ui.clicks.PosterClickListener;
import d.g.b.b.a.b.j_2;
import d.g.b.b.g.a.Xb;
import d.g.b.b.g.a._a;

import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Callers fill this list directly. Each position must hold the type its slot expects, or the
     * casts in onBindViewHolder throw.
     */
    public List<Object> items = new ArrayList<>();

    public PosterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // View type 0 gets a poster row, and any other value gets the ad layout.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_poster_image_list, parent, false);
                viewHolder = new MyViewHolder(v);
                break;
            default:
                View ad = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                viewHolder = new AdViewHolder(ad);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Every seventh item is a native ad, all others are posters
        switch ((position + 1) % 7 != 0 ? 0 : 1) {

            case 0:

                MyViewHolder viewHolder = (MyViewHolder) holder;
                // Example: position 5 gives (5 + 1) % 7 = 6, a poster slot, while position 6 gives
                // 7 % 7 = 0, an ad slot.
                PosterModelClass mPosterModelClass = (PosterModelClass) items.get(position);

                // A null entry or a null thumbnail_url leaves the row without an image or click
                // listener; a recycled row drops the last poster's first.
                Glide.with(context).clear(viewHolder.postreImage);
                viewHolder.postreImage.setOnClickListener(null);
                if (mPosterModelClass != null) {
                    if (mPosterModelClass.thumbnail_url != null) {
                        RequestBuilder<Drawable> builder = Glide.with(context).load(mPosterModelClass.thumbnail_url);
                        // Asks Glide for a thumbnail at 80% of the target size, shown while the
                        // full image loads.
                        builder.thumbnail(0.8F);
                        builder.into(viewHolder.postreImage);
                        // The listener receives this adapter and the poster model bound to this
                        // row.
                        viewHolder.postreImage.setOnClickListener(new PosterClickListener(this, mPosterModelClass));
                    }
                }


                break;


            case 1:

                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // A null entry returns early and leaves the row's ad views as they were last
                // bound.
                j_2 mNativeAd = (j_2) items.get(position);

                if (mNativeAd == null) {
                    return;
                }

                // Hides the static fallback card and shows the live ad card.
                adViewHolder.staticAdImage.setVisibility(View.GONE);
                adViewHolder.adCard.setVisibility(View.VISIBLE);

                UnifiedNativeAdView adView = adViewHolder.adView;
                ((TextView) adView.getHeadlineView()).setText(mNativeAd.d());
                ((TextView) adView.getBodyView()).setText(mNativeAd.b());
                ((Button) adView.getCallToActionView()).setText(mNativeAd.c());

                // The icon is read from a field of the ad object cast to Xb, and a null icon hides
                // the icon view.
                _a icon = ((Xb) mNativeAd).c;

                if (icon == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Store, star rating and advertiser follow the same rule: a null value hides the
                // view, and any other value is filled in and shown.
                if (mNativeAd.f() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(mNativeAd.f());
                }

                if (mNativeAd.e() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);

                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(mNativeAd.e().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (mNativeAd.a() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(mNativeAd.a());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Runs after the asset views are filled, handing the ad object to the ad view.
                adView.setNativeAd(mNativeAd);

                break;
        }

    }

    @Override
    public int getItemCount() {
        // Ad slots count toward the size along with posters.
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returns 1 for positions 6, 13, 20 and so on, and 0 otherwise. It must stay in step with
        // the switch in onBindViewHolder.
        return ((position + 1) % 7 != 0) ? 0 : 1;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_poster_image)
        public ImageView postreImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public UnifiedNativeAdView adView;
        public RelativeLayout adCard;
        public CardView staticAdImage;

        public AdViewHolder(View view) {
            super(view);

            staticAdImage = (CardView) view.findViewById(R.id.cv_static_ad_image);
            adCard = (RelativeLayout) view.findViewById(R.id.cv_ad_card);

            adView = (UnifiedNativeAdView) view.findViewById(R.id.ad_view);
            // The media view and each asset view are registered once per holder, so binding only
            // has to set their contents.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }
}
