package app.eldavio.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nordevan.covertphoto.dashboard.MainActivity;

public class MainPosterSpanSizeLookup extends GridLayoutManager.c_2 {
    public final MainActivity activity;

    public MainPosterSpanSizeLookup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(int pos) {
        // A position whose adapter b value is 1 spans 3 columns. Every other position spans 1.
        switch (activity.posterRecy.getAdapter().b(pos)) {
            case 1:
                return 3;
            default:
                return 1;
        }
    }
}
