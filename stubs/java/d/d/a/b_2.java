// Stand-in for the HTTP download manager's DownloadCallback (shrunk to d.d.a.b_2). The manager calls
// these on the main thread.
package d.d.a;

public abstract class b_2 {
    // onStart
    public void a(int downloadId, long totalBytes) {
    }

    // onRetry
    public void a(int downloadId) {
    }

    // onProgress
    public void a(int downloadId, long bytesWritten, long totalBytes) {
    }

    // onSuccess
    public void a(int downloadId, String filePath) {
    }

    // onFailure
    public void a(int downloadId, int statusCode, String errMsg) {
    }
}
