/*
 * Applies a thumbnail's filter options through the adapter's activity when a different thumbnail
 * is clicked, then marks that position as selected.
 */
package app.filter;

import android.view.View;

import com.nordevan.covertphoto.dashboard.ImageFilterActivity;

// Click listener for filter thumbnail
 public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    public final FilterItem item;

    public FilterClickListener (FilterAdapter ad, int pos, FilterItem item) {
        this.adapter = ad;
        this.position = pos;
        this.item = item;
    }

    @Override
    public void onClick (View v) {
        // selectedPosition is static, so all adapters share one selection, and a tap on the
        // selected thumbnail does nothing. The adapter's activity must be an ImageFilterActivity,
        // or the cast throws ClassCastException.
        if (FilterAdapter.selectedPosition != position) {
            ( (ImageFilterActivity) adapter.activity ).applyFilter (item.options);
            FilterAdapter.selectedPosition = position;
        }
    }
}
