/*
 * Overrides only a, which logs the error code; every other callback keeps b_2's behaviour, and the
 * activity argument is discarded.
 */
package app.eldavio.listeners;

import android.util.Log;

import com.nordevan.covertphoto.dashboard.MainActivity;

import d.g.b.b.a.b_2;

public class NativeAdFailListener extends b_2 {
    public NativeAdFailListener(MainActivity mainActivity) {
    }

    @Override
    public void a(int errorCode) {
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
}
