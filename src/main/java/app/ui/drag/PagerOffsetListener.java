package app.ui.drag;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class PagerOffsetListener implements ViewPager.PageTransformer {
    public ViewPager pager;
    public int offsetPx;

    public PagerOffsetListener(Context context) {
        // 180dp converted to pixels, rounded
        this.offsetPx = (int) ((180.0f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
