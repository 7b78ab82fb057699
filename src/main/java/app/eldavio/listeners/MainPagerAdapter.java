package app.eldavio.listeners;

import com.nordevan.covertphoto.dashboard.MainActivity;

import java.util.List;

public class MainPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public final MainActivity activity;
    /**
     * Held by reference, so the page count follows later changes to this list.
     */
    public final List pages;

    public MainPagerAdapter(MainActivity activity, androidx.fragment.app.FragmentManager fm, List pages) {
        super(fm);
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
