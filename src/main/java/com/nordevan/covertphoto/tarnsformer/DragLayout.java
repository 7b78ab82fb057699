/*
 * Stacks a background view (first child) and a vertically draggable card (second child), moving
 * the card with a ViewDragHelper and letting a scroll-threshold gesture detector decide when to
 * intercept. onLayout records the card's initial position and a collapsed position; as the card
 * rises, the background fades in and scales between them. On release the card settles at one of
 * the two. The exception is a pull from collapsed past collapsedY by more than the touch slop,
 * which instead starts downloadAssets on the PosterFragment listener and posts a delayed runnable.
 * At least two children are required, since both are used without null checks.
 */
package com.nordevan.covertphoto.tarnsformer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.nordevan.covertphoto.R;
import app.ui.drag.DragLayoutClickListener;
import app.ui.drag.DragLayoutRunnable;
import app.fragments.DismissDialogRunnable;
import app.fragments.DownloadCallback;
import app.fragments.PosterFragment;
import app.util.Constants;
import com.nordevan.covertphoto.model.PosterModelClass;

import d.d.a.n;
import d.d.a.u;
import app.util.AppUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DragLayout extends FrameLayout {
    public final ViewDragHelper dragHelper;
    public final androidx.core.view.GestureDetectorCompat gestureDetector;

    /**
     * Card top at the collapsed position, recomputed in onLayout; getCurrentState and the release
     * logic compare against it.
     */
    public int collapsedY = 0;
    /**
     * initialY and initialX hold the card's position after the last layout whose bounds changed;
     * releases toward the expanded state slide back to them.
     */
    public int initialY;
    public int initialX;
    /**
     * The 5 is only a starting value; the constructor replaces it with the scaled system slop.
     */
    public int touchSlop = 5;

    /**
     * Taken from the first two children in onFinishInflate and null before that.
     */
    public View dragView;
    public View backgroundView;

    //1 - expand, 2 - collapsed.
    public int dragState;

    /**
     * Both are read from styled attributes as dimensions truncated to whole pixels; both shape the
     * background margin in onMeasure, and topMargin also shapes collapsedY.
     */
    public int topMargin;
    public int verticalOffset;

    /**
     * Must really be a PosterFragment when set, since downloadAssets casts it.
     */
    public GotoDetailListener gotoDetailListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.app, 0, 0);
        // Indices follow the order of R.styleable.app: index 1 is the top margin and index 0
        // the vertical offset. Both default to 0.
        topMargin = (int) attrArray.getDimension(1, 0);
        verticalOffset = (int) attrArray.getDimension(0, 0);
        attrArray.recycle();

        // A larger sensitivity shrinks the helper's own slop: 10 divides it by ten, so a 24 px
        // system slop becomes 2 px.
        dragHelper = ViewDragHelper.create(this, 10.f, new DragCallback());
        // Track drags from the top edge
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);

        //Set gesture policy by the customized gesture listener.
        gestureDetector = new androidx.core.view.GestureDetectorCompat(context, new ScrollListener());
        // A long press would stop the detector from reporting scrolls for the rest of the gesture,
        // so interception could then never trigger.
        gestureDetector.setIsLongpressEnabled(false);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //Adjust the vertical position of backgroundView.
        int diff = topMargin + (dragView.getMeasuredHeight() / 2) - (backgroundView.getMeasuredHeight() / 2);
        // Example: topMargin 40, card 400 px, background 300 px gives diff 40 + 200 - 150 = 90 and
        // marginTop 45 - verticalOffset.
        int marginTop = diff / 2 - verticalOffset;

        // The cast holds for a direct child of this FrameLayout inflated from XML.
        FrameLayout.LayoutParams params = (LayoutParams) backgroundView.getLayoutParams();
        params.setMargins(0, marginTop, 0, 0);
        backgroundView.setLayoutParams(params);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skipping super.onLayout when bounds are unchanged keeps the card where the drag helper
        // moved it; a full layout would put it back at its laid-out top.
        if (!changed) {
            return;
        }

        super.onLayout(changed, left, top, right, bottom);

        initialX = (int) dragView.getX();
        // Read after super.onLayout, so this is the laid-out position, not a dragged one.
        initialY = (int) dragView.getY();

        // Example: background bottom 900, topMargin 40 and a 300 px card give collapsedY 560.
        collapsedY = backgroundView.getBottom() - topMargin - dragView.getMeasuredHeight();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Child order matters: XML child 0 is the background and child 1 the card.
        backgroundView = getChildAt(0);
        dragView = getChildAt(1);

        dragView.setOnClickListener(new DragLayoutClickListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();

        // The touch-down records the state at gesture start and lets the helper capture the card.
        // A scroll the gesture listener accepts while the card is captured takes the rest of the
        // gesture from the children, so onTouchEvent drags the card.
        if (action == MotionEvent.ACTION_DOWN) {
            // onViewReleased reads this, so the release decision uses where the card was when the
            // finger went down, not where it is on release.
            dragState = getCurrentState();
            dragHelper.processTouchEvent(event);
        }

        // The detector comes first in the &&, so it sees every event; interception happens only
        // once it reports a scroll and the helper is already dragging.
        return gestureDetector.onTouchEvent(event) && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            // Exceptions from the helper are printed and dropped so the remaining events of the
            // gesture are still handled.
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true keeps the rest of the gesture coming here even when the DOWN lands on no
        // child.
        return true;
    }

    /*
     * ________________________________________________________________________
     * View callback methods
     */

    @Override
    public void computeScroll() {
        // smoothSlideViewTo only starts the motion; this keeps stepping it each frame until
        // settling ends.
        if (dragHelper.continueSettling(true)) {
            androidx.core.view.ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Example with initialY 500 and collapsedY 100: at top 300, alpha 0.01 × 200 = 2 is capped to
     * 1 and scale is 1 - 0.5 × 200/400 = 0.75. At top 500 the scale is 0.5, and at or above
     * collapsedY it is 1.
     */
    private void updateDragEffects() {
        int currentTop = dragView.getTop();
        // Below the initial top the background is hidden and its scale is left unchanged.
        if (currentTop > initialY) {
            backgroundView.setAlpha(0.f);
        } else {
            float alpha = 0.01f * (initialY - dragView.getTop());
            if (alpha > 1.f) alpha = 1.f;
            backgroundView.setAlpha(alpha);

            int max = initialY - collapsedY;
            int off = dragView.getTop() - collapsedY;
            float targetScaling = (float) off / (float) max;
            float scaleValue = 1.f;

            if (off > 0) {
                scaleValue = 1.0f - 0.5f * targetScaling;
            }

            backgroundView.setScaleX(scaleValue);
            backgroundView.setScaleY(scaleValue);
        }

    }

    private class DragCallback extends ViewDragHelper.Callback {

        // Only the drag view may be captured
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == dragView;
        }

        // Settles the released view at the expanded or collapsed position
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Chooses initialY or collapsedY from the distance moved since the DOWN-time state and
            // the release velocity in px/s, where negative means upward.
            int targetY = 0;

            if (dragState == 1) {
                // Example: released 150 px above initialY collapses; 60 px up with yvel -1000 also
                // collapses; 60 px up with yvel -500 returns to initialY.
                int thresh = (initialY - releasedChild.getTop());
                if (thresh > MAX_SETTLE_DISTANCE || yvel < -MIN_SETTLE_VELOCITY) {
                    targetY = collapsedY;
                } else {
                    targetY = initialY;
                }
            } else {
                // From collapsed, a drag more than 100 px down or a downward fling faster than 800
                // px/s returns the card to initialY.
                int thresh = (releasedChild.getTop() - collapsedY);
                boolean isOpen = (thresh > DEFAULT_SETTLE_DISTANCE || yvel > MIN_SETTLE_VELOCITY);
                if (!isOpen) {
                    targetY = collapsedY;

                    // Example: collapsedY 100, top 80, slop 8 gives 20 > 8, so the download starts
                    // and the posted runnable takes over; the slide below is skipped.
                    if (collapsedY - releasedChild.getTop() > touchSlop) {
                        downloadAssets(DragLayout.this);
                        requestSettle();
                        return;
                    }
                } else {
                    targetY = initialY;
                }
            }

            // Horizontal position stays initialX; the call returns true while motion remains, and
            // computeScroll then drives it.
            if (dragHelper.smoothSlideViewTo(releasedChild, initialX, targetY)) {
                androidx.core.view.ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            }
        }

        // Vertical position with increasing resistance while dragging upwards
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Each move applies only a fraction of the proposed step, with integer division
            // truncating toward zero.
            int ty = child.getTop();

            if (top > child.getTop()) {
                // Moving down always applies half the step: ty 300 with top 340 gives 320.
                ty += ((top - ty) / 2);
            } else {
                // Moving up, the fraction shrinks the higher the card sits. ty 300 with top 260
                // gives 290; ty -200 with top -264 gives -202; ty 100 with top 93 gives -7/8 = 0,
                // so small steps high up do not move the card.
                if (ty > 360) {
                    ty += ((top - ty) / 2);
                } else if (ty > 240) {
                    ty += ((top - ty) / 4);
                } else if (ty > 0) {
                    ty += ((top - ty) / 8);
                } else if (ty > -120) {
                    ty += ((top - ty) / 16);
                } else if (ty > -240) {
                    ty += ((top - ty) / 32);
                } else if (ty > -360) {
                    ty += ((top - ty) / 48);
                } else {
                    ty += ((top - ty) / 64);
                }
            }

            return ty;
        }

        // Horizontal position stays fixed
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Ignores the proposed left, so the card only ever moves vertically.
            return child.getLeft();
        }

        // Updates the background when the drag view moves
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == dragView) {
                updateDragEffects();
            }
        }

        // Drag range
        @Override
        public int getViewVerticalDragRange(View child) {
            // Nonzero ranges let the helper capture a drag that starts on the clickable card, and
            // they also scale the settle duration.
            return 600;
        }

        // Drag range
        @Override
        public int getViewHorizontalDragRange(View child) {
            return 600;
        }
    }

    /**
     * Pixel distances for release decisions: DEFAULT when reopening from collapsed, MAX when
     * collapsing from expanded. MIN_SETTLE_VELOCITY is in px/s.
     */
    private static final int DEFAULT_SETTLE_DISTANCE = 100;
    private static final int MAX_SETTLE_DISTANCE = 100;
    private static final int MIN_SETTLE_VELOCITY = 800;

    class ScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are deltas since the previous scroll event, so each event's own
            // movement must exceed touchSlop; with slop 8, a move of 5 down and 4 across passes.
            return (Math.abs(distanceY) + Math.abs(distanceX)) > touchSlop;
        }
    }

    /**
     * Example: slop 8 and a card 5 px from collapsedY gives 2 (collapsed); 20 px away gives 1.
     */
    private int getCurrentState() {
        int viewTop = dragView.getTop();
        int dy = Math.abs(viewTop - collapsedY);

        return dy <= touchSlop ? 2 : 1;
    }

    /**
     * Nothing is cancelled first, so repeated calls queue repeated runnables.
     */
    public final void requestSettle() {
        final Runnable settleRunnable = new DragLayoutRunnable(this);
        postDelayed(settleRunnable, 500);
    }

    /**
     * Empty interface; downloadAssets expects the registered instance to be a PosterFragment.
     */
    public interface GotoDetailListener {
    }

    public void setGotoDetailListener(GotoDetailListener listener) {
        this.gotoDetailListener = listener;
    }

    /**
     * Does nothing without a listener or while posterFragment.downloading is set. Otherwise it
     * sets the flag, posts DismissDialogRunnable after 2500 ms, then either opens a poster already
     * saved under its name or queues a download for it.
     */
    public static void downloadAssets(DragLayout dragLayout) {

        if (dragLayout.gotoDetailListener != null) {

            // A listener of any other type throws ClassCastException here.
            PosterFragment posterFragment = (PosterFragment) dragLayout.gotoDetailListener;

            boolean process = false;

            if (posterFragment.downloading) {
                process = false;

            } else {
                posterFragment.downloading = true;
                process = true;
                // new Handler() binds to the calling thread's looper, here the thread that
                // delivered the touch release.
                new Handler().postDelayed(new DismissDialogRunnable(posterFragment), 2500);
            }

            if (process) {
                // With no posterModel the flag stays set and the posted runnable still runs.
                if (posterFragment.posterModel != null) {

                    String url = posterFragment.posterModel.getAsset_url();
                    PosterModelClass poster = posterFragment.posterModel;

                    boolean downloaded = false;
                    String posterName = AppUtils.getPosterName(url);

                    // Static shared state, so later readers see the poster name from the latest
                    // call.
                    Constants.posterName = posterName;

                    String downloadDirectory = AppUtils.getDownloadDirectory(posterFragment.getActivity());

                    final File file = new File(downloadDirectory);

                    //all files of this folder
                    File[] files = file.listFiles();

                    try {

                        // listFiles gives null when the path is missing or not a directory.
                        // exists() guards the first case; in the second, the NullPointerException
                        // is caught and logged, leaving downloaded false.
                        if (file.exists()) {

                            for (File mFile : files) {

                                String name = mFile.getName();

                                // Only an exact file-name match counts as already downloaded.
                                if (name.equals(posterName)) {
                                    downloaded = true;
                                    break;
                                }

                            }
                        }
                    } catch (Exception e) {
                        Log.e("Error: ", e.toString());
                    }

                    if (downloaded) {
                        try {

                            // Without a thumbnail URL nothing opens, and exceptions from
                            // openEldaVio are ignored.
                            if (poster.thumbnail_url != null) {
                                posterFragment.openEldaVio(poster.thumbnail_url, poster.image_url);
                            }
                        } catch (Exception e) {

                        }
                    } else {

                        // Shows the dialog only when one exists and is not already showing.
                        if (posterFragment.progressDialog != null && !posterFragment.progressDialog.isShowing()) {
                            posterFragment.progressDialog.show();
                        }

                        try {

                            // The builder receives the asset URL, fixed numeric arguments, u.HIGH,
                            // a target path and a DownloadCallback bound to this fragment, poster
                            // name and model.
                            n.a_2 builder = new n.a_2();

                            builder.b(url);

                            builder.b(5);

                            builder.b(2L, TimeUnit.SECONDS);

                            builder.a(1L, TimeUnit.SECONDS);

                            builder.a(u.HIGH);

                            builder.a(1);

                            String downloadPathZip = AppUtils.getPosterDirectory(posterFragment.getActivity(), posterName);

                            // The target is json.zip inside the directory
                            // AppUtils.getPosterDirectory returns for this poster name.
                            builder.a(downloadPathZip + "/" + "json.zip");

                            builder.a(new DownloadCallback(posterFragment, posterName, poster));

                            n request = builder.a();

                            // Any exception while building or queueing is only logged, and the
                            // progress dialog shown above stays up.
                            posterFragment.requestQueue.a(request);

                        } catch (Exception e) {

                            Log.e("ERROR: ", e.toString());

                        }


                    }
                }
            }
        }

    }

}
