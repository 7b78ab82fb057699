/*
 * Hands the image path at this item's position to shareFile on the creations activity; the
 * adapter's context must be that activity, or the cast throws.
 */
package app.ui.clicks;

import android.view.View;

import com.nordevan.covertphoto.adapter.MyCreationAdapter;
import com.nordevan.covertphoto.dashboard.MyCreationActivity;

public class MyCreationOpenClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public MyCreationOpenClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((MyCreationActivity) adapter.context).shareFile(adapter.imagePaths.get(position));
    }
}
