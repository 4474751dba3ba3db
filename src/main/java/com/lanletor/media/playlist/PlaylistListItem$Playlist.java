/*
 * Holds a playlist's numeric id and name as a Parcelable value; writeToParcel and the Parcel
 * constructor form a pair that must handle the fields in the same order.
 */
package com.lanletor.media.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseState;
import unnamed.PlaylistCreator;

public class PlaylistListItem$Playlist extends BaseState implements Parcelable {

    public long id = -1;

    public String name = "";

    public PlaylistListItem$Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public PlaylistListItem$Playlist(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return String.format("Playlist ID = %d - Playlist Name: %s", id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id first, then name: the Parcel constructor reads in this order, so reordering either
        // side mixes up the fields.
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static final Creator<PlaylistListItem$Playlist> CREATOR = new PlaylistCreator();
}
