/*
 * Starts another banner load for the listener's view through its activity; BannerAdListener posts
 * it 5 s after a(int) runs.
 */
package app.eldavio.listeners;

public class BannerRetryRunnable implements Runnable {
    public final BannerAdListener listener;

    public BannerRetryRunnable(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.loadBannerAd(this.listener.adView);
    }
}
