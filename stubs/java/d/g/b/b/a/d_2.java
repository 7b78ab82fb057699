// Stand-in for Google Mobile Ads' AdRequest (shrunk to d.g.b.b.a.d_2) with its Builder (a_2). The
// request only carries the test-device ids the app adds; no ad server is asked.
package d.g.b.b.a;

import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
    public final Targeting a;

    private d_2(Targeting targeting) {
        this.a = targeting;
    }

    // AdRequest.Builder
    public static final class a_2 {
        public final Targeting a = new Targeting();

        // build
        public d_2 a() {
            return new d_2(a);
        }
    }

    // The request data the builder fills and the ad objects are loaded with (unnamed in the app).
    public static final class Targeting {
        private final Set<String> testDevices = new LinkedHashSet<>();

        // addTestDevice
        public void a(String deviceId) {
            testDevices.add(deviceId);
        }
    }
}
