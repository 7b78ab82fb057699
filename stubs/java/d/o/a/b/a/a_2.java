// Stand-in for the photo-filter library's BrightnessSubFilter (shrunk to d.o.a.b.a.a_2): adds a
// value to each colour channel.
package d.o.a.b.a;

import android.graphics.Bitmap;

import d.o.a.b.b;
import d.o.a.b.c;

public final class a_2 implements b {
    private final int brightness;

    public a_2(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        int[] pixels = c.pixels(bitmap);
        c.brightness(pixels, brightness);
        return c.set(bitmap, pixels);
    }
}
