package com.lanletor.media.song;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import android.support.v4.util.ArrayMap;
import unnamed.BaseState;
import unnamed.TrackInfoCreator;

/**
 * Track record passed between components as a Parcelable; equality uses id, ordering uses
 * title.
 */
public class TrackInfo extends BaseState implements Parcelable, Comparable {
    public static final Parcelable.Creator<TrackInfo> CREATOR = new TrackInfoCreator();
    public String extra = "";
    public long size;
    public String duration;
    public long dateAdded;
    public String fileName, title, artist, album, year, streamUrl, path;
    public long albumId;
    /**
     * The MediaStore id of a local track, or the service's id of an online one.
     */
    public String id;
    public long artistId;
    /**
     * Cover image of an online track; local tracks use getCoverUrl().
     */
    public String artworkUrl;
    public long playCount, likeCount;
    private String coverUrl;

    private String albumArtKey;

    public ArrayMap tags;

    public TrackInfo() {
    }

    /**
     * Must stay in step with writeToParcel: a field added to one but not the other shifts every
     * later read.
     */
    public TrackInfo(Parcel in) {
        this.fileName = in.readString();
        this.title = in.readString();
        this.artist = in.readString();
        this.album = in.readString();
        this.year = in.readString();
        this.streamUrl = in.readString();
        this.path = in.readString();
        this.albumArtKey = in.readString();
        this.albumId = in.readLong();
        this.dateAdded = in.readLong();
        this.coverUrl = in.readString();
        this.extra = in.readString();
        this.id = in.readString();
        this.artistId = in.readLong();
        this.artworkUrl = in.readString();
    }

    private String buildAlbumArtUri() {
        String uri = "";
        try {
            final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
            Uri trackUri = ContentUris.withAppendedId(albumArtUri, albumId);
            uri = trackUri.toString();
        } catch (Exception ignored) {
        }
        return uri;
    }

    /**
     * Built on first call and cached in coverUrl; because coverUrl is parceled, a copy keeps the
     * built value, and an empty value is rebuilt on the next call.
     */
    public final String getCoverUrl() {
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = buildAlbumArtUri();
        }
        return coverUrl;
    }

    /**
     * True for any non-empty streamUrl beginning with http, which includes https; this checks
     * streamUrl, whereas isOnline checks path.
     */
    public final boolean isStreamUrl() {
        return !TextUtils.isEmpty(streamUrl)
                && (streamUrl.startsWith("http") || streamUrl.startsWith("https"));
    }

    /**
     * An online (streamed) track plays from an http(s) address; such tracks have no local lyric,
     * tags or playlist membership.
     */
    public final boolean isOnline() {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public final boolean isRemote() {
        return isOnline();
    }

    public final boolean isExcludedFromPlaylists() {
        return isOnline();
    }

    public final boolean hasArtworkUrl() {
        return !TextUtils.isEmpty(artworkUrl);
    }

    /**
     * The cover to show: the artwork of an online track, else the album art URI.
     */
    public final String getArtwork() {
        // An online track returns artworkUrl as it is, even when empty or null.
        return isOnline() ? artworkUrl : getCoverUrl();
    }

    public final String getAlbumArt() {
        return getArtwork();
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getArtist() {
        return artist;
    }

    public final String getAlbum() {
        return album;
    }

    public final String getYear() {
        return year;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getPath() {
        return path;
    }

    @Override
    public int compareTo(Object other) {
        // Titles compare trimmed and lowercased, so " Blue" and "blue" compare equal. When they
        // differ, an empty title sorts first, e.g. "" against "a" gives -1; otherwise the
        // lowercase string comparison decides. The cast requires other to be a TrackInfo.
        final TrackInfo that = (TrackInfo) other;

        if (this == that) {
            return 0;
        }
        if (this == null) {
            return -1;
        }
        if (that == null) {
            return 1;
        }

        if (!TextUtils.equals(this.title.trim().toLowerCase(), that.title.trim().toLowerCase())) {
            if (TextUtils.isEmpty(this.title)) {
                return -1;
            }
            if (TextUtils.isEmpty(that.title)) {
                return 1;
            }
            return this.title.trim().toLowerCase().compareTo(that.title.trim().toLowerCase());
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Equality depends only on the track id (the loaders fill id, never fileName); two null ids count as equal.
        return TextUtils.equals(this.id, ((TrackInfo) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.title);
        dest.writeString(this.artist);
        dest.writeString(this.album);
        dest.writeString(this.year);
        dest.writeString(this.streamUrl);
        dest.writeString(this.path);
        dest.writeString(this.albumArtKey);
        dest.writeLong(this.albumId);
        dest.writeLong(this.dateAdded);
        dest.writeString(this.coverUrl);
        dest.writeString(this.extra);
        dest.writeString(this.id);
        dest.writeLong(this.artistId);
        dest.writeString(this.artworkUrl);
    }
}
