/*
 * Page-change listener for the main pager whose three callbacks are empty, so scrolling or
 * selecting a page triggers nothing here; the activity argument is discarded.
 */
package app.eldavio.listeners;

import androidx.viewpager.widget.ViewPager;

import com.nordevan.covertphoto.dashboard.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public MainPageChangeListener(MainActivity activity) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offset2) {
    }

    @Override
    public void onPageSelected(int state) {
    }
}
