// Stand-in for OneSignal's OSNotificationDisplayedResult (shrunk to d.l.va): the Android id (a) of
// the notification that was posted.
package d.l;

public final class va {
    public final int a;

    va(int androidNotificationId) {
        this.a = androidNotificationId;
    }
}
