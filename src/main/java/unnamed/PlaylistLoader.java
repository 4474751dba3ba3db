/*
 * Reads playlists and their member tracks from the MediaStore audio provider, either directly or
 * through two AsyncTask subclasses started by the async entry points. getAllPlaylists and
 * searchPlaylists read playlist rows and attach to each a PlaybackQueueState built by
 * getPlaylistSummary, which gets its first few tracks from getFirstTracks and sums member
 * durations. readTrack turns each member row into a TrackInfo. The last task started of each kind
 * is kept in a static field so cancelLoads can cancel it. Failures are caught, so callers get an
 * empty or partial list instead of an exception.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.os.AsyncTaskCompat;

import com.lanletor.media.playlist.PlaylistListItem;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.util.ArrayList;

public final class PlaylistLoader {

    /**
     * Most recently started track load; each loadTracksAsync call overwrites it, so cancelLoads
     * can only cancel the latest one.
     */
    private static PlaylistTracksTask playlistTracksTask = null;
    /**
     * Most recently started playlist list load, overwritten by every loadPlaylistsAsync call.
     */
    private static PlaylistsLoadTask playlistsTask = null;
    /**
     * Gets a PlaybackQueueState with playlist information
     * such as duration and image
     *
     * @param c {@link Context}
     * @param id Id of the playlist
     * @return {@link PlaybackQueueState}
     */
    public static PlaybackQueueState getPlaylistSummary(Context c, final long id){
        // Up to four leading tracks in play order, queried separately from the member cursor below
        // and with no music or title filter.
        final ArrayList<TrackInfo> tracks = getFirstTracks(c,id);
        
        PlaybackQueueState state = new PlaybackQueueState();
        state.tracks = tracks;
        
        // Running totals filled from the member cursor; they stay 0 if the query fails or returns
        // no rows.
        Counter duration = new Counter(0);
        Counter size = new Counter(0);
        // artwork stored for this playlist takes precedence over album art
        final File storedArt = new File(StorageConfig.instance.artDir.getPath()+ File.separator+String.valueOf(id));
        
        Cursor cursor = null;
        try{
            cursor = c.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", id),
                new String[]{"duration","album_id"}, "is_music=1 AND title!=''", null, null);
            if(cursor!=null && cursor.moveToFirst() ){
                do {
                    // A failure on one row is logged and skipped, so the remaining rows still
                    // count toward the totals.
                    try{
                        int current = duration.value;
                        // Duration is read as a long and narrowed to int before adding; for
                        // example, members of 180000 and 240000 ms give 420000.
                        int d = (int)cursor.getLong(0);
                        duration.value = current+d;
                        
                        // Only the first counted row sets the album art URI; later rows leave it
                        // unchanged.
                        if(state.uri == null){
                            state.uri = ContentUris.withAppendedId(
                                Uri.parse("content://media/external/audio/albumart"),cursor.getLong(1));
                        }
                        
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                
                }while(cursor.moveToNext());
                
                // Taken after the loop, this is the filtered row count, not the number of tracks
                // held in state.tracks.
                size.value = cursor.getCount();
            }
            
        }catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Checked after the cursor loop, so an existing stored art file replaces any album art URI
        // set there.
        if(storedArt.exists())
            state.uri = Uri.fromFile(storedArt);
        
        // The filtered member count is stored in index and the summed duration in id.
        state.index = size.intValue();
        state.id = duration.longValue();
        
        return state;
    } 
    
    private static TrackInfo readTrack(final Cursor c){
        TrackInfo j = new TrackInfo();
        
        // Column indexes are looked up by name on every call, so the cursor must contain all of
        // these columns; both callers query with a null projection, which returns every column.
        j.id = c.getString(c.getColumnIndex(MediaStore.Audio.Playlists.Members.AUDIO_ID)); 
        j.title = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));  
        j.artist = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
        j.album = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM));
        j.duration = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
        j.year = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.YEAR));
        j.albumId = c.getLong(c.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
        j.artistId = c.getLong(c.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID));
        j.path = c.getString(c.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
        
        return j;
    }
    
    public static ArrayList<PlaylistListItem> getAllPlaylists(final Context c){
        Cursor cursor = null;
        ArrayList<PlaylistListItem> mLists = new ArrayList<PlaylistListItem>(0);
    
        try{
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
            // Falls back to -1 when no favorite id has been saved.
            long favoriteId = pref.getLong("favorite_id", -1);

            // Runs before the query, which reads AppSettings3.prefs for the sort order.
            AppSettings3.getInstance(c);
            cursor = c.getContentResolver().query(
                    MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Audio.Playlists._ID,
                            MediaStore.Audio.Playlists.NAME,
                    },null,null, 
                        AppSettings3.prefs.getString("playlist_song_sort_order","name"));

            if(cursor!=null && cursor.moveToFirst() ){

                do {
                    long pid = cursor.getLong(0);
                    String p = cursor.getString(1);

                    // the favorites playlist is not listed
                    if (pid != favoriteId) {
                        PlaylistListItem item = new PlaylistListItem();
                        PlaylistListItem$Playlist playlist = new PlaylistListItem$Playlist(pid, p);
                        // Each listed playlist triggers two more member queries, one here and one
                        // in getFirstTracks, so the cost grows with the number of playlists.
                        PlaybackQueueState state = getPlaylistSummary(c, pid);
                        item.playlist = playlist;
                        item.details = state;
                        mLists.add(item);
                    }
                }while(cursor.moveToNext());            
            }

        }catch(Exception e){
        } finally {
            if(cursor!=null)
                cursor.close();
        }
        
        // Exceptions are swallowed without logging, so a failure partway through returns the items
        // collected so far, possibly none.
        return mLists;
    }
    
    public static ArrayList<TrackInfo> getPlaylistTracks(final Context c, final PlaylistListItem$Playlist pl){
        Cursor cursor = null;
        
        ArrayList<TrackInfo> tracks = new ArrayList<TrackInfo>(0);
        try{
            cursor = c.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", pl.id),
                null, null, null, "play_order");
            if(cursor!=null && cursor.moveToFirst() ){
                do {
                     
                    tracks.add(readTrack(cursor));
                    
                }while(cursor.moveToNext());

            }

        }catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        } 
        return tracks;
    }
    
    /**
     * Unlike getAllPlaylists, this does not leave out the favorites playlist, and results are
     * always sorted by name.
     */
    public static ArrayList<PlaylistListItem> searchPlaylists(final Context c, final String search){
        final ArrayList<PlaylistListItem> mLists = new ArrayList<>(0);
        Cursor cursor = null;
        try{
            
            // The text is bound as a selection argument wrapped in %, so a name matches if it
            // contains the text anywhere; a % or _ in the text still acts as a LIKE wildcard.
            String[] newparams = new String [] { '%' +search+ '%'};

            cursor = c.getContentResolver().query(
                    MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    null,"name LIKE ? ",newparams,"name");
            if(cursor!=null && cursor.moveToFirst() ){

                do {
                   
                    long playlistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Playlists._ID)); 
                    String playlistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Playlists.NAME));  

                    PlaylistListItem$Playlist playlist = new PlaylistListItem$Playlist(playlistId, playlistName);
                    PlaybackQueueState state = getPlaylistSummary(c, playlistId);
                    PlaylistListItem item = new PlaylistListItem();
                    item.playlist = playlist;
                    item.details = state;
                    mLists.add(item);
                }while(cursor.moveToNext());
            }
                        

        }catch(Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return mLists;    
    }
    
    private static ArrayList<TrackInfo> getFirstTracks(final Context c, final long id){
        Cursor cursor = null;
        
        ArrayList<TrackInfo> tracks = new ArrayList<TrackInfo>(0);
        try{
            cursor = c.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", id),
                null, null, null, "play_order");
            if(cursor!=null && cursor.moveToFirst() ){
                do {
                     
                    // The size check runs after each add, so sizes 1, 2 and 3 continue the loop
                    // and size 4 ends it.
                    tracks.add(readTrack(cursor));

                }while(cursor.moveToNext() && tracks.size()<=3);
            }
        }catch(Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        } 
        // Exceptions are swallowed, leaving whatever tracks were read before the failure.
        return tracks;
    }
    
    public static void cancelLoads(){
        // A null field is skipped, and any exception is swallowed.
        try{
            // cancel(true) allows a running doInBackground to be interrupted, and a cancelled task
            // does not deliver its result through onPostExecute.
            if(playlistTracksTask != null)
                playlistTracksTask.cancel(true);
            if(playlistsTask != null)
                playlistsTask.cancel(true);
        }catch(Exception e){}
    }
    
    public static void loadPlaylistsAsync(final Context c, final LoadCallback<ArrayList<PlaylistListItem>> callback){
        try{
            playlistsTask = new PlaylistsLoadTask(c, callback);
            // executeParallel uses the thread pool executor, so this load can run alongside other
            // tasks instead of waiting behind them.
            AsyncTaskCompat.executeParallel(playlistsTask);
        }catch(Exception e){}
    }
    
    public static void loadTracksAsync(final Context c, 
        final PlaylistListItem$Playlist pl, final LoadCallback<ArrayList<TrackInfo>> callback){
        try{
            playlistTracksTask = new PlaylistTracksTask(c, callback);
            // The playlist becomes the task's single parameter, which doInBackground reads as
            // playlists[0].
            AsyncTaskCompat.executeParallel(playlistTracksTask,pl);
        }catch(Exception e){}
    }
    
}
