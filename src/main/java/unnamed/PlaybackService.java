/*
 * Static entry point to the playback service. Commands that may need to start the service are sent
 * as startService intents whose action is a PlayerAction command. Queries and direct controls call
 * the playbackController of the single MediaPlaybackService passed to attachService, and they fall
 * back to fixed defaults while none is attached. A list passed to playListAt waits in
 * pendingTracks until a service attaches. Add and remove methods fill five static listener lists,
 * and matching notify methods walk four of them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.genre.ComplexGenreItem$Genre;
import com.lanletor.media.impl.OnPlaylistRefreshListener;
import com.lanletor.media.impl.OnRefreshListener;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaybackService {
   /**
    * Component that every intent built in startServiceAction targets.
    */
   private static final Class serviceClass = MediaPlaybackService.class;
   /**
    * Null until attachService runs, and null again after clearService. Each direct controller call
    * checks it and does nothing, or returns a default, while it is null.
    */
   private static MediaPlaybackService service;
   /**
    * These are plain ArrayLists. add keeps duplicates, and remove drops only the first match. A
    * listener that adds or removes one during a notify loop makes the iterator throw
    * ConcurrentModificationException.
    */
   private static ArrayList<PlaybackCallbacks> queueListeners = new ArrayList(0);
   private static ArrayList<RefreshCallback> stateListeners = new ArrayList(0);
   private static ArrayList<OnRefreshListener> refreshListeners = new ArrayList(0);
   private static ArrayList<OnPlaylistRefreshListener> playlistListeners = new ArrayList(0);
   private static ArrayList<LoadCallback3> callbacks = new ArrayList(0);
   /**
    * A list asked to play while no service is attached, with its start index (-1 for none); the
    * service that attaches next takes it.
    */
   private static List<TrackInfo> pendingTracks;
   /**
    * Read only by playPending. seekTo can replace it while a list is waiting.
    */
   private static int pendingIndex;

   /**
    * Calls onComplete on each registered callback in the order they were added, skipping null
    * entries.
    */
   public static void notifyPlayerUpdate() {
      Iterator iterator = callbacks.iterator();

      while(iterator.hasNext()) {
         LoadCallback3 callback = (LoadCallback3)iterator.next();
         if(callback != null) {
            callback.onComplete();
         }
      }

   }

   /**
    * The index reaches the controller unchecked; a caller using indexOf may pass -1. Before the
    * service attaches, it is where a waiting list starts.
    */
   public static void seekTo(int index) {
      // With no service and no waiting list, the index is dropped. Controller exceptions are
      // printed and swallowed.
      try {
         if(service != null) {
            service.playbackController.playInThread(index);
         } else if(pendingTracks != null) {
            pendingIndex = index;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Like the other action senders, this goes through an intent rather than the controller, so it
    * can start the service while none is attached.
    */
   public static void showLyrics(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.LRC);
   }

   /**
    * Every play helper below ends up here with the START action.
    */
   private static void startWithExtras(@NonNull Context context, Bundle extras) {
      startServiceAction(context.getApplicationContext(), PlayerAction.START, extras);
   }

   private static void sendAction(@NonNull Context context, PlayerAction action) {
      startServiceAction(context.getApplicationContext(), action, (Bundle)null);
   }

   /**
    * The extras are copied into the intent first, and then loadtrack is set to true for every
    * action. A failing startService is printed and swallowed, so callers get no signal.
    */
   public static void startServiceAction(@NonNull Context context, PlayerAction action, Bundle extras) {
      try {
         Intent intent = new Intent(context, serviceClass);
         intent.setAction(action.command);
         if(extras != null) {
            intent.putExtras(extras);
         }

         intent.putExtra("loadtrack", true);
         context.startService(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Each of the four play helpers sends START with one item under its own key: query_items here,
    * then playlist_items, index and list_items below.
    */
   public static void playGenre(@NonNull Context context, ComplexGenreItem$Genre genre) {
      Bundle extras = new Bundle();
      extras.putParcelable("query_items", genre);
      startWithExtras(context.getApplicationContext(), extras);
   }

   public static void playPlaylist(@NonNull Context context, PlaylistListItem$Playlist playlist) {
      Bundle extras = new Bundle();
      extras.putParcelable("playlist_items", playlist);
      startWithExtras(context.getApplicationContext(), extras);
   }

   public static void playTrack(@NonNull Context context, TrackInfo track) {
      Bundle extras = new Bundle();
      // The key is index, but the value is the TrackInfo itself, not a position.
      extras.putParcelable("index", track);
      startWithExtras(context.getApplicationContext(), extras);
   }

   public static void playTracks(@NonNull Context context, ArrayList<TrackInfo> tracks) {
      Bundle extras = new Bundle();
      extras.putParcelableArrayList("list_items", tracks);
      startWithExtras(context.getApplicationContext(), extras);
   }

   /**
    * startService delivers BEGIN asynchronously, so with no service attached yet the list waits
    * for the service that BEGIN attaches.
    */
   public static void playList(@NonNull Context context, List<TrackInfo> tracks) {
      playListAt(context, tracks, -1);
   }

   /**
    * Same timing as playList; an index of -1 only sets the list.
    */
   public static void playListAt(@NonNull Context context, List<TrackInfo> tracks, int index) {
      try {
         // BEGIN only queues an intent, so service is usually still null in the lines that follow.
         // A second call before attach replaces both the waiting list and its index.
         begin(context);
         pendingTracks = tracks;
         pendingIndex = index;
         if(service != null) {
            playPending();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Takes the list out of pendingTracks before handing it over, so a later attach cannot replay
    * it. service must already be set. For example, index -1 calls setPlaylist(tracks), and index 3
    * calls setPlaylistAt(tracks, 3).
    */
   private static void playPending() {
      List<TrackInfo> tracks = pendingTracks;
      pendingTracks = null;
      if(pendingIndex < 0) {
         service.playbackController.setPlaylist(tracks);
      } else {
         service.playbackController.setPlaylistAt(tracks, pendingIndex);
      }
   }

   public static void addQueueListener(PlaybackCallbacks listener) {
      queueListeners.add(listener);
   }

   public static void addStateListener(RefreshCallback listener) {
      stateListeners.add(listener);
   }

   /**
    * The first attach wins; any later service is ignored until clearService resets the field. A
    * list waiting to play goes to the attached service.
    */
   public static void attachService(@NonNull MediaPlaybackService playbackService) {
      if(service == null) {
         service = playbackService;
         if(pendingTracks != null) {
            playPending();
         }
      }

   }

   public static void addPlaylistRefreshListener(OnPlaylistRefreshListener listener) {
      playlistListeners.add(listener);
   }

   public static void addRefreshListener(OnRefreshListener listener) {
      refreshListeners.add(listener);
   }

   public static void addCallback(LoadCallback3 callback) {
      callbacks.add(callback);
   }

   /**
    * removeTrackById and the other direct controls do nothing while no service is attached.
    */
   public static void removeTrackById(String id) {
      try {
         if(service != null) {
            service.playbackController.removeTrackById(id);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Unlike playListAt, nothing waits here: without a service, the list is dropped. With one, the
    * controller receives it through replacePlaylist.
    */
   public static void setPlaylistAt(List<TrackInfo> tracks, int index) {
      try {
         if(service != null) {
            service.playbackController.replacePlaylist(tracks, index);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * True only when the current track has the same id as track and the player reports playing. For
    * example, current id a with track id a while playing gives true. A paused player, or a null
    * track (its NullPointerException is caught), gives false. Two null ids count as equal under
    * TextUtils.equals.
    */
   public static boolean isCurrentlyPlaying(TrackInfo track) {
      boolean result = true;
      boolean sameTrack = false;
      boolean playing;
      try {
         if(getCurrentTrack() != null && TextUtils.equals(getCurrentTrack().id, track.id)) {
            sameTrack = true;
         } else {
            sameTrack = false;
         }

         if(getMediaPlayer() != null && getMediaPlayer().isPlaying()) {
            playing = true;
         } else {
            playing = false;
         }
      } catch (Exception e) {
         e.printStackTrace();
         playing = false;
      }

      if(!sameTrack || !playing) {
         result = false;
      }

      return result;
   }

   /**
    * Returns the live list itself, so a caller's changes alter the registered queue listeners.
    */
   public static ArrayList<PlaybackCallbacks> getQueueListeners() {
      return queueListeners;
   }

   /**
    * The position goes to the controller unchanged, and nothing here checks its range.
    */
   public static void seek(int position) {
      try {
         if(service != null) {
            service.playbackController.seek(position);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void stopPlayback(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.STOP);
   }

   public static void removeQueueListener(PlaybackCallbacks listener) {
      queueListeners.remove(listener);
   }

   public static void removeStateListener(RefreshCallback listener) {
      stateListeners.remove(listener);
   }

   public static void removePlaylistRefreshListener(OnPlaylistRefreshListener listener) {
      playlistListeners.remove(listener);
   }

   public static void removeRefreshListener(OnRefreshListener listener) {
      refreshListeners.remove(listener);
   }

   /**
    * Hands the track to the controller's setTrack, and is ignored while no service is attached.
    */
   public static void setCurrentTrack(TrackInfo track) {
      try {
         if(service != null) {
            service.playbackController.setTrack(track);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void removeCallback(LoadCallback3 callback) {
      callbacks.remove(callback);
   }

   /**
    * After the listeners run, the current PlaybackActivity instance, if there is one, is told
    * through onFloatingReady.
    */
   public static void notifyRefresh() {
      Iterator iterator = refreshListeners.iterator();

      while(iterator.hasNext()) {
         OnRefreshListener listener = (OnRefreshListener)iterator.next();
         if(listener != null) {
            listener.onRefresh();
         }
      }

      if(PlaybackActivity.getInstance() != null) {
         PlaybackActivity.getInstance().onFloatingReady();
      }

   }

   public static void toggle(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.TOGGLE);
   }

   public static void notifyPlaylistUpdate() {
      Iterator iterator = playlistListeners.iterator();

      while(iterator.hasNext()) {
         OnPlaylistRefreshListener listener = (OnPlaylistRefreshListener)iterator.next();
         if(listener != null) {
            listener.onUpdatePlaylist();
         }
      }

   }

   public static void pause(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.PAUSE);
   }

   public static void notifyStateChanged() {
      Iterator iterator = stateListeners.iterator();

      while(iterator.hasNext()) {
         RefreshCallback listener = (RefreshCallback)iterator.next();
         if(listener != null) {
            listener.refresh();
         }
      }

   }

   public static void play(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.PLAY);
   }

   /**
    * Lets attachService accept the next service. A list already waiting in pendingTracks is kept.
    */
   public static void clearService() {
      service = null;
   }

   /**
    * Sends BEGIN; playListAt calls this before it stores its list.
    */
   public static void begin(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.BEGIN);
   }

   /**
    * Each getter from here on returns a fixed value when no service is attached or the controller
    * throws. That value is null for the track, player and art, -1 for the session id, 0 for
    * repeat, duration and index, false for the flags, and a new empty list for the queue.
    */
   public static TrackInfo getCurrentTrack() {
      try {
         if(service != null) {
            return service.playbackController.currentTrack;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   public static void next(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.NEXT);
   }

   public static MediaPlayer getMediaPlayer() {
      try {
         if(service != null) {
            return service.playbackController.getMediaPlayer();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   public static void previous(@NonNull Context context) {
      sendAction(context.getApplicationContext(), PlayerAction.PREV);
   }

   public static int getAudioSessionId() {
      try {
         if(service != null) {
            return service.playbackController.getAudioSessionId();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return -1;
   }

   public static void toggleShuffle() {
      try {
         if(service != null) {
            service.playbackController.toggleShuffle();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void cycleRepeat() {
      try {
         if(service != null) {
            service.playbackController.cycleRepeat();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static int getRepeat() {
      try {
         if(service != null) {
            return service.playbackController.getRepeat();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return 0;
   }

   public static boolean isShuffle() {
      try {
         if(service != null) {
            return service.playbackController.isShuffle();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public static List<TrackInfo> getQueue() {
      try {
         if(service != null) {
            return service.playbackController.getPlaylist();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // A new empty list on each call, so adding to it changes nothing in the service.
      return new ArrayList(0);
   }

   public static Bitmap getAlbumArt() {
      try {
         if(service != null) {
            return service.playbackController.albumArt;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   public static boolean isPrepared() {
      try {
         if(service != null) {
            return service.playbackController.prepared;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public static boolean isPlaying() {
      try {
         if(service != null) {
            return service.playbackController.isPlaying();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public static int getDuration() {
      try {
         if(service != null) {
            return service.playbackController.getDuration();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return 0;
   }

   /**
    * A return of 0 can mean either the first item or that no service is attached.
    */
   public static int getCurrentIndex() {
      try {
         if(service != null) {
            return service.playbackController.getIndex();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return 0;
   }
}
