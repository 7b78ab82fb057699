// Stand-in for the photo-filter library's SubFilter (its shrunk name is unused by the app): one step
// of a filter, changing a bitmap's pixels.
package d.o.a.b;

import android.graphics.Bitmap;

public interface b {
    Bitmap a(Bitmap bitmap);
}
