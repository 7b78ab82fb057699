/*
 * Clears BaseAdActivity.isAdCooling when run; startAdCooldown posts it 2.5 s after setting the
 * flag, which ends the cooldown.
 */
package app.eldavio.listeners;

public class AdCooldownResetRunnable implements Runnable {
    public final BaseAdActivity activity;

    public AdCooldownResetRunnable(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.isAdCooling = false;
    }
}
