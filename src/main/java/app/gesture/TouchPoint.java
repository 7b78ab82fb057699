/*
 * Holds one x and y pair in public, mutable int fields that the constructor sets.
 */
package app.gesture;

/**
 * A point in raw screen pixels.
 */
public class TouchPoint {
    public int x;
    public int y;

    public TouchPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
