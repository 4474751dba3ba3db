/*
 * Playlist media item with an id, a name, a track count and an in-memory track list. A Parcel
 * carries only id, name and count, written as int, string, int and read back in that exact order
 * by the Parcel constructor, so the receiving side starts with an empty track list.
 */
package com.lanletor.media.playlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaItem;
import unnamed.PlaylistCreator;

public class Playlist extends MediaItem implements Parcelable {

    private int id;
    private String name;
    /**
     * Stored separately from tracks; nothing in this class keeps it equal to tracks.size().
     */
    private int count;
    public List<TrackInfo> tracks = new ArrayList<>();

    public Playlist() {
    }

    public Playlist(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        count = parcel.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String s) {
        name = s;
    }

    public String getName() {
        return name;
    }

    public void setCount(int cnt) {
        count = cnt;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
    }

    public static final Parcelable.Creator<Playlist> CREATOR = new PlaylistCreator();
}
