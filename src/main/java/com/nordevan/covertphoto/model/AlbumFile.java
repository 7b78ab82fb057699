/*
 * Carries one image's media-store values and travels between screens as a Parcelable created
 * through AlbumFileCreator. A new field has to be added to writeToParcel and to the Parcel
 * constructor at the same position, because a parcel holds its values only by position.
 */
package com.nordevan.covertphoto.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.AlbumFileCreator;

/**
 * One gallery image as the media store describes it.
 */
public class AlbumFile implements Parcelable, Comparable<AlbumFile> {
    public static final Parcelable.Creator<AlbumFile> CREATOR = new AlbumFileCreator();
    public String mPath;
    public String mBucketName;
    public String mMimeType;
    public long mAddDate;
    public float mLatitude;
    public float mLongitude;
    public long mSize;

    public AlbumFile() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    public AlbumFile(Parcel in) {
        mPath = in.readString();
        mBucketName = in.readString();
        mMimeType = in.readString();
        mAddDate = in.readLong();
        mLatitude = in.readFloat();
        mLongitude = in.readFloat();
        mSize = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mBucketName);
        dest.writeString(mMimeType);
        dest.writeLong(mAddDate);
        dest.writeFloat(mLatitude);
        dest.writeFloat(mLongitude);
        dest.writeLong(mSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Newest first: a later add date sorts earlier.
     */
    @Override
    public int compareTo(AlbumFile other) {
        // The arguments are swapped to reverse the order: with this image added at 200 and the
        // other at 100, the result is compare(100, 200), which is negative, so this image sorts
        // first. Long.compare avoids the overflow that a subtraction cast to int could give.
        return Long.compare(other.mAddDate, mAddDate);
    }
}
