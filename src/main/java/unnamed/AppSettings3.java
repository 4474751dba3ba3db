/*
 * Typed accessors over the app's default SharedPreferences, held in one static field shared by
 * every caller. prefs is assigned only by the Context constructor, so getInstance must run before
 * any static getter or setter; until then prefs is null. Each getter returns a fixed default for a
 * key that was never written. Each setter uses apply(), which updates memory at once and writes to
 * disk in the background. newRequestTask is a factory for HttpRequestTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

public class AppSettings3
{
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    public static AppSettings3 instance = null;
    /**
     * Read and written by all static accessors; null until the Context constructor succeeds.
     */
    public static SharedPreferences prefs;

    /**
     * Leaves prefs untouched, so an instance built this way does not make the static accessors
     * usable.
     */
    public AppSettings3()
    {
    }

    public AppSettings3(Context context)
    {
        try
        {
            // If this throws, the exception is dropped and prefs keeps its earlier value.
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        catch (Exception exception) { }
    }

    public static AppSettings3 getInstance(Context context)
    {
        // The application context is passed so the stored preferences do not hold an activity;
        // once an instance exists, later context arguments are ignored.
        if (instance == null)
            instance = new AppSettings3(context.getApplicationContext());

        return instance;
    }

    public static String getAlbumSortOrder()
    {
        // Falls back to the MediaStore album key column when no order has been saved.
        return prefs.getString("album_sort_order", MediaStore.Audio.Albums.ALBUM_KEY);
    }

    public static void setNetworkChooser(int netWorkChooser)
    {
        prefs.edit().putInt("network_chooser", netWorkChooser).apply();
    }

    public static void setSleepTimer(long time)
    {
        prefs.edit().putLong("sleep_timer", time).apply();
    }

    /**
     * Shared write path for arbitrary string keys, also used by the four sort-order setters below.
     */
    public static void putString2(String key, String value)
    {
        prefs.edit().putString(key, value).apply();
    }

    public static void setKeepScreenOn(boolean keepScreenOn)
    {
        prefs.edit().putBoolean("keep_screen_on", keepScreenOn).apply();
    }

    public static void setHeadsetOption(int headsetOption)
    {
        prefs.edit().putInt("headset_option", headsetOption).apply();
    }

    public static void setLyricExtraTime(long extraTime)
    {
        prefs.edit().putLong("lyric_extra_time", extraTime).apply();
    }

    public static void setDeviceBroadcastStatus(boolean flag)
    {
        prefs.edit().putBoolean("device_broadcast_status", flag).apply();
    }

    public static boolean isShakingSettings()
    {
        return prefs.getBoolean("shaking_settings", false);
    }

    public static void setCoverDisplay(boolean flag)
    {
        prefs.edit().putBoolean("cover_display", flag).apply();
    }

    public static boolean isAutoDownloadCover()
    {
        return prefs.getBoolean("auto_download_cover_settings", true);
    }

    public static int getHeadsetOption()
    {
        // Returns 1 when nothing has been stored; setHeadsetOption stores any int without a range
        // check.
        return prefs.getInt("headset_option", 1);
    }

    public static void setAdjustVolume(boolean flag)
    {
        prefs.edit().putBoolean("adjust_volume", flag).apply();
    }

    /**
     * Returns 0 when no choice has been stored.
     */
    public static int getNetworkChooser()
    {
        return prefs.getInt("network_chooser", 0);
    }

    public static void setAutoDownloadLyric(boolean flag)
    {
        prefs.edit().putBoolean("auto_download_lyric", flag).apply();
    }

    public static void setSwipeToClose(boolean flag)
    {
        prefs.edit().putBoolean("swipe_to_close", flag).apply();
    }

    public static boolean isKeepScreenOn()
    {
        return prefs.getBoolean("keep_screen_on", false);
    }

    public static void setEnableLockscreen(boolean flag)
    {
        prefs.edit().putBoolean("enable_lockscreen", flag).apply();
    }

    public static boolean isDeviceBroadcastStatus()
    {
        return prefs.getBoolean("device_broadcast_status", false);
    }

    public static float getShakingSensitive()
    {
        // Returns 8 when no sensitivity has been stored.
        return prefs.getFloat("shaking_sensitive", 8F);
    }

    public static boolean isCoverDisplay()
    {
        return prefs.getBoolean("cover_display", false);
    }

    public static boolean isAdjustVolume()
    {
        return prefs.getBoolean("adjust_volume", true);
    }

    public static boolean isAutoDownloadLyric()
    {
        return prefs.getBoolean("auto_download_lyric", true);
    }

    public static long getLyricExtraTime()
    {
        return prefs.getLong("lyric_extra_time", 0L);
    }

    public static boolean isSwipeToClose()
    {
        return prefs.getBoolean("swipe_to_close", true);
    }

    public static boolean isEnableLockscreen()
    {
        return prefs.getBoolean("enable_lockscreen", true);
    }

    public static String getMmAppId()
    {
        // Both mm values fall back to fixed literal strings while their keys are unset.
        return prefs.getString("mm_app_id", "YOUR_MM_APP_ID");
    }

    public static String getMmApiKey()
    {
        return prefs.getString("mm_api_key", "YOUR_MM_API_KEY");
    }

    /**
     * Declared on the instance, but it writes through the static prefs, so getInstance must still
     * have run first.
     */
    public void setArtistSortOrder(String sortOrder)
    {
        putString2("artist_sort_order", sortOrder);
    }

    public void setAlbumSortOrder(String sortOrder)
    {
        putString2("album_sort_order", sortOrder);
    }

    public void setPlaylistSongSortOrder(String sortOrder)
    {
        putString2("playlist_song_sort_order", sortOrder);
    }

    public void setSongSortOrder(String sortOrder)
    {
        putString2("song_sort_order", sortOrder);
    }

    public RequestTask newRequestTask(RequestExecutor connector, RequestListener call)
    {
        // Each call creates a new task; the connector and listener go straight to the
        // HttpRequestTask constructor.
        return new HttpRequestTask(connector, call);
    }
}
