/*
 * Gson model for an artist search response that is read only to reach image URLs. The outer object
 * holds one Artist, each Artist holds a list of items, and each item holds a list of Image
 * entries. All fields are package-private and are reached through the getters and setters.
 */
package com.lanletor.media.fm;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Mirrors the nesting artists, then items, then images, then url. Only the SerializedName values have to
 * match the response.
 */
public class SPArtist {

    @SerializedName(value = "artists")
    Artist artist;


    public Artist getArtist() {
        return artist;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }


    /**
     * Non-static inner class, so each instance belongs to an SPArtist instance.
     */
    public class Artist {

        @SerializedName(value = "items")
        List<ListImage> items;

        /**
         * Returns null when the response had no "items" key.
         */
        public List<ListImage> getItems() {
            return items;
        }

        public void setItems(List<ListImage> items) {
            this.items = items;
        }
    }


    public class ListImage {
        @SerializedName(value = "images")
        List<Image> images;


        /**
         * Explicit empty constructor; it has no effect beyond creating the object.
         */
        public ListImage() {

        }

        public List<Image> getImages() {
            return images;
        }

        public void setImages(List<Image> images) {
            this.images = images;
        }
    }


    public class Image {
        @SerializedName(value = "url")
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
