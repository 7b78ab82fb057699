package app.eldavio.listeners;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.model.PosterModelClass;

import app.fragments.PosterFragment;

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

    /**
     * The page at position is the placeholder fragment at the same index, one being added when
     * the placeholders run short; it is handed that page's poster before the pager adds it.
     */
    @Override
    public PosterFragment getItem(int position) {
        List<PosterFragment> placeholders = MainActivity.getPlaceholders(activity);
        while (placeholders.size() <= position) {
            placeholders.add(new PosterFragment());
        }
        PosterFragment fragment = placeholders.get(position);
        fragment.posterModel = (PosterModelClass) pages.get(position);
        return fragment;
    }
}
