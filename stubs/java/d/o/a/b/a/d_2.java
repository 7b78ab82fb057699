// Stand-in for the photo-filter library's SaturationSubfilter (shrunk to d.o.a.b.a.d_2): scales each
// channel's distance from the pixel's grey level by the level (1 keeps the image as it is, 0 makes
// it grey).
package d.o.a.b.a;

import android.graphics.Bitmap;

import d.o.a.b.b;
import d.o.a.b.c;

public final class d_2 implements b {
    private final float level;

    public d_2(float level) {
        this.level = level;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        int[] pixels = c.pixels(bitmap);
        c.saturation(pixels, level);
        return c.set(bitmap, pixels);
    }
}
