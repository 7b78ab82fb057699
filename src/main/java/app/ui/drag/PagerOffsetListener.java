package app.ui.drag;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerOffsetListener implements ViewPager.PageTransformer {
    public ViewPager pager;
    public int offsetPx;

    public PagerOffsetListener(Context context) {
        // 180dp converted to pixels, rounded
        this.offsetPx = (int) ((180.0f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Moves each page offsetPx towards the current one per page of distance, so the neighbouring
     * cards show at its sides.
     */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-offsetPx * position);
    }
}
