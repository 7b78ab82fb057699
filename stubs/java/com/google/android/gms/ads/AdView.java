// Stand-in for Google Mobile Ads' AdView (the banner view): a plain placeholder view that layouts
// can hold. Loading a request fetches nothing; it tells the listener "loaded" on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import d.g.b.b.a.b_2;
import d.g.b.b.a.d_2;

public class AdView extends FrameLayout {
    private b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On screen: a grey strip with the word "AD"
        setBackgroundColor(0xFFDDDDDD);
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(0xFF333333);
        addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    // setAdListener
    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    // loadAd: reports a loaded banner through d()
    public void a(d_2 request) {
        // The request is ignored and success is always reported; the real AdView fetches an ad and
        // may report a failure instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.d();
            }
        });
    }
}
