/*
 * Parcelable album folder holding a name, its AlbumFile list and a checked flag. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them. CREATOR is
 * the AlbumFolderCreator that Android uses to rebuild instances.
 */
package com.nordevan.covertphoto.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.AlbumFolderCreator;

import java.util.ArrayList;

public class AlbumFolder implements Parcelable {
    public static final Parcelable.Creator<AlbumFolder> CREATOR = new AlbumFolderCreator();
    public String name;
    public ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();
    public boolean isChecked;

    public AlbumFolder() {
    }

    public void setName(String value) {
        name = value;

    }

    public AlbumFolder(Parcel in) {
        name = in.readString();
        mAlbumFiles = in.createTypedArrayList(AlbumFile.CREATOR);
        // The flag travels as one byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(mAlbumFiles);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
