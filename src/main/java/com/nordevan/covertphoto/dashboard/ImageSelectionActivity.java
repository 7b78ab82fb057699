/*
 * Lets the user choose a photo from the device's image store or take one with the camera, then
 * sends it through uCrop and on to a filter screen. onCreate inflates the layout, binds the views
 * and calls initViews. initViews builds the three-column grid and runs loadAlbums, which queries
 * MediaStore, groups the files into folders and passes them to setupAlbumSpinner. The camera and
 * crop paths both end in onActivityResult: code 200 leads to startCrop, code 69 to the filter
 * screen, and PICK_IMAGE returns the chosen image to the caller. Back presses and the back icon go
 * through discardCapture, which deletes the temporary capture file and finishes.
 */
package com.nordevan.covertphoto.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.ImageSelectAdapter;
import com.nordevan.covertphoto.model.AlbumFile;
import com.nordevan.covertphoto.model.AlbumFolder;
import com.yalantis.ucrop.UCropActivity;

import app.shared.storage.media.helpers.FileHelper;
import app.eldavio.listeners.ImageSelectionItemSelectedListener;
import app.eldavio.listeners.BaseAdActivity;
import app.util.Constants;
import app.eldavio.base.util.ImageQuery;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the album list, its spinner and the image grid. The camera path between capture and crop
 * is kept in Constants.capturePath.
 */
public class ImageSelectionActivity extends BaseAdActivity {
    /**
     * Set by onRequestPermissionsResult once the camera is refused with no rationale to show;
     * nothing here resets it, so it stays true for the life of the activity.
     */
    public boolean cameraPermissionDenied = false;
    /**
     * Index 0 is the all-images folder, and spinner positions map one to one onto this list.
     */
    public ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
    /**
     * Holds the files of the album being shown; setupAlbumSpinner assigns folder 0's own list
     * here, not a copy.
     */
    public ArrayList<AlbumFile> currentAlbumFiles = new ArrayList<>();
    public ArrayList<String> albumNames = new ArrayList<>();
    public ArrayList<Boolean> selectionStates = new ArrayList<>();

