/*
 * Holds a folder's name, path and size and orders folders by name. Only name and path cross a
 * Parcel, written and read back in that same order, so writeToParcel and the Parcel constructor
 * must change together.
 */
package com.lanletor.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import unnamed.FolderCreator;

/**
 * Folder Model
 */
public class Folder implements Parcelable, Comparator<Folder> {

    public String name;
    public String path;
    public String size;

    public Folder() {}

    /**
     * Uses String.compareTo, so the ordering is case-sensitive and a null name throws.
     */
    public int compareNames(Folder folder, Folder another) {
        return folder.getName().compareTo(another.getName());
    }

    public Folder(Parcel parcel) {
        name = parcel.readString();
        path = parcel.readString();
    }

    public static final Creator<Folder> CREATOR = new FolderCreator();

    public String getName() {
        return name;
    }

    @Override
    public int compare(Folder lhs, Folder rhs) {
        return compareNames(lhs, rhs);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }
}
