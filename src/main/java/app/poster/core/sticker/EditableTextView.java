/*
 * Draws its bitmap scaled to fit the view, centred and with its aspect ratio kept, and records the
 * drawn rectangle in bitmapRect. onTouchEvent hit-tests against that rectangle, so what a touch
 * does depends on the last draw. Edit mode adds the border and the delete disc during the same
 * draw. The listener gets callbacks only on ACTION_DOWN, and a down outside the bitmap is refused
 * so the gesture falls through to the views below.
 */
package app.poster.core.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A photo sticker. It draws its bitmap fitted into the view and, in edit mode, a border round the
 * bitmap and a delete control at the bitmap's top-left corner. Touching the delete control in
 * edit mode calls removeCard; a touch on the bitmap calls moveToFront.
 */
public class EditableTextView extends View {

    public interface OnActionListener {
        void removeCard();

        void moveToFront(EditableTextView view);
    }

    public Bitmap bitmap;
    public OnActionListener operationListener;
    public boolean inEdit;
    /**
     * Where the bitmap is drawn, worked out on each draw.
     */
    public RectF bitmapRect = new RectF();
    public float controlRadius;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EditableTextView(Context context) {
        super(context);
        // Sizes are given in dp and scaled: on a density 2 screen the disc radius is 24 pixels and
        // both strokes are 4 pixels wide.
        float density = context.getResources().getDisplayMetrics().density;
        controlRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        controlPaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OnActionListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Example: a 200 by 100 bitmap in a 400 by 400 view scales by 2 to 400 by 200 and is
        // centred vertically, so bitmapRect becomes 0, 100, 400, 300.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        bitmapRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bitmapRect);
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            canvas.drawRect(bitmapRect, borderPaint);
            // The delete control: a red disc with a white cross.
            float cx = bitmapRect.left + controlRadius;
            float cy = bitmapRect.top + controlRadius;
            controlPaint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, controlRadius, controlPaint);
            controlPaint.setColor(Color.WHITE);
            float arm = controlRadius / 2;
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, controlPaint);
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, controlPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For any action other than a down, or when there is no listener, the base View handling
        // applies.
        if (event.getAction() != MotionEvent.ACTION_DOWN || operationListener == null) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - (bitmapRect.left + controlRadius);
        float dy = event.getY() - (bitmapRect.top + controlRadius);
        // The disc lies inside bitmapRect, so the delete test must come first, or a tap on the
        // disc would only bring the sticker to the front. Outside edit mode the disc is neither
        // drawn nor hit-tested.
        if (inEdit && dx * dx + dy * dy <= controlRadius * controlRadius) {
            operationListener.removeCard();
        } else if (bitmapRect.contains(event.getX(), event.getY())) {
            operationListener.moveToFront(this);
        } else {
            // A touch beside the bitmap goes on to the views below.
            return false;
        }
        // Consuming the down makes this view receive the rest of the gesture.
        return true;
    }
}
