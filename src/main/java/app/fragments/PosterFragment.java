package app.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.util.Constants;

import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.dashboard.EldaVioActivity;
import com.nordevan.covertphoto.model.PosterModelClass;
import com.nordevan.covertphoto.tarnsformer.DragLayout;

import app.util.AppUtils;

import okhttp3.OkHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shows one poster thumbnail inside a DragLayout. After a download it unzips the poster and opens
 * EldaVioActivity with the model's URLs.
 */
public class PosterFragment extends androidx.fragment.app.Fragment implements DragLayout.GotoDetailListener {

    public CardView cardView;
    public ImageView imageView;

    public d.d.a.l requestQueue;

    public Dialog progressDialog;

    public PosterModelClass posterModel;

    /**
     * Puts both strings into the intent under the Constants extra keys EldaVioActivity reads, then
     * hands it on with 100.
     */
    public void openEldaVio(final String thumbnailUrl, final String frameFilePath) {

        Intent intent = new Intent(getActivity(), EldaVioActivity.class);
        intent.putExtra(Constants.originalPathKey, thumbnailUrl);
        intent.putExtra(Constants.templatePathKey, frameFilePath);
        startActivityForResult(intent, 100, null);
    }

    @SuppressWarnings("unused")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common, null);
        DragLayout layout = (DragLayout) view.findViewById(R.id.drag_layout);
        imageView = (ImageView) layout.findViewById(R.id.image);
        cardView = (CardView) layout.findViewById(R.id.cv_main_card);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = clientBuilder.build();
        d.d.a.l.a_2 builder = new d.d.a.l.a_2();
        builder.a = getActivity();
        builder.b = new d.d.a.t(client);
        builder.c = 3;
        requestQueue = new d.d.a.l(builder);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Takes half the screen width minus 16 dp, then scales by 16/9. If 16 dp is 40 px on a
        // 1080 px screen, this gives 500 and 888.
        int width = displayMetrics.widthPixels / 2 - AppUtils.dpToPx(getActivity(), 16.0F);
        int height = width * 16 / 9;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Only the later value, height + 200, remains set, so 888 becomes 1088. The card view gets
        // the same height.
        params.height = 960;
        imageView.setLayoutParams(params);
        params.height = height + 200;
        imageView.setLayoutParams(params);
        ViewGroup.LayoutParams cardParams = cardView.getLayoutParams();
        cardParams.height = 960;
        cardView.setLayoutParams(cardParams);
        cardParams.height = height + 200;
        cardView.setLayoutParams(cardParams);

        progressDialog = new Dialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_download_zip);
        // Not cancelable, so it stays until a download callback dismisses it.
        progressDialog.setCancelable(false);

        try {
            // posterModel is read inside the try, so a null model is caught as well.
            if (this.posterModel.thumbnail_url != null) {
                com.bumptech.glide.RequestBuilder<Drawable> frame = com.bumptech.glide.Glide.with(getActivity()).load(this.posterModel.thumbnail_url);
                frame.thumbnail(0.4f);
                frame.into(imageView);
            }
        } catch (Exception ignored) {
            // the thumbnail is optional, failures are ignored
        }


        layout.setGotoDetailListener(this);
        return view;
    }

    /**
     * Cleared by DismissDialogRunnable.
     */
    public boolean downloading = false;

    /**
     * Extracts every entry under the poster folder of dstFolderPath and creates directories
     * as needed. Existing files are overwritten. An escaping entry throws, and files already
     * written stay.
     */
    public void unzipPoster(String zipFilePath, String dstFolderPath) throws IOException {
        //create zip file object
        File file = new File(zipFilePath);
        //create new folder object to represent the absolute path to the folder
        File folder = new File(AppUtils.getPosterDirectory(getActivity(), dstFolderPath));
        //create buffered zip input stream object representing the file to be unzipped
        ZipInputStream zipInputStream = new ZipInputStream(
                new BufferedInputStream(
                        new FileInputStream(file))
        );
        try {
            ZipEntry zipEntry = null;
            byte[] buffer = new byte[8192];
            // Canonical paths resolve ".." and links, so the prefix check compares real locations.
            String folderPath = folder.getCanonicalPath();
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                File newFile = new File(folder, zipEntry.getName());
                // reject entries that would be written outside the destination folder
                String newFilePath = newFile.getCanonicalPath();
                // Appending the separator stops a sibling such as dest2 from matching dest.
                if (!newFilePath.equals(folderPath) && !newFilePath.startsWith(folderPath + File.separator))
                    throw new IOException("Zip entry outside destination folder: " + zipEntry.getName());
                File destinationForFilesFolder = zipEntry.isDirectory() ? newFile : newFile.getParentFile();

                // isDirectory is checked first because mkdirs returns false for a folder that
                // already exists.
                if (!destinationForFilesFolder.isDirectory() && !destinationForFilesFolder.mkdirs())
                    throw new FileNotFoundException(
                            "Failed to ensure directory: " + destinationForFilesFolder.getAbsolutePath());

                // If this entry is a directory, continue to next entry
                if (zipEntry.isDirectory()) continue;

                FileOutputStream out = new FileOutputStream(newFile);
                try {
                    int count;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            // Closing in finally releases the file even when an entry is rejected part way
            // through.
            zipInputStream.close();
        }
    }
}
