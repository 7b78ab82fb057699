/*
 * Drags a view together with two companion views, mView and hView, by the finger's raw screen
 * displacement, and passes taps to a TouchCallback. On ACTION_DOWN it caches the three views'
 * FrameLayout params and records their starting margins and the raw touch point. On ACTION_MOVE it
 * sets each margin to its start value plus the displacement, which keeps the three views aligned.
 * A GestureDetector sees each event first and turns double taps and confirmed single taps into
 * callback calls. Pinch and scroll detection only write log messages.
 */
package app.gesture;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.callback.TouchCallback;

public class DragZoomListener implements View.OnTouchListener {
    public FrameLayout.LayoutParams hParams;
    public View hView;
    public FrameLayout.LayoutParams mParams;
    public View mView;
    public TouchCallback listener;
    public GestureDetector gestureDetector;
    /**
     * Distance between the two pointers when the second was recorded; pinch detection compares the
     * current distance with it.
     */
    public float initialSpacing = 0;
    public int initialLeftMarginU;
    public int initialLeftMarginH;
    public int initialLeftMarginM;
    public int initialTopMarginU;
    public int initialTopMarginH;
    public int initialTopMarginM;
    /**
     * A value of -1 means no position is recorded. After an event, the positions return to -1 when
     * pointerCount falls below 1 or 2.
     */
    public float firstX = -1;
    public float firstY = -1;
    public int pointerCount = 0;
    public float secondX = -1;
    public float secondY = -1;
    public int touchSlop = 0;
    public FrameLayout.LayoutParams viewParams;
    /**
     * Raw screen point of the latest ACTION_DOWN; each ACTION_MOVE measures its displacement from
     * here.
     */
    public TouchPoint startPoint;


    /**
     * onSingleTapConfirmed fires only after the double-tap timeout, so a double tap does not also
     * call onEditText. Both handlers return true.
     */
    class GestureTapListener extends GestureDetector.SimpleOnGestureListener {

