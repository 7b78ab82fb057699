package com.nordevan.covertphoto.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevan.covertphoto.R;

import app.callback.PhotoTool;
import app.ui.clicks.FontColorClickListener;

/**
 * FontColorAdapter shows the font colors as swatches
 * it Extends RecyclerView.Adapter only For Represents The View Of Font Color and its Background
 */
public class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.MyViewHolder> {
    /**
     * this is font color array int for get the color position
     */
    public int[] colors;
    /**
     * this is Activity Context for all works
     */
    public Context context;
    /**
     * this is a Photo tool listener given to the item click listeners
     */
    public PhotoTool listener;

    /**
     * Here, Set the Colors And the listener
     */
    public FontColorAdapter(Context context, int[] colors, PhotoTool photoTool) {
        // The colors array is kept by reference, not copied.
        this.colors = colors;
        this.context = context;
        this.listener = photoTool;
    }

    @Override
    public FontColorAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's; attachToRoot is false because
        // RecyclerView attaches the item itself.
        return new FontColorAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_fonts_color, parent, false));
    }

    @Override
    public void onBindViewHolder(FontColorAdapter.MyViewHolder viewholder, int position) {
        // A new task per bind builds the swatch; the drawable is only set on the view in
        // onPostExecute.
        new ColorDrawableTask(position, viewholder.circleColor).execute();
        viewholder.fontBg.setOnClickListener(new FontColorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // colors must not be null, or the count throws.
        return colors.length;
    }

    /**
     * this Class is Used for Set Color Of Font as Image View
     */
    class ColorDrawableTask extends AsyncTask<Void, Void, Void> {

        public int position;
        //for hold the image position
        public ImageView imageView;                 // for image View
        public GradientDrawable drawable;

        // Class Constructor
        public ColorDrawableTask(int position, ImageView imageView) {
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Builds a rounded rectangle filled with colors[position]; setShape(0) is
         * GradientDrawable.RECTANGLE, and the lint suppression covers that literal.
         */
        @Override
        @SuppressLint("WrongConstant")
        public Void doInBackground(Void... params) {
            int strokeColor = context.getResources().getColor(R.color.colorWhite);
            // position must be within colors, or this throws.
            int fillColor = colors[position];
            // Initialize a new GradientDrawable instance
            GradientDrawable drawable = new GradientDrawable();
            // Set the fill color
            drawable.setColor(fillColor);
            // Specify the shape of drawable
            drawable.setShape(GradientDrawable.RECTANGLE);
            // Radius (dimension) for the corners of the rectangle
            drawable.setCornerRadius(12f);
            // The width of the line forming the border of the shape
            // The color of the line forming the border of the shape
            drawable.setStroke(0, strokeColor);
            // Kept in a field because doInBackground returns nothing and onPostExecute needs the
            // drawable.
            this.drawable = drawable;

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The view is changed only here, on the main thread, never from doInBackground.
            this.imageView.setImageDrawable(this.drawable);
        }
    }

    /**
     * this Class is Used To Binding and Set Data of adapter_fonts_color.xml
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circleColor)
        public ImageView circleColor;
        @BindView(R.id.fontBg)
        public CardView fontBg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
