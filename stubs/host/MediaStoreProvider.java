/*
 * Stand-in for Android's MediaStore provider (authority "media"), which Robolectric does not have.
 * Not part of the app: the test host registers it. It keeps audio media, albums, artists, genres and
 * their members, playlists and their members, files and album art in SQLite, filled the way a
 * device's media scanner fills it: scan(dir) reads the tags of the audio files under a folder.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.Mp3File;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ALBUM_ID = 4, ARTISTS = 5, ARTIST_ID = 6,
            ARTIST_ALBUMS = 7, GENRES = 8, GENRE_ID = 9, GENRE_MEMBERS = 10, PLAYLISTS = 11, PLAYLIST_ID = 12,
            PLAYLIST_MEMBERS = 13, PLAYLIST_MEMBER_ID = 14, FILES = 15, ALBUMART = 16;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String[][] routes = {
                {"audio/media", "1"}, {"audio/media/#", "2"}, {"audio/albums", "3"}, {"audio/albums/#", "4"},
                {"audio/artists", "5"}, {"audio/artists/#", "6"}, {"audio/artists/#/albums", "7"},
                {"audio/genres", "8"}, {"audio/genres/#", "9"}, {"audio/genres/#/members", "10"},
                {"audio/playlists", "11"}, {"audio/playlists/#", "12"}, {"audio/playlists/#/members", "13"},
                {"audio/playlists/#/members/#", "14"}, {"file", "15"}, {"file/#", "15"}, {"audio/albumart/#", "16"}};
        for (String[] r : routes) {
            // Every volume name matches and all volumes share this one database, where Android
            // keeps the internal and external volumes in separate databases.
            MATCHER.addURI("media", "*/" + r[0], Integer.parseInt(r[1]));
        }
    }

    /** The audio columns a member row shows beside its own _id. */
    private static final String AUDIO_COLUMNS = "_data, _display_name, _size, mime_type, title, title_key, artist,"
            + " artist_id, artist_key, album, album_id, album_key, album_artist, composer, track, year, duration,"
            + " date_added, date_modified, is_music, is_ringtone, is_alarm, is_notification, is_podcast, bookmark,"
            + " media_type";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                        + " _display_name TEXT, _size INTEGER, mime_type TEXT, title TEXT, title_key TEXT,"
                        + " artist TEXT, artist_id INTEGER, artist_key TEXT, album TEXT, album_id INTEGER,"
                        + " album_key TEXT, album_artist TEXT, composer TEXT, track INTEGER, year INTEGER,"
                        + " duration INTEGER, date_added INTEGER, date_modified INTEGER, is_music INTEGER,"
                        + " is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0,"
                        + " is_notification INTEGER DEFAULT 0, is_podcast INTEGER DEFAULT 0, bookmark INTEGER,"
                        + " media_type INTEGER DEFAULT 2)");
                db.execSQL("CREATE TABLE artists (artist_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT UNIQUE,"
                        + " artist_key TEXT)");
                db.execSQL("CREATE TABLE albums (album_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT UNIQUE,"
                        + " album_key TEXT, album_art TEXT)");
                db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
                db.execSQL("CREATE TABLE genre_map (_id INTEGER PRIMARY KEY AUTOINCREMENT, audio_id INTEGER,"
                        + " genre_id INTEGER)");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
                        + " date_added INTEGER, date_modified INTEGER)");
                db.execSQL("CREATE TABLE playlist_map (_id INTEGER PRIMARY KEY AUTOINCREMENT, audio_id INTEGER,"
                        + " playlist_id INTEGER, play_order INTEGER)");
                db.execSQL("CREATE VIEW album_info AS SELECT audio.album_id AS _id, audio.album_id AS album_id,"
                        + " audio.album AS album, audio.album_key AS album_key, audio.artist AS artist,"
                        + " audio.artist_id AS artist_id, albums.album_art AS album_art, COUNT(*) AS numsongs,"
                        + " MIN(year) AS minyear, MAX(year) AS maxyear FROM audio JOIN albums"
                        + " ON albums.album_id = audio.album_id GROUP BY audio.album_id");
                db.execSQL("CREATE VIEW artist_info AS SELECT artist_id AS _id, artist, artist_key,"
                        + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks"
                        + " FROM audio GROUP BY artist_id");
                db.execSQL("CREATE VIEW genre_members AS SELECT audio.*, genre_map.audio_id AS audio_id,"
                        + " genre_map.genre_id AS genre_id FROM genre_map JOIN audio ON audio._id = genre_map.audio_id");
                db.execSQL("CREATE VIEW playlist_members AS SELECT " + AUDIO_COLUMNS + ", playlist_map._id AS _id,"
                        + " playlist_map.audio_id AS audio_id, playlist_map.playlist_id AS playlist_id,"
                        + " playlist_map.play_order AS play_order FROM playlist_map JOIN audio"
                        + " ON audio._id = playlist_map.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** What a device's media scanner does: one row per audio file under dir, from its tags. */
    public void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f);
            } else {
                scanFile(f.getPath());
            }
        }
        getContext().getContentResolver().notifyChange(Uri.parse("content://media/external/"), null);
    }

    /** What the media scanner does with one path it is handed (MediaScannerConnection.scanFile): an audio file gets its row. */
    public void scanFile(String path) {
        File f = new File(path);
        if (f.isFile() && f.getName().toLowerCase(Locale.US).matches(".*\\.(mp3|m4a|ogg|wav|flac)")) {
            scanFile(f);
        }
    }

    private void scanFile(File f) {
        String name = f.getName();
        String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String artist = "<unknown>", album = f.getParentFile().getName(), genre = null, track = null, year = null;
        long duration = 0;
        byte[] art = null;
        try {
            // Only MP3 tags are read here, through mp3agic. An .m4a, .ogg, .wav or .flac file
            // keeps the file-name title, the "<unknown>" artist and the folder-name album, where
            // Android's scanner reads the tags of those formats too.
            Mp3File mp3 = new Mp3File(f);
            duration = mp3.getLengthInMilliseconds();
            ID3v1 tag = mp3.hasId3v2Tag() ? mp3.getId3v2Tag() : mp3.getId3v1Tag();
            if (tag != null) {
                title = or(tag.getTitle(), title);
                artist = or(tag.getArtist(), artist);
                album = or(tag.getAlbum(), album);
                genre = tag.getGenreDescription();
                track = tag.getTrack();
                year = tag.getYear();
            }
            if (mp3.hasId3v2Tag()) {
                ID3v2 v2 = mp3.getId3v2Tag();
                genre = or(v2.getGenreDescription(), genre);
                art = v2.getAlbumImage();
            }
        } catch (Exception e) {
            // not an MP3 with frames the reader knows: the file name stands for the title
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("_data", f.getAbsolutePath());
        v.put("_display_name", name);
        v.put("_size", f.length());
        v.put("mime_type", name.toLowerCase(Locale.US).endsWith(".mp3") ? "audio/mpeg" : "audio/*");
        v.put("title", title);
        v.put("title_key", key(title));
        v.put("artist", artist);
        v.put("artist_id", idOf(db, "artists", "artist", artist));
        v.put("artist_key", key(artist));
        v.put("album", album);
        v.put("album_id", idOf(db, "albums", "album", album));
        v.put("album_key", key(album));
        v.put("track", number(track));
        v.put("year", number(year));
        v.put("duration", duration);
        v.put("date_added", System.currentTimeMillis() / 1000);
        v.put("date_modified", f.lastModified() / 1000);
        // Every row is marked as music, and the ringtone, alarm, notification and podcast flags
        // stay 0 whatever folder the file is in, where Android's scanner sets those flags from
        // folders such as Ringtones or Podcasts.
        v.put("is_music", 1);
        long id = db.insertWithOnConflict("audio", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        if (genre != null && genre.length() > 0) {
            ContentValues g = new ContentValues();
            g.put("audio_id", id);
            g.put("genre_id", idOf(db, "genres", "name", genre));
            db.insert("genre_map", null, g);
        }
        if (art != null) {
            try {
                File out = new File(getContext().getCacheDir(), "albumart-" + v.getAsLong("album_id"));
                FileOutputStream os = new FileOutputStream(out);
                os.write(art);
                os.close();
                ContentValues a = new ContentValues();
                a.put("album_art", out.getAbsolutePath());
                db.update("albums", a, "album_id=?", new String[]{String.valueOf(v.getAsLong("album_id"))});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String or(String s, String fallback) {
        return s == null || s.trim().length() == 0 ? fallback : s.trim();
    }

    /**
     * Keys here are just trimmed lower case, so "The Band" keys as "the band". Android's
     * MediaStore.Audio.keyFor builds a collation key that also drops leading articles and
     * punctuation, so sorting or matching on the *_key columns can differ.
     */
    private static String key(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.US);
    }

    private static Integer number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("/.*", "").trim());
        } catch (Exception e) {
            return null;
        }
    }

    private static long idOf(SQLiteDatabase db, String table, String column, String value) {
        Cursor c = db.query(table, null, column + "=?", new String[]{value}, null, null, null);
        try {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        ContentValues v = new ContentValues();
        v.put(column, value);
        if (!table.equals("genres")) {
            v.put(column + "_key", key(value));
        }
        return db.insert(table, null, v);
    }

    /** The table or view a URI reads, and the condition its path adds. */
    private String[] source(Uri uri, boolean write) {
        java.util.List<String> seg = uri.getPathSegments();
        switch (MATCHER.match(uri)) {
            case MEDIA:
                return new String[]{"audio", null};
            case MEDIA_ID:
                return new String[]{"audio", "_id=" + ContentUris.parseId(uri)};
            case ALBUMS:
                return new String[]{write ? "albums" : "album_info", null};
            case ALBUM_ID:
                return new String[]{write ? "albums" : "album_info", "album_id=" + ContentUris.parseId(uri)};
            case ARTISTS:
                return new String[]{"artist_info", null};
            case ARTIST_ID:
                return new String[]{"artist_info", "_id=" + ContentUris.parseId(uri)};
            case ARTIST_ALBUMS:
                return new String[]{"album_info", "album_id IN (SELECT album_id FROM audio WHERE artist_id="
                        + Long.parseLong(seg.get(3)) + ")"};
            case GENRES:
                return new String[]{"genres", null};
            case GENRE_ID:
                return new String[]{"genres", "_id=" + ContentUris.parseId(uri)};
            case GENRE_MEMBERS:
                return new String[]{write ? "genre_map" : "genre_members", "genre_id=" + Long.parseLong(seg.get(3))};
            case PLAYLISTS:
                return new String[]{"playlists", null};
            case PLAYLIST_ID:
                return new String[]{"playlists", "_id=" + ContentUris.parseId(uri)};
            case PLAYLIST_MEMBERS:
                return new String[]{write ? "playlist_map" : "playlist_members", "playlist_id=" + Long.parseLong(seg.get(3))};
            case PLAYLIST_MEMBER_ID:
                return new String[]{write ? "playlist_map" : "playlist_members", "playlist_id=" + Long.parseLong(seg.get(3))
                        + " AND _id=" + ContentUris.parseId(uri)};
            case FILES:
                return new String[]{"audio", seg.size() > 2 ? "_id=" + ContentUris.parseId(uri) : null};
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String where(String fixed, String selection) {
        if (fixed == null) {
            return selection;
        }
        return selection == null || selection.length() == 0 ? fixed : fixed + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] s = source(uri, false);
        Cursor c = helper.getReadableDatabase().query(s[0], projection, where(s[1], selection), selectionArgs,
                null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] s = source(uri, true);
        ContentValues v = new ContentValues(values);
        int match = MATCHER.match(uri);
        if (match == PLAYLIST_MEMBERS) {
            v.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        } else if (match == GENRE_MEMBERS) {
            v.put("genre_id", Long.parseLong(uri.getPathSegments().get(3)));
        } else if (match == PLAYLISTS) {
            long now = System.currentTimeMillis() / 1000;
            if (!v.containsKey("date_added")) {
                v.put("date_added", now);
            }
            v.put("date_modified", now);
        }
        long id = helper.getWritableDatabase().insert(s[0], null, v);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] s = source(uri, true);
        SQLiteDatabase db = helper.getWritableDatabase();
        int n = db.delete(s[0], where(s[1], selection), selectionArgs);
        if (MATCHER.match(uri) == PLAYLIST_ID) {
            db.delete("playlist_map", "playlist_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] s = source(uri, true);
        SQLiteDatabase db = helper.getWritableDatabase();
        int n;
        if (MATCHER.match(uri) == PLAYLIST_MEMBER_ID && "true".equals(uri.getQueryParameter("move"))) {
            n = move(db, Long.parseLong(uri.getPathSegments().get(3)), (int) ContentUris.parseId(uri),
                    values.getAsInteger("play_order"));
        } else {
            n = db.update(s[0], values, where(s[1], selection), selectionArgs);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    /** MediaStore.Audio.Playlists.Members.moveItem: the member at position from goes to position to. */
    private static int move(SQLiteDatabase db, long playlist, int from, int to) {
        Cursor c = db.query("playlist_map", new String[]{"_id"}, "playlist_id=?",
                new String[]{String.valueOf(playlist)}, null, null, "play_order");
        java.util.ArrayList<Long> ids = new java.util.ArrayList<>();
        while (c.moveToNext()) {
            ids.add(c.getLong(0));
        }
        c.close();
        if (from < 0 || from >= ids.size() || to < 0 || to >= ids.size()) {
            return 0;
        }
        ids.add(to, ids.remove(from));
        for (int i = 0; i < ids.size(); i++) {
            ContentValues v = new ContentValues();
            v.put("play_order", i);
            db.update("playlist_map", v, "_id=?", new String[]{String.valueOf(ids.get(i))});
        }
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != ALBUMART) {
            throw new FileNotFoundException(uri.toString());
        }
        Cursor c = helper.getReadableDatabase().query("albums", new String[]{"album_art"}, "album_id=?",
                new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null);
        String path = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return MATCHER.match(uri) == MEDIA_ID ? "audio/mpeg" : null;
    }
}
