/*
 * Parcelable creator that rebuilds AlbumFolder objects through their Parcel constructor and makes
 * AlbumFolder arrays of the requested size.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordevan.covertphoto.model.AlbumFolder;

public final class AlbumFolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AlbumFolder(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new AlbumFolder[size];
    }
}
