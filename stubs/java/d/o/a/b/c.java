// Stand-in for the photo-filter library's ImageProcessor: the pixel work, done by the functions of
// libNativeImageProcessor (stubs/native/NativeImageProcessor.c) on ARGB pixel arrays. The app loads
// the library (System.loadLibrary("NativeImageProcessor")) before it filters.
package d.o.a.b;

import android.graphics.Bitmap;

public final class c {
    private c() {
    }

    public static native void brightness(int[] pixels, int value);

    public static native void contrast(int[] pixels, float value);

    public static native void saturation(int[] pixels, float level);

    public static native void colorOverlay(int[] pixels, int depth, float red, float green, float blue);

    // Each table maps a level 0..255 to a new level: rgb first, then the channel's own table.
    public static native void curves(int[] pixels, int[] rgb, int[] red, int[] green, int[] blue);

    public static int[] pixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    // Writes the pixels back, into a mutable copy when the bitmap cannot be changed.
    public static Bitmap set(Bitmap bitmap, int[] pixels) {
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = target.getWidth();
        target.setPixels(pixels, 0, width, 0, 0, width, target.getHeight());
        return target;
    }
}
