// Stand-in for the photo-filter library's Filter (shrunk to d.o.a.b.a_2): its sub-filters (a), which
// a(Bitmap) applies in order.
package d.o.a.b;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<b> a = new ArrayList<>();

    // processFilter
    public Bitmap a(Bitmap bitmap) {
        Bitmap result = bitmap;
        for (b subFilter : a) {
            result = subFilter.a(result);
        }
        return result;
    }
}
