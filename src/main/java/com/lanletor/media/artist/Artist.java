/*
 * An immutable artist record with an album count, a song count and a cover URI, which can travel
 * between Android components inside a Parcel. Instances come from three places: the no-argument
 * constructor for a placeholder, the four-argument constructor for a real artist, and the Parcel
 * constructor for rebuilding one. Writing and reading must handle the same five fields in the same
 * order, so a field added to one side has to be added to the other at the same position.
 */
package com.lanletor.media.artist;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ArtistCreator;
import unnamed.BaseState;

public class Artist extends BaseState implements Parcelable {


    /**
     * Android finds a Parcelable's factory through a public static field that must be named
     * CREATOR, so this field cannot be renamed.
     */
    public static final Creator<Artist> CREATOR = new ArtistCreator();
    /**
     * Base content URI that each artist's id is appended to when its cover URI is built.
     */
    private static final Uri albumArtBaseUri = Uri.parse("content://media/external/audio/albumart");
    public final long id;
    public final String name;
    public final int albumCount;
    private int songCount = -1;
    private String artUri = "";

    /**
     * Placeholder artist. It uses -1 as the sentinel for the id and both counts, and an empty
     * cover URI.
     */
    public Artist() {
        id = -1;
        name = "";
        albumCount = -1;
        songCount = -1;
    }

    public Artist(long id, String name, int songCount, int albumCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
        this.albumCount = albumCount;
        this.artUri = ContentUris.withAppendedId(albumArtBaseUri, this.id).toString();
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: songCount, id, name,
     * albumCount, artUri. Reading them in any other order would put values into the wrong fields.
     */
    public Artist(Parcel in) {
        songCount = in.readInt();
        id = in.readLong();
        name = in.readString();
        albumCount = in.readInt();
        artUri = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(songCount);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(albumCount);
        dest.writeString(artUri);
    }
}
