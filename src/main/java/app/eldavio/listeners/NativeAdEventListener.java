/*
 * Native ad callbacks for the main screen: d logs and makes the activity's native ad container
 * visible, while a logs the error code and leaves the container as it was.
 */
package app.eldavio.listeners;

import android.util.Log;
import android.view.View;

import com.nordevan.covertphoto.dashboard.MainActivity;

import d.g.b.b.a.b_2;

public class NativeAdEventListener extends b_2 {
    public final MainActivity activity;

    public NativeAdEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        Log.e("NATIVE AD LOADED+++", "");
        // Showing the container here keeps it hidden until d runs at least once.
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int errorCode) {
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
}
