// Stand-in for the HTTP download manager's DownloadManager (shrunk to d.d.a.l) with its Builder
// (a_2: context, downloader, thread pool size). Each request added is downloaded by the downloader
// on one of the pool's threads into its destination file; start, progress, retry, success with the
// path, or failure with a code (the HTTP status, or -1) and message reach the request's callback
// on the main thread. A connection failure is retried as often and as far apart as the request says.
package d.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class l {
    private final t downloader;
    private final ExecutorService pool;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);

    public l(a_2 builder) {
        this.downloader = builder.b;
        this.pool = Executors.newFixedThreadPool(builder.c, runnable -> {
            Thread thread = new Thread(runnable, "download");
            thread.setDaemon(true);
            return thread;
        });
    }

    // add: queues the request and returns its download id
    public int a(n request) {
        int id = nextId.getAndIncrement();
        pool.execute(() -> download(id, request));
        return id;
    }

    private void download(int id, n request) {
        int attempt = 0;
        while (true) {
            try {
                fetch(id, request);
                return;
            } catch (Failure e) {
                post(() -> request.callback.a(id, e.status, e.getMessage()));
                return;
            } catch (IllegalArgumentException e) {
                post(() -> request.callback.a(id, -1, "bad url " + request.url));
                return;
            } catch (IOException e) {
                if (attempt >= request.retryTime) {
                    post(() -> request.callback.a(id, -1, String.valueOf(e.getMessage())));
                    return;
                }
                attempt++;
                post(() -> request.callback.a(id));
                SystemClock.sleep(request.retryIntervalMillis);
            }
        }
    }

    // Writes to a .tmp file beside the destination and renames it once the body is complete.
    private void fetch(int id, n request) throws IOException {
        try (Response response = downloader.a(request.url)) {
            if (!response.isSuccessful()) {
                throw new Failure(response.code(), response.message());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            post(() -> request.callback.a(id, total));
            File destination = new File(request.destinationFilePath);
            File parent = destination.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new Failure(-1, "cannot create " + parent);
            }
            File temp = new File(destination.getPath() + ".tmp");
            long written = 0;
            long lastReport = SystemClock.uptimeMillis();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    written += count;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= request.progressIntervalMillis) {
                        lastReport = now;
                        long soFar = written;
                        post(() -> request.callback.a(id, soFar, total));
                    }
                }
            } catch (IOException e) {
                temp.delete();
                throw e;
            }
            if (written > 0) {
                long soFar = written;
                post(() -> request.callback.a(id, soFar, total));
            }
            if (destination.exists()) {
                destination.delete();
            }
            if (!temp.renameTo(destination)) {
                temp.delete();
                throw new Failure(-1, "cannot write " + destination);
            }
        }
        post(() -> request.callback.a(id, request.destinationFilePath));
    }

    private void post(Runnable callback) {
        mainHandler.post(callback);
    }

    // A failure that no retry would mend: an HTTP error status, or a destination that cannot be
    // written (-1).
    private static final class Failure extends IOException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // DownloadManager.Builder
    public static final class a_2 {
        public Context a;
        public t b;
        public int c;
    }
}
