package com.lanletor.media.album;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.content.ContentActivity;

import unnamed.AlbumParcelCreator;
import unnamed.ContentType;

/**
 * Parcelable album entry read from MediaStore.Audio.Albums.
 */
public class Album implements Parcelable {

    public static final Creator<Album> CREATOR = new AlbumParcelCreator();

    public final long albumId;
    public final String title;
    public final String artist;
    public final int numSongs;
    public final int year;
    /**
     * File path of the cover (the ALBUM_ART column), may be null.
     */
    public final String artPath;
    /**
     * MediaStore album-art content uri of this album.
     */
    public final String albumArt;

    public Album(long albumId, String title, String artist, int numSongs, int year, String artPath) {
        this.albumId = albumId;
        this.title = title;
        this.artist = artist;
        this.numSongs = numSongs;
        this.year = year;
        this.artPath = artPath;
        this.albumArt = "content://media/external/audio/albumart/" + albumId;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public Album(Parcel in) {
        this(in.readLong(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString());
    }

    /**
     * Opens the album's track list.
     */
    public void openAlbum(Context context) {
        context.startActivity(new Intent(context, ContentActivity.class).setAction(ContentType.ALBUMS.label)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("data", this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(albumId);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeInt(numSongs);
        dest.writeInt(year);
        dest.writeString(artPath);
    }
}
