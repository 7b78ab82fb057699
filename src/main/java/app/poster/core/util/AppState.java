/*
 * Passes values between the editor and the text screen through static fields rather than intents.
 * A value written on one screen can be read on the next for as long as the process lives, and it
 * is lost if the process is killed. None of the fields are final, so the extra keys can be
 * reassigned as well.
 */
package app.poster.core.util;

import android.graphics.Bitmap;

/**
 * State the editor shares with the text screen. Every field is static, so it is shared across
 * the whole process.
 */
public class AppState {
    /**
     * With sourceMode 1, pendingBitmap is put on the card as a photo sticker when the editor
     * starts.
     */
    public static int sourceMode;
    public static Bitmap pendingBitmap;
    /**
     * The template's canvas and text stickers are set up only while this is 0.
     */
    public static int initialized;
    /**
     * The design size of the card, which new text stickers are sized from.
     */
    public static int designWidth;
    public static int designHeight;
    /**
     * With resultCode 1 the pending text is dropped instead of being added as a sticker.
     */
    public static int resultCode;
    /**
     * Text entered on the text screen, added as a sticker when the editor gets the result.
     */
    public static String pendingText;
    /**
     * The intent extra under which the editor passes textValue, the text to edit, to the text
     * screen.
     */
    public static String textKey = "text_value";
    public static String textValue;
    /**
     * The result extra that carries the path of a chosen background image.
     */
    public static String imagePathKey = "image_path";
}
