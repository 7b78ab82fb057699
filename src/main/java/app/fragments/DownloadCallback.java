/*
 * Handles the superclass's a(...) callbacks for one poster download. Three overloads only log. The
 * error overload closes the progress dialog and shows a toast. The file-path overload closes the
 * dialog, unzips the file into folderName and opens EldaVioActivity with the poster's URLs.
 */
package app.fragments;

import android.util.Log;
import android.widget.Toast;

import com.nordevan.covertphoto.model.PosterModelClass;

import java.io.IOException;

@SuppressWarnings("ALL")
    public class DownloadCallback extends d.d.a.b_2 {

        public final PosterFragment fragment;
        public final String folderName;
        /**
         * Supplies the thumbnail_url and image_url that are sent to EldaVioActivity once the unzip
         * succeeds.
         */
        public final PosterModelClass posterModel;

        public DownloadCallback(PosterFragment fragment, final String folderName, final PosterModelClass posterModel) {
            this.fragment = fragment;
            this.folderName = folderName;
            this.posterModel = posterModel;
        }

        @Override
        public void a(int id, long totalBytes) {
            Log.e("onStart: ", "");
        }

        @Override
        public void a(int id, long downloadedBytes, final long totalBytes) {
            // Gives a whole percent by truncating long division, so 512 of 2048 bytes gives 25.
            final long progress = downloadedBytes * 100 / totalBytes;

            Log.e("DOWNLOAD+++", String.valueOf(progress));
        }

        @Override
        public void a(int id) {

            Log.e("onRetry: ", "");
        }

        @Override
        public void a(int id, int errCode, String errMsg) {

            // The dialog is only set once the fragment's view has been created, so it is
            // null-checked and dismissed only while showing.
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            Log.e("Failed Download: ", errMsg);
            Toast.makeText(fragment.getActivity(), "Not Download Poster", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void a(int id, String filePath) {

            // Unzipping runs first so the folder is filled before the card maker opens. An
            // IOException skips opening and shows the failed-download toast.
            try {
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.unzipPoster(filePath, folderName);
                // In openEldaVio's intent, thumbnail_url goes under originalPathKey and image_url
                // under templatePathKey.
                fragment.openEldaVio(posterModel.thumbnail_url, posterModel.image_url);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Not Download Poster", Toast.LENGTH_SHORT).show();
            }
        }
    }
