/*
 * Parcelable creator that rebuilds AlbumFile objects through their Parcel constructor and makes
 * AlbumFile arrays of the requested size.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordevan.covertphoto.model.AlbumFile;

public final class AlbumFileCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AlbumFile(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new AlbumFile[size];
    }
}
