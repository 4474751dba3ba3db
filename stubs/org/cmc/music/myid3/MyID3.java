/*
 * Stand-in for org.cmc.music.myid3.MyID3 (MyID3 library, not on Maven Central), built on mp3agic:
 * reads the title, artist, album, genre, year and pictures of an MP3 file's ID3v2 and ID3v1 tags,
 * and writes them as an ID3v2.3 tag (and into the ID3v1 tag when the file has one) to a copy of
 * the file with the same audio.
 */
package org.cmc.music.myid3;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.ID3v1Genres;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.ID3v22Tag;
import com.mpatric.mp3agic.ID3v23Tag;
import com.mpatric.mp3agic.ID3v2Frame;
import com.mpatric.mp3agic.ID3v2FrameSet;
import com.mpatric.mp3agic.Mp3File;

import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

public class MyID3 {

    public MusicMetadataSet read(File file) throws Exception {
        Mp3File mp3 = new Mp3File(file);
        ID3v2 v2 = mp3.hasId3v2Tag() ? mp3.getId3v2Tag() : null;
        ID3v1 v1 = mp3.hasId3v1Tag() ? mp3.getId3v1Tag() : null;
        MusicMetadata metadata = new MusicMetadata();
        for (ID3v1 tag : new ID3v1[]{v1, v2}) {
            if (tag != null) {
                metadata.setSongTitle(pick(tag.getTitle(), metadata.getSongTitle()));
                metadata.setArtist(pick(tag.getArtist(), metadata.getArtist()));
                metadata.setAlbum(pick(tag.getAlbum(), metadata.getAlbum()));
                // ID3v1 keeps a genre number; out of the table (255) means none.
                boolean hasGenre = tag == v2 || tag.getGenre() >= 0 && tag.getGenre() < ID3v1Genres.GENRES.length;
                metadata.setGenre(pick(hasGenre ? tag.getGenreDescription() : null, metadata.getGenre()));
                metadata.setYear(pick(tag.getYear(), metadata.getYear()));
            }
        }
        if (v2 != null && v2.getAlbumImage() != null) {
            Vector<ImageData> pictures = new Vector<>();
            pictures.add(new ImageData(v2.getAlbumImage(), v2.getAlbumImageMimeType(), "", 3));
            metadata.setPictureList(pictures);
        }
        return new MusicMetadataSet(metadata);
    }

    /**
     * Writes src with the tags of metadata to dst; src is not changed.
     */
    public void write(File src, File dst, MusicMetadataSet set, MusicMetadata metadata) throws Exception {
        Mp3File mp3 = new Mp3File(src);
        ID3v2 v2 = mp3.hasId3v2Tag() ? mp3.getId3v2Tag() : new ID3v23Tag();
        ID3v1 v1 = mp3.hasId3v1Tag() ? mp3.getId3v1Tag() : null;
        for (ID3v1 tag : new ID3v1[]{v1, v2}) {
            if (tag != null) {
                if (metadata.getSongTitle() != null) {
                    tag.setTitle(metadata.getSongTitle());
                }
                if (metadata.getArtist() != null) {
                    tag.setArtist(metadata.getArtist());
                }
                if (metadata.getAlbum() != null) {
                    tag.setAlbum(metadata.getAlbum());
                }
                if (metadata.getYear() != null) {
                    tag.setYear(metadata.getYear());
                }
            }
        }
        String genre = metadata.getGenre();
        if (genre != null) {
            if (v1 != null && ID3v1Genres.matchGenreDescription(genre) >= 0) {
                v1.setGenre(ID3v1Genres.matchGenreDescription(genre));
            }
            // TCON as free text (encoding 1: UTF-16 with byte order mark), so any genre fits.
            byte[] text = genre.getBytes(StandardCharsets.UTF_16);
            byte[] data = new byte[text.length + 1];
            data[0] = 1;
            System.arraycopy(text, 0, data, 1, text.length);
            String id = v2 instanceof ID3v22Tag ? "TCO" : "TCON";
            ID3v2FrameSet frames = new ID3v2FrameSet(id);
            frames.addFrame(new ID3v2Frame(id, data));
            v2.getFrameSets().put(id, frames);
        }
        if (metadata.getPictureList() != null && !metadata.getPictureList().isEmpty()) {
            ImageData picture = metadata.getPictureList().get(0);
            v2.setAlbumImage(picture.imageData, mimeType(picture), (byte) picture.type, picture.description);
        }
        mp3.setId3v2Tag(v2);
        mp3.save(dst.getPath());
    }

    private static String pick(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    /**
     * The picture's MIME type, or the one its first bytes show when none is given.
     */
    private static String mimeType(ImageData picture) {
        if (picture.mimeType != null && !picture.mimeType.isEmpty()) {
            return picture.mimeType;
        }
        byte[] data = picture.imageData;
        return data.length > 1 && data[0] == (byte) 0x89 && data[1] == 'P' ? "image/png" : "image/jpeg";
    }
}