    @BindView(R.id.av_banner) public AdView bannerView;
    @BindView(R.id.sp_album_name) public Spinner spinnerAlbum;
    @BindView(R.id.rv_image_list) public RecyclerView imageListRecyclerView;
    public ImageSelectAdapter imageSelectAdapter;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every returned permission is checked, whatever the requestCode; one that is still not
        // granted and has no rationale to show marks the camera as denied.
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
                    && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                cameraPermissionDenied = true;
            }
        }
    }

    // Groups all non-GIF images by bucket, with an "all images" folder first.
    public void loadAlbums() {
        ImageQuery imageQuery = new ImageQuery();
        imageQuery.context = this;
        Map<String, AlbumFolder> folderMap = new HashMap<>();
        AlbumFolder allImagesFolder = new AlbumFolder();
        allImagesFolder.isChecked = true;
        allImagesFolder.setName(getString(R.string.album_all_images));
        Cursor cursor = imageQuery.context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ImageQuery.PROJECTION, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by position, so this relies on ImageQuery.PROJECTION listing
                // path, bucket, MIME type, date added, latitude, longitude and size in that order.
                String path = cursor.getString(0);
                String bucketName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long addDate = cursor.getLong(3);
                float latitude = cursor.getFloat(4);
                float longitude = cursor.getFloat(5);
                long size = cursor.getLong(6);
                AlbumFile albumFile = new AlbumFile();
                albumFile.mPath = path;
                albumFile.mBucketName = bucketName;
                albumFile.mMimeType = mimeType;
                albumFile.mAddDate = addDate;
                albumFile.mLatitude = latitude;
                albumFile.mLongitude = longitude;
                albumFile.mSize = size;
                // The extension keeps its dot and is compared case-sensitively: "x.gif" is
                // dropped, while "x.GIF" or a path with no dot (extension "") is kept.
                int dotIndex = path.lastIndexOf(".");
                String extension = dotIndex >= 0 ? path.substring(dotIndex) : "";
                // Rows whose file no longer exists are skipped. Each kept file goes into the
                // all-images folder and into its bucket's folder, e.g. /a/x.jpg in Camera and
                // /b/z.png in Shots give All [x, z], Camera [x], Shots [z].
                if (new File(path).exists() && !extension.equals(".gif")) {
                    allImagesFolder.mAlbumFiles.add(albumFile);
                    AlbumFolder existingFolder = folderMap.get(bucketName);
                    if (existingFolder != null) {
                        existingFolder.mAlbumFiles.add(albumFile);
                        continue;
                    }
                    // A bucket's first file creates its folder, so every folder in the map holds
                    // at least one file.
                    AlbumFolder newFolder = new AlbumFolder();
                    newFolder.setName(bucketName);
                    newFolder.mAlbumFiles.add(albumFile);
                    folderMap.put(bucketName, newFolder);
                }
            }
            cursor.close();
        }
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        // Sorting uses AlbumFile's natural ordering. The all-images folder goes first, and the
        // bucket folders follow HashMap iteration order, which is unspecified.
        Collections.sort(allImagesFolder.mAlbumFiles);
        folders.add(allImagesFolder);
        for (Map.Entry<String, AlbumFolder> entry : folderMap.entrySet()) {
            AlbumFolder albumFolder = entry.getValue();
            // get(0) always has an element here; it is the first file the cursor returned for that
            // bucket, taken before sorting.
            FileHelper.scanFile(this, new File(albumFolder.mAlbumFiles.get(0).mPath));
            Collections.sort(albumFolder.mAlbumFiles);
            folders.add(albumFolder);
        }
        this.albumFolders = folders;
        // albumFolders must be assigned first, since the spinner reads its names from it.
        setupAlbumSpinner();
    }

    public void initImageList() {
        this.imageListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is attached before loadAlbums fills currentAlbumFiles.
        this.imageSelectAdapter = new ImageSelectAdapter(this);
        this.imageListRecyclerView.setAdapter(this.imageSelectAdapter);
        loadAlbums();
        if (this.selectionStates != null) {
            this.selectionStates.clear();
        }
        // Leaves exactly three false entries after the albums load.
        for (int i = 0; i < 3; i++) {
            this.selectionStates.add(i, Boolean.valueOf(false));
        }
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    public void setupAlbumSpinner() {
        // Names are appended in folder order, so spinner position i names albumFolders.get(i).
        for (int i = 0; i < this.albumFolders.size(); i++) {
            this.albumNames.add(this.albumFolders.get(i).name);
        }
        if (this.albumNames.size() > 0) {
            this.spinnerAlbum.setPrompt(this.albumNames.get(0));
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, R.layout.adapter_spinner_layout, this.albumNames);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerAlbum.setAdapter(arrayAdapter);
            // Folder 0 is shown by default; later spinner selections go to
            // ImageSelectionItemSelectedListener.
            this.currentAlbumFiles = this.albumFolders.get(0).mAlbumFiles;
            this.spinnerAlbum.setOnItemSelectedListener(new ImageSelectionItemSelectedListener(this));
        }
    }

    public void startCrop(String imagePath) {
        Uri inputUri = Uri.fromFile(new File(imagePath));
        // The output name is the output directory plus a 12-hour timestamp with an AM/PM marker,
        // so names differ only down to the second.
        Uri outputUri = Uri.parse(FileHelper.getOutputDirectory(this)
                + new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault()).format(Calendar.getInstance().getTime())
                + ".jpg");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // These are the extras UCropActivity reads for its source and destination.
        bundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        // onActivityResult matches 69 to pick up the cropped file.
        startActivityForResult(intent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera capture (code 200) is handled before the data null check. The photo goes to the
        // EXTRA_OUTPUT file, so the returned Intent may be null. A cancelled capture crops nothing.
        if (requestCode == 200) {
            String capturedPath = Constants.capturePath;
            if (capturedPath != null && resultCode == RESULT_OK) {
                startCrop(capturedPath);
            }
        }
        if (data != null) {
            // A finished crop returns its destination under the same OutputUri key; the file is
            // scanned into the media store before the filter screen opens with its path.
            if (resultCode == RESULT_OK && requestCode == 69) {
                Uri uri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (uri != null) {
                    String path = uri.getPath();
                    FileHelper.scanFile(this, new File(path));
                    openFilterScreen(path);
                }
            }
            // Passes the returned filter_image extra back to this activity's caller with result
            // code 100. discardCapture then deletes any capture file and finishes.
            if (requestCode == PICK_IMAGE) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("filter_image", data.getStringExtra("filter_image"));
                setResult(100, resultIntent);
                discardCapture();
            }
        }
    }

    public boolean hasCameraPermission() {
        boolean granted = true;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        }
        if (!granted) {
            // Uses request code 200, the same number as the capture request;
            // onRequestPermissionsResult ignores it. Returning false means this tap opens no
            // camera, so the user taps again after granting.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 200);
            return false;
        }
        return true;
    }

    public void initViews() {
        setStatusBarColor(R.color.colorBlack);
        initImageList();
        loadBannerAd(this.bannerView);
    }

    public void discardCapture() {
        // Deletes the temporary camera file, rescans it so the media store drops its entry, and
        // clears the shared path so a later result cannot crop it; finish runs even when there is
        // no capture.
        String capturedPath = Constants.capturePath;
        if (capturedPath != null) {
            File file = new File(capturedPath);
            file.delete();
            FileHelper.scanFile(this, file);
            Constants.capturePath = null;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        discardCapture();
    }

    @OnClick({R.id.iv_back})
    public void onClickBack() {
        // Acts only when startAdCooldown returns true.
        if (startAdCooldown()) {
            discardCapture();
        }
    }

    @OnClick({R.id.iv_camera})
    public void onClickCameraIcon() {
        if (startAdCooldown()) {
            // The toast is only a hint; the permission check below still runs and may prompt
            // again.
            if (cameraPermissionDenied) {
                Toast.makeText(this, R.string.check_camera_permission, Toast.LENGTH_SHORT).show();
            }
            if (hasCameraPermission()) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The file name is fixed, so each capture overwrites the last. The path is stored
                // before launch so onActivityResult can find it.
                Constants.capturePath = FileHelper.getCaptureDirectory(this) + "captureImage.png";
                // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the full
                // image to this file rather than into the returned Intent.
                intent.putExtra("output", Uri.fromFile(new File(Constants.capturePath)));
                startActivityForResult(intent, 200);
            }
        }
    }

    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind looks up views, and binding must come
        // before initViews, which uses the spinner, grid and banner.
        setContentView(R.layout.activity_image_selection);
        ButterKnife.bind(this);
        initViews();
    }
}
