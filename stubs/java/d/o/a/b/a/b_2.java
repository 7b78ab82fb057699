// Stand-in for the photo-filter library's ColorOverlaySubFilter (shrunk to d.o.a.b.a.b_2): adds
// depth times each colour's share (0..1) to its channel.
package d.o.a.b.a;

import android.graphics.Bitmap;

import d.o.a.b.b;
import d.o.a.b.c;

public final class b_2 implements b {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public b_2(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        int[] pixels = c.pixels(bitmap);
        c.colorOverlay(pixels, depth, red, green, blue);
        return c.set(bitmap, pixels);
    }
}
