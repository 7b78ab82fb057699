/*
 * Adds only a context constructor to TextView, so it is built in code; inflating it from XML would
 * need a constructor that takes an attribute set.
 */
package app.gesture;

import android.content.Context;
import android.widget.TextView;

/**
 * The text of a sticker: the view that DragZoomListener is attached to and drags.
 */
public class TouchView extends TextView {

    public TouchView(Context context) {
        super(context);
    }
}
