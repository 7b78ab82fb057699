// Stand-in for the impulsive ZoomImageView: a plain image view (no pinch zoom).
package com.impulsive.zoomimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
