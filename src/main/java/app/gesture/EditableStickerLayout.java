/*
 * Builds a three-level view tree: this sticker holds a full-size container, and the container
 * holds the TouchView text and the control icons, all laid out by margins. The constructor
 * attaches a DragZoomListener to the text and registers the sticker with the TouchCallback, so it
 * must run on a context that implements that interface, or the cast throws ClassCastException.
 * After construction, setupControls sizes the icons, and every method that moves the text ends by
 * calling placeControls so the icons stay aligned. The styling methods pass straight through to
 * the text view.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callback.TouchCallback;

/**
 * A text sticker on the card. Its text is a TouchView that DragZoomListener drags together with
 * the control icons; the context must be the TouchCallback (the editor), which takes the new
 * sticker as its selected one. The text's own params are the sticker's position: they are kept
 * as one object and changed in place, as DragZoomListener keeps and changes that object too.
 */
public class EditableStickerLayout extends FrameLayout {
    /**
     * Where new text starts in its frame until it is placed with setTextParams or
     * setTextMargins.
     */
    public static final int DEFAULT_MARGIN = 150;

    public FrameLayout container;
    public TouchView textView;
    public FrameLayout.LayoutParams textParams;
    /**
     * The first icon sits at the text's top-left corner and the row with the other two above the
     * text, so the icons follow the text when it moves.
     */
    public ImageView firstIcon;
    public LinearLayout iconRow;
    public ImageView secondIcon;
    public ImageView thirdIcon;
    public int iconSize;

    public EditableStickerLayout(Context context, String text) {
        super(context);
        // The text's parent is container, so the text's grandparent is this sticker.
        container = new FrameLayout(context);
        addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView = new TouchView(context);
        textView.setText(text);
        textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(DEFAULT_MARGIN, DEFAULT_MARGIN, 0, 0);
        // The text is added before the icons because a FrameLayout draws later children on top, so
        // the icons overlap the text rather than sit under it.
        container.addView(textView, textParams);
        firstIcon = new ImageView(context);
        // The icons have zero size until setupControls gives them their real size.
        container.addView(firstIcon, new FrameLayout.LayoutParams(0, 0));
        iconRow = new LinearLayout(context);
        secondIcon = new ImageView(context);
        thirdIcon = new ImageView(context);
        iconRow.addView(secondIcon, new LinearLayout.LayoutParams(0, 0));
        iconRow.addView(thirdIcon, new LinearLayout.LayoutParams(0, 0));
        container.addView(iconRow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TouchCallback callback = (TouchCallback) context;
        textView.setOnTouchListener(new DragZoomListener(context, callback, firstIcon, iconRow, textView));
        // Registering last hands the callback a sticker whose views and listener are all in place.
        callback.addLayer(this);
    }

    /**
     * Sets the three control icons, each iconSize pixels square, and the border drawable. The
     * icons and the border show until updateSelection.
     */
    public void setupControls(int firstIconResource, int secondIconResource, int thirdIconResource, int borderResource, int iconSize) {
        this.iconSize = iconSize;
        firstIcon.setImageResource(firstIconResource);
        secondIcon.setImageResource(secondIconResource);
        thirdIcon.setImageResource(thirdIconResource);
        // The first icon's params are changed in place because placeControls later reads them back
        // as FrameLayout params; the row's icons get new LinearLayout params instead.
        firstIcon.getLayoutParams().width = iconSize;
        firstIcon.getLayoutParams().height = iconSize;
        secondIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        thirdIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        setBorderResource(borderResource);
        placeControls();
    }

    /**
     * Puts the icons against the text's current top-left corner.
     */
    public void placeControls() {
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) firstIcon.getLayoutParams();
        // Example: text margins of 150 and 150 with an iconSize of 48 put the first icon at 102,
        // 102 and the row at 150, 102, so both sit one icon above the text and the first icon also
        // sits one icon to its left.
        iconParams.leftMargin = textParams.leftMargin - iconSize;
        iconParams.topMargin = textParams.topMargin - iconSize;
        firstIcon.setLayoutParams(iconParams);
        FrameLayout.LayoutParams rowParams = (FrameLayout.LayoutParams) iconRow.getLayoutParams();
        rowParams.leftMargin = textParams.leftMargin;
        rowParams.topMargin = textParams.topMargin - iconSize;
        iconRow.setLayoutParams(rowParams);
    }

    /**
     * Takes the size and margins of params for the text; params itself is not kept.
     */
    public void setTextParams(FrameLayout.LayoutParams params) {
        // Right and bottom margins are copied too, unlike in setTextMargins.
        textParams.width = params.width;
        textParams.height = params.height;
        textParams.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        textView.setLayoutParams(textParams);
        placeControls();
    }

    public FrameLayout.LayoutParams getTextParams() {
        return textParams;
    }

    /**
     * Rotation goes to the text only; the icons are placed by margins and do not turn with it.
     */
    public void applyLayoutParams(FrameLayout.LayoutParams params, float rotation) {
        setTextParams(params);
        textView.setRotation(rotation);
    }

    /**
     * Places template text: its width, its size in pixels and its top and left margins, all
     * already scaled to the screen.
     */
    public void setTextMargins(int width, int size, int top, int left) {
        // Only the width, left and top change; the height and the right and bottom margins keep
        // their values.
        textParams.width = width;
        textParams.leftMargin = left;
        textParams.topMargin = top;
        // The size here is in pixels, unlike setTextSize, which passes a bare float and so uses
        // TextView's default unit of scaled pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        textView.setLayoutParams(textParams);
        placeControls();
    }

    public void setTextTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

    public float getTextRotation() {
        // After setEntryRotation(30) this returns -30, because the sign is stored on the view.
        return textView.getRotation();
    }

    /**
     * Turns the text clockwise to the given angle in degrees.
     */
    public void setClockRotation(float degrees) {
        textView.setRotation(degrees);
    }

    /**
     * Turns the text anticlockwise to the given angle in degrees.
     */
    public void setEntryRotation(float degrees) {
        textView.setRotation(-degrees);
    }

    /**
     * The shadow is offset by dx and dy and blurred by dx, so an offset of 0 removes it.
     */
    public void setShadow(int color, float dx, float dy) {
        // Example: dx 4 and dy 2 give a blur radius of 4 and an offset of 4 right and 2 down; a
        // radius of 0 removes the shadow layer.
        textView.setShadowLayer(dx, dx, dy, color);
    }

    public void setBorderResource(int resource) {
        textView.setBackgroundResource(resource);
    }

    /**
     * Shows the sticker as not selected: hides the control icons and the border.
     */
    public void updateSelection() {
        firstIcon.setVisibility(View.GONE);
        iconRow.setVisibility(View.GONE);
        // Clearing the background drops the border, and setBorderResource puts it back.
        textView.setBackground(null);
    }

    public String getTextString() {
        return textView.getText().toString();
    }
}
