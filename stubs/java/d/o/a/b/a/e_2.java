// Stand-in for the photo-filter library's ToneCurveSubFilter (shrunk to d.o.a.b.a.e_2): a smooth
// curve (natural cubic spline) through the given points maps each level, one curve for all channels
// and one each for red, green and blue. A null point list leaves its channels as they are.
package d.o.a.b.a;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Comparator;

import d.o.a.b.b;
import d.o.a.b.c;

public final class e_2 implements b {
    private final int[] rgb;
    private final int[] red;
    private final int[] green;
    private final int[] blue;

    public e_2(d.o.a.a.a_2[] rgbKnots, d.o.a.a.a_2[] redKnots, d.o.a.a.a_2[] greenKnots,
               d.o.a.a.a_2[] blueKnots) {
        this.rgb = table(rgbKnots);
        this.red = table(redKnots);
        this.green = table(greenKnots);
        this.blue = table(blueKnots);
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        int[] pixels = c.pixels(bitmap);
        c.curves(pixels, rgb, red, green, blue);
        return c.set(bitmap, pixels);
    }

    // The output level for each input level 0..255; levels outside the first and last point keep
    // those points' outputs.
    private static int[] table(d.o.a.a.a_2[] knots) {
        int[] table = new int[256];
        if (knots == null || knots.length < 2) {
            for (int i = 0; i < 256; i++) {
                table[i] = i;
            }
            return table;
        }
        d.o.a.a.a_2[] points = knots.clone();
        Arrays.sort(points, Comparator.comparingDouble(p -> p.a));
        int n = points.length;
        double[] x = new double[n];
        double[] y = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = points[i].a;
            y[i] = points[i].b;
        }
        double[] m = secondDerivatives(x, y);
        int segment = 0;
        for (int level = 0; level < 256; level++) {
            double value;
            if (level <= x[0]) {
                value = y[0];
            } else if (level >= x[n - 1]) {
                value = y[n - 1];
            } else {
                while (level > x[segment + 1]) {
                    segment++;
                }
                double h = x[segment + 1] - x[segment];
                double right = x[segment + 1] - level;
                double left = level - x[segment];
                value = m[segment] * right * right * right / (6 * h)
                        + m[segment + 1] * left * left * left / (6 * h)
                        + (y[segment] / h - m[segment] * h / 6) * right
                        + (y[segment + 1] / h - m[segment + 1] * h / 6) * left;
            }
            table[level] = (int) Math.max(0, Math.min(255, Math.round(value)));
        }
        return table;
    }

    // Second derivatives of the natural spline at each point (zero at both ends), from the
    // tridiagonal system solved by forward elimination and back substitution.
    private static double[] secondDerivatives(double[] x, double[] y) {
        int n = x.length;
        double[] m = new double[n];
        if (n < 3) {
            return m;
        }
        double[] diagonal = new double[n];
        double[] rhs = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double h0 = x[i] - x[i - 1];
            double h1 = x[i + 1] - x[i];
            diagonal[i] = 2 * (h0 + h1);
            rhs[i] = 6 * ((y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0);
        }
        for (int i = 2; i < n - 1; i++) {
            double h0 = x[i] - x[i - 1];
            double factor = h0 / diagonal[i - 1];
            diagonal[i] -= factor * h0;
            rhs[i] -= factor * rhs[i - 1];
        }
        for (int i = n - 2; i >= 1; i--) {
            double h1 = x[i + 1] - x[i];
            m[i] = (rhs[i] - h1 * m[i + 1]) / diagonal[i];
        }
        return m;
    }
}
