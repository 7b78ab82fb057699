/*
 * Binds a list of FilterItem objects to preview rows, inflating one adapter_filter view per item,
 * and hands each row's tap to a FilterClickListener built from the adapter, the row's position and
 * its item. The list is kept as passed, not copied, so changes to it show only once the adapter is
 * notified. The static selectedPosition ties all instances together and is reset whenever an
 * adapter is built.
 */
package app.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevan.covertphoto.R;

import java.util.ArrayList;

/**
 * The row of filter previews in ImageFilterActivity. Each item shows its filtered preview bitmap
 * and applies its filter through FilterClickListener when tapped.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {
    /**
     * Position of the filter shown now, shared by every adapter. FilterClickListener skips a tap on
     * it and sets it after applying another filter.
     */
    public static int selectedPosition = 0;

    public Activity activity;
    public ArrayList<FilterItem> items;

    public FilterAdapter(Activity activity, ArrayList<FilterItem> items) {
        this.activity = activity;
        this.items = items;
        // A new screen shows the image unfiltered, which is item 0.
        selectedPosition = 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage;

        public MyViewHolder(View view) {
            super(view);
            previewImage = view.findViewById(R.id.iv_filter_image);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.previewImage.setImageBitmap(item.bitmap);
        // Each bind makes a new listener that replaces the one from the row's earlier position
        // when a holder is recycled, so a tap always carries the position just bound.
        holder.itemView.setOnClickListener(new FilterClickListener(this, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
