/*
 * Clears PosterFragment.downloading when run and does nothing else, so whoever schedules it
 * decides when the flag drops.
 */
package app.fragments;

@SuppressWarnings("ALL")
public class DismissDialogRunnable implements Runnable {

    public final PosterFragment fragment;

    public DismissDialogRunnable(PosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.downloading = false;
    }
}
