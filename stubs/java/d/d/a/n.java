// Stand-in for the HTTP download manager's DownloadRequest (shrunk to d.d.a.n) with its Builder
// (a_2): url, retry count and interval, progress interval, priority (g), allowed network types (i),
// destination file and callback (j). The manager runs requests in the order they are added, over
// whatever connection there is, so priority and network types are only kept on the builder.
package d.d.a;

import java.util.concurrent.TimeUnit;

public final class n {
    final String url;
    final String destinationFilePath;
    final int retryTime;
    final long retryIntervalMillis;
    final long progressIntervalMillis;
    final b_2 callback;

    private n(a_2 builder) {
        this.url = builder.b;
        this.destinationFilePath = builder.c;
        this.retryTime = builder.d;
        this.retryIntervalMillis = builder.e;
        this.progressIntervalMillis = builder.f;
        this.callback = builder.j;
    }

    // DownloadRequest.Builder
    public static final class a_2 {
        String b;
        String c;
        int d = 1;
        long e = 3000L;
        long f = 100L;
        public u g = u.HIGH;
        public int i;
        public b_2 j;

        // url
        public a_2 b(String url) {
            this.b = url;
            return this;
        }

        // retryTime
        public a_2 b(int retryTime) {
            this.d = retryTime;
            return this;
        }

        // retryInterval
        public a_2 b(long interval, TimeUnit unit) {
            this.e = unit.toMillis(interval);
            return this;
        }

        // progressInterval
        public a_2 a(long interval, TimeUnit unit) {
            this.f = unit.toMillis(interval);
            return this;
        }

        // priority
        public a_2 a(u priority) {
            this.g = priority;
            return this;
        }

        // allowedNetworkTypes
        public a_2 a(int types) {
            this.i = types;
            return this;
        }

        // destinationFilePath
        public a_2 a(String path) {
            this.c = path;
            return this;
        }

        // downloadCallback
        public a_2 a(b_2 callback) {
            this.j = callback;
            return this;
        }

        // build
        public n a() {
            return new n(this);
        }
    }
}
