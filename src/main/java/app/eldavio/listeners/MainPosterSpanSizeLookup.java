package app.eldavio.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nordevan.covertphoto.dashboard.MainActivity;

public class MainPosterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MainActivity activity;

    public MainPosterSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int pos) {
        // A position whose adapter item view type is 1 spans 3 columns. Every other position spans 1.
        switch (activity.posterRecy.getAdapter().getItemViewType(pos)) {
            case 1:
                return 3;
            default:
                return 1;
        }
    }
}
