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
     * Shrinks each page with its distance from the current one, down to 0.62 of its size one page
     * away, and moves it that share (0.38) of offsetPx towards the current page, so the neighbouring
     * cards stay beside the current card without covering it.
     */
    @Override
    public void transformPage(View page, float position) {
        float rate = 0.38f * Math.max(-1f, Math.min(1f, position));
        page.setScaleX(1 - Math.abs(rate));
        page.setScaleY(1 - Math.abs(rate));
        page.setTranslationX(-offsetPx * rate);
    }
}
