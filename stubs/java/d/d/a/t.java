// Stand-in for the HTTP download manager's OkHttpDownloader (shrunk to d.d.a.t): fetches a url with
// the OkHttpClient it wraps.
package d.d.a;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class t {
    private final OkHttpClient client;

    public t(OkHttpClient client) {
        this.client = client;
    }

    Response a(String url) throws IOException {
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }
}
