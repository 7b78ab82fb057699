/*
 * Calls loadInterstitialAd on the listener's activity, which replaces its interstitial object;
 * InterstitialAdListener posts this on the activity handler 5 s after a(int).
 */
package app.eldavio.listeners;

public class InterstitialRetryRunnable implements Runnable {
    public final InterstitialAdListener listener;

    public InterstitialRetryRunnable(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.loadInterstitialAd();
    }
}
