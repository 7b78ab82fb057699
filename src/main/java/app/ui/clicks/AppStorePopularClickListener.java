/*
 * Opens the link of the app at the bound position in the popular adapter's apps list; when the
 * network is up, its name goes to showMessage on the store activity and its url starts an
 * ACTION_VIEW intent.
 */
package app.ui.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.AppStorePopularAdapter;
import com.nordevan.covertphoto.dashboard.AppStoreActivity;

import app.util.AppUtils;

public class AppStorePopularClickListener implements View.OnClickListener {
    public final AppStorePopularAdapter adapter;
    public final int position;

    public AppStorePopularClickListener(AppStorePopularAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Offline, only a toast is shown. Otherwise adapter.context must be an
        // AppStoreActivity, or the cast throws.
        if (!AppUtils.isNetworkAvailable(adapter.context)) {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            ((AppStoreActivity) adapter.context).showMessage(adapter.apps.get(position).name);
            // The url string is handed to Uri.parse unchanged; position has to stay within apps,
            // since get throws on a stale index.
            String value = adapter.apps.get(position).url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            adapter.context.startActivity(intent);
        }
    }
}