        public GestureTapListener() {
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            DragZoomListener.this.listener.onDoubleTap();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            DragZoomListener.this.listener.onEditText();
            return true;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Raises the touched view above its siblings, so it draws on top while being dragged.
        view.bringToFront();
        // The view must be a TouchView, or this cast throws ClassCastException.
        TouchView touchView = (TouchView) view;
        boolean changedFrame = true;


        // Every event goes to the detector before the switch, so tap detection works whatever the
        // drag code does.
        gestureDetector.onTouchEvent(motionEvent);


        // The mask drops the pointer index bits.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerCount++;
                if (pointerCount == 1) {
                    if (firstY == -1.0f && firstY == -1.0f) {
                        firstX = motionEvent.getX(0);
                        firstY = motionEvent.getY(0);
                        Log.d("TAG", String.format("POINTER ONE X = %.5f, Y = %.5f", new Object[]{Float.valueOf(firstX), Float.valueOf(firstY)}));
                    }
                }
                if (pointerCount == 2) {
                    secondX = motionEvent.getX(1);
                    secondY = motionEvent.getY(1);
                    initialSpacing = spacing(motionEvent, 0, 1);
                    Log.d("TAG", String.format("POINTER TWO X = %.5f, Y = %.5f", new Object[]{Float.valueOf(secondX), Float.valueOf(secondY)}));
                }
                // Reported on every ACTION_DOWN, before any movement.
                listener.onTapListener(view);
                // The params are fetched once and then edited in place; if a view later receives a
                // new LayoutParams object, moves keep editing the cached one.
                if (viewParams == null)
                    viewParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                if (mParams == null)
                    mParams = (FrameLayout.LayoutParams) mView.getLayoutParams();
                if (hParams == null)
                    hParams = (FrameLayout.LayoutParams) hView.getLayoutParams();
                // Raw screen coordinates are used because getX/getY are relative to the view, and
                // the view itself moves as its margins change.
                startPoint = rawPoint(motionEvent);
                initialLeftMarginU = viewParams.leftMargin;
                initialTopMarginU = viewParams.topMargin;

                initialLeftMarginM = mParams.leftMargin;
                initialTopMarginM = mParams.topMargin;

                initialLeftMarginH = hParams.leftMargin;
                initialTopMarginH = hParams.topMargin;

                break;

            case MotionEvent.ACTION_UP:

                break;

            case MotionEvent.ACTION_MOVE:
                boolean firstMoved = pointerMoved(motionEvent, 0, firstX, firstY);
                // Pointer index 1 is read only when pointerCount is above 1.
                boolean secondMoved = pointerCount > 1 && pointerMoved(motionEvent, 1, secondX, secondY);
                // Pinch: two pointers whose spacing changed while moving in opposite directions
                boolean pinch = pointerCount > 1
                        && motionEvent.getPointerCount() == 2
                        && Math.abs(spacing(motionEvent, 0, 1) - initialSpacing) > touchSlop
                        && (firstY - motionEvent.getY(0)) * (secondY - motionEvent.getY(1)) <= 0.0f
                        && (firstX - motionEvent.getX(0)) * (secondX - motionEvent.getX(1)) <= 0.0f;
                // A pinch is only logged; the margins are still translated below.
                if (pinch) {
                    Log.e("Pinch", "PINCH! OUCH!");
                } else if (firstMoved || secondMoved) {
                    // changedFrame turns false when only one pointer moved, and it only chooses
                    // the log text.
                    if (!firstMoved || !secondMoved) {
                        changedFrame = false;
                    }
                    Log.d("TAG", changedFrame ? "Two finger scroll" : "One finger scroll");
                }
                TouchPoint point = rawPoint(motionEvent);
                // Example: start (100, 200) and current (130, 180) give a displacement of (30,
                // -20), so a view with left 50 and top 60 moves to left 80, top 40. mView and
                // hView take the same offset from their own start margins.
                float touchTextXDisplace = point.x - startPoint.x;
                float touchTextYDisplace = point.y - startPoint.y;

                // Translate layout based on touch displacement
                viewParams.leftMargin = (int) (initialLeftMarginU + touchTextXDisplace);
                viewParams.topMargin = (int) (initialTopMarginU + touchTextYDisplace);

                view.setLayoutParams(viewParams);
                mParams.leftMargin = (int) (initialLeftMarginM + touchTextXDisplace);
                mParams.topMargin = (int) (initialTopMarginM + touchTextYDisplace);

                mView.setLayoutParams(mParams);
                hParams.leftMargin = (int) (initialLeftMarginH + touchTextXDisplace);
                hParams.topMargin = (int) (initialTopMarginH + touchTextYDisplace);
                hView.setLayoutParams(hParams);

                System.out.println("TextXy X : Y" + touchTextXDisplace + " : " + touchTextYDisplace);

                break;

        }
        // Runs after every event, not only when a finger lifts.
        pointerCount--;
        if (pointerCount < 2) {
            secondX = -1.0f;
            secondY = -1.0f;
        }
        if (pointerCount < 1) {
            firstX = -1.0f;
            firstY = -1.0f;
        }
        // Returning true consumes the event; after ACTION_DOWN the framework needs this to keep
        // delivering the rest of the gesture here.
        return true;
    }

    /**
     * The dragged view and its params come from onTouch, not from this constructor.
     */
    public DragZoomListener(Context context, TouchCallback touchCallback, View mView, View hView, View view) {

        this.mView = mView;
        this.hView = hView;
        this.listener = touchCallback;
        gestureDetector = new GestureDetector(context, new GestureTapListener());
        // The system's density-scaled distance, in pixels, that a pointer must travel before it
        // counts as moved.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Euclidean distance between two pointers, or 0 when the event has fewer than two; for
     * example, (0,0) and (3,4) give 5.
     */
    public final float spacing(MotionEvent motionEvent, int first, int second) {
        if (motionEvent.getPointerCount() < 2) {
            return 0.0f;
        }
        float x = motionEvent.getX(first) - motionEvent.getX(second);
        float y = motionEvent.getY(first) - motionEvent.getY(second);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public final TouchPoint rawPoint(MotionEvent motionEvent) {
        // Raw coordinates are cut to whole pixels, so 130.9 becomes 130.
        return new TouchPoint((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    public final boolean pointerMoved(MotionEvent motionEvent, int index, float startX, float startY) {
        // True when either axis moved strictly more than touchSlop. With a slop of 8, dx 5 and dy
        // 9 counts as moved, while dx 8 alone does not.
        return Math.abs(motionEvent.getX(index) - startX) > touchSlop || Math.abs(motionEvent.getY(index) - startY) > touchSlop;
    }

}
