// Stand-in for the photo-filter library's Point (shrunk to d.o.a.a.a_2): one knot of a tone curve,
// input level x and output level y, both 0..255.
package d.o.a.a;

public final class a_2 {
    public final float a;
    public final float b;

    public a_2(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
