// Stand-in for the photo-filter library's ContrastSubFilter (shrunk to d.o.a.b.a.c_2): scales each
// channel's distance from mid-grey by the contrast (1 keeps the image as it is).
package d.o.a.b.a;

import android.graphics.Bitmap;

import d.o.a.b.b;
import d.o.a.b.c;

public final class c_2 implements b {
    private final float contrast;

    public c_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        int[] pixels = c.pixels(bitmap);
        c.contrast(pixels, contrast);
        return c.set(bitmap, pixels);
    }
}
