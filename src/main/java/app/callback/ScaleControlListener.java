/*
 * Has no state; each method stands for one button press and takes no argument.
 */
package app.callback;

/**
 * The move and zoom buttons of the tool panels.
 */
public interface ScaleControlListener {
    void moveUp();

    void moveDown();

    void moveLeft();

    void moveRight();

    void zoomIn();

    void zoomOut();
}
