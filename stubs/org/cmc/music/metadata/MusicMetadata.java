/*
 * Stand-in for org.cmc.music.metadata.MusicMetadata (MyID3 library): the tag fields the app reads
 * and edits. A null field is left as it is in the file when written.
 */
package org.cmc.music.metadata;

import java.util.Vector;

public class MusicMetadata implements IMusicMetadata {
    private String songTitle;
    private String artist;
    private String album;
    private String genre;
    private String year;
    private Vector<ImageData> pictureList;

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    @Override
    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Vector<ImageData> getPictureList() {
        return pictureList;
    }

    public void setPictureList(Vector<ImageData> pictureList) {
        this.pictureList = pictureList;
    }
}
