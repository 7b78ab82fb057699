/*
 * Holds the fixed column list that is passed to the media store when gallery images are queried.
 * The column order matches the order of AlbumFile's fields, so reading the columns by index fills
 * those fields one to one.
 */
package app.eldavio.base.util;

import android.content.Context;
import android.provider.MediaStore;

/**
 * The media-store query for the gallery images that ImageSelectionActivity.loadAlbums runs.
 */
public class ImageQuery {
    /**
     * The columns loadAlbums reads, by index: path, bucket name, MIME type, date added, latitude,
     * longitude and size.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.SIZE
    };

    public Context context;
}
