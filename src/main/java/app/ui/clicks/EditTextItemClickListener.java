/*
 * Makes the tapped entry the only selected one: each flag in selected becomes whether its index
 * equals position, the editing activity switches to the matching bottom tab, and the list redraws.
 */
package app.ui.clicks;

import android.view.View;

import com.nordevan.covertphoto.adapter.EditTextIteamAdapter;
import com.nordevan.covertphoto.dashboard.EldaVioActivity;

public class EditTextItemClickListener implements View.OnClickListener {
    public final EditTextIteamAdapter adapter;
    public final int position;

    public EditTextItemClickListener(EditTextIteamAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        for (int value = 0; value < adapter.names.size(); value++) {
            adapter.selected.set(value, position == value);
        }
        ((EldaVioActivity) adapter.context).selectBottomTab(position);
        adapter.notifyDataSetChanged();
    }
}
