/*
 * Every skinned lookup goes through skinId. A result of 0, whether from a missing skin, an empty
 * name or an unknown name, falls back to the app's own resource id. Many public methods are
 * aliases that only delegate to one implementation, so a change made there reaches all of them.
 * Shared state consists of the two static AsyncTask fields, which release cancels, and the lazily
 * built Gson. Preferences live in two private files: "USER_PREFS" holds the user id and the
 * referrer, and "GCM_PREFS" holds the sender id and the backoff.
 */
package unnamed;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanletor.media.MomoApplication;
import com.lanletor.media.album.Album;
import com.lanletor.media.artist.Artist;
import com.lanletor.media.artist.ArtistDetailActivity;
import com.lanletor.media.content.ContentActivity;
import com.lanletor.media.core.SleepReceiver;
import com.lanletor.media.core.equalizer.EqualizerActivity;
import com.lanletor.media.genre.ComplexGenreItem$Genre;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.detail.PlaylistDetailActivity;
import com.lanletor.media.premium.UpdatePremiumActivity;
import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.song.TrackInfo;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * The app-wide static helper: skinned colours and drawables (looked up by name in the active skin
 * package, else the app's own resource), image loading through Picasso, intents for the app's
 * screens, formatting, file and stream IO, device and install details, and the network calls for
 * device registration and purchase upload.
 */
public final class AppUtils {
    /**
     * The artist list load in flight; ArtistFragment cancels it before starting another.
     */
    public static AsyncTask currentLoadTask;

    /**
     * Set by load(Context, boolean, LoadCallback). Each new call cancels the task still held here,
     * and release clears it together with currentLoadTask.
     */
    private static AsyncTask favoriteLoadTask;
    /**
     * Built on first use by getJsonParser and then reused by toJson and parseJson.
     */
    private static Gson gson;

    /**
     * Static members only; the private constructor stops instances from being made.
     */
    private AppUtils() {
    }

    // ---- skin: a resource by name from the active skin package, else the app's own ----

    /**
     * The resource of that name in the active skin (SkinManager), or 0 while the default skin is in
     * use or the skin has no such resource.
     */
    private static int skinId(String name, String type) {
        SkinManager skin = SkinManager.getInstance();
        // A null skin Resources object means no skin package is loaded, and an empty name has
        // nothing to look up. Both return 0, which callers read as "use the app resource".
        if (skin.resources == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        // getIdentifier returns 0 when the skin package lacks this name and type, so a partial
        // skin falls back one resource at a time. getDefaultArtwork, for example, asks for name
        // "placeholder" with type "drawable".
        return skin.resources.getIdentifier(name, type, skin.activePackageName);
    }

    /**
     * The skin colour comes first. If the id is found but reading it throws, the stack trace is
     * printed and the app's resId colour is returned instead.
     */
    public static int getThemeColor(Context context, String name, int resId) {
        int id = skinId(name, "color");
        if (id != 0) {
            try {
                return SkinManager.getInstance().resources.getColor(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    /**
     * This method and the other five colour methods down to resolveColor pass their arguments to
     * getThemeColor unchanged.
     */
    public static int getColor(Context context, String name, int resId) {
        return getThemeColor(context, name, resId);
    }

    public static int getColorRes(Context context, String name, int resId) {
        return getThemeColor(context, name, resId);
    }

    public static int getColorByName(Context context, String name, int resId) {
        return getThemeColor(context, name, resId);
    }

    public static int getSkinColor(Context context, String name, int resId) {
        return getThemeColor(context, name, resId);
    }

    public static int getThemedColor(Context context, String name, int resId) {
        return getThemeColor(context, name, resId);
    }

    public static int resolveColor(Context context, String name, int resId) {
        return getThemeColor(context, name, resId);
    }

    /**
     * Follows the same skin-then-app order as getThemeColor but returns the whole state list, so
     * the skin's per-state colours apply too.
     */
    public static ColorStateList getColorStateList(Context context, String name, int resId) {
        int id = skinId(name, "color");
        if (id != 0) {
            try {
                return SkinManager.getInstance().resources.getColorStateList(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * A skin hit is read straight from the skin's Resources without a theme; anything else comes
     * from ContextCompat for resId.
     */
    public static Drawable getDrawable(Context context, String name, int resId) {
        int id = skinId(name, "drawable");
        if (id != 0) {
            try {
                return SkinManager.getInstance().resources.getDrawable(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * This method and the seven drawable methods after it, down to getThemedResource, pass their
     * arguments to getDrawable unchanged.
     */
    public static Drawable getSkinDrawable(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    public static Drawable getDrawableRes(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    public static Drawable getThemedDrawable(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    public static Drawable getThemeDrawable(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    public static Drawable loadDrawable(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    public static Drawable getPlaceholder(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    public static Drawable resolvePlaceholder(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    public static Drawable getThemedResource(Context context, String name, int resId) {
        return getDrawable(context, name, resId);
    }

    /**
     * The skinned "placeholder" artwork shown for tracks without a cover.
     */
    public static Drawable getDefaultArtwork(Context context) {
        return getDrawable(context, "placeholder", 2130837953);
    }

    /**
     * getDefaultArtDrawable, getPlaceholderDrawable and getCoverPlaceholder all return the same
     * skinned placeholder as getDefaultArtwork.
     */
    public static Drawable getDefaultArtDrawable(Context context) {
        return getDefaultArtwork(context);
    }

    public static Drawable getPlaceholderDrawable(Context context) {
        return getDefaultArtwork(context);
    }

    public static Drawable getCoverPlaceholder(Context context) {
        return getDefaultArtwork(context);
    }

    /**
     * resolveAttribute follows references. When the attribute points at a colour resource, that
     * resource is read; when it holds an inline colour, value.data is the colour itself. An
     * attribute the theme lacks gives opaque black.
     */
    private static int themeAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return Color.BLACK;
    }

    /**
     * The theme's colorPrimaryDark, the colour of the status bar.
     */
    public static int getThemeColor(Context context) {
        return themeAttrColor(context, com.lanletor.media.R.attr.colorPrimaryDark);
    }

    public static int getContentScrimColor(Context context) {
        // The theme's colorPrimary, resolved the same way; black when the theme does not define
        // it.
        return themeAttrColor(context, com.lanletor.media.R.attr.colorPrimary);
    }

    public static int getStatusBarScrimColor(Context context) {
        // Same value as getThemeColor(Context), the theme's colorPrimaryDark.
        return getThemeColor(context);
    }

    public static void tintFab(FloatingActionButton fab, int color) {
        // A single-colour state list gives every button state, pressed included, the same tint.
        fab.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * Lays the window out under a transparent status bar and pads the given container by the
     * status bar height, so its content starts below the bar.
     */
    public static void fitStatusBar(Activity activity, int containerId) {
        // Acts only from API 19, where setupWindow puts the content under the status bar. On older
        // versions the content already starts below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            View container = activity.findViewById(containerId);
            if (container != null) {
                // The top padding is replaced, not added to, so a second call does not double it;
                // the left, right and bottom padding are kept.
                container.setPadding(container.getPaddingLeft(), WindowUtils.getStatusBarHeight(activity),
                        container.getPaddingRight(), container.getPaddingBottom());
            }
        }
    }

    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        if (isLollipopOrLater()) {
            // From API 21 the layout extends under a transparent status bar. API 19 and 20 use the
            // translucent-status flag instead, and lower versions keep the default window.
            // fitStatusBar then pads the content back below the bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static boolean hasNavigationBar(Activity activity) {
        return WindowUtils.hasNavigationBar(activity);
    }

    public static int getNavigationBarHeight(Context context) {
        return WindowUtils.getNavigationBarHeight(context);
    }

    // ---- views and screen ----

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        // The cast is unchecked, so a wrong view type fails with ClassCastException where the
        // caller assigns the result, not inside this method.
        return (T) root.findViewById(id);
    }

    public static <T extends View> T findViewById(View root, int id) {
        return findView(root, id);
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Returns {width, height} in pixels from the current display metrics, so the values follow
        // the current orientation.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    /**
     * The cover width used by the playlist cards: the screen width.
     */
    public static int getColumnCount(Context context) {
        return getScreenWidth(context);
    }

    public static float dpToPx(Context context, float dp) {
        // For example, 8 dp on a screen with density 2.0 gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The end radius of a circular reveal from one corner: the diagonal of the view.
     */
    public static float diagonal(float height, float width) {
        // A 300 by 400 view gives 500, the distance from one corner to the far corner.
        return (float) Math.hypot(height, width);
    }

    public static float revealRadius(float height, float width) {
        return diagonal(height, width);
    }

    public static float calculateRadius(float height, float width) {
        return diagonal(height, width);
    }

    /**
     * The int arguments widen to float; revealRadius, calculateRadius and this overload all return
     * diagonal's result.
     */
    public static float computeRevealRadius(int height, int width) {
        return diagonal(height, width);
    }

    public static float clamp(float value, float min, float max) {
        // Math.max is applied last, so if min is larger than max the result is min. clamp(5, 0, 3)
        // gives 3, while clamp(5, 4, 3) gives 4.
        return Math.max(min, Math.min(value, max));
    }

    public static boolean isQuickClick() {
        // isQuickClick and isFastClick both return WindowUtils.isDoubleClick unchanged.
        return WindowUtils.isDoubleClick();
    }

    public static boolean isFastClick() {
        return WindowUtils.isDoubleClick();
    }

    public static boolean isLollipopOrLater() {
        // API 21 is Lollipop and API 16 is Jelly Bean.
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= 16;
    }

    // ---- images (Picasso) ----

    /**
     * "drawable://<id>" names an app drawable; anything else is a URI or path Picasso understands.
     */
    private static RequestCreator request(Context context, String uri) {
        if (uri != null && uri.startsWith("drawable://")) {
            return Picasso.with(context).load(Integer.parseInt(uri.substring("drawable://".length())));
        }
        // Picasso rejects an empty path but accepts null, for which it sends no request and shows
        // only the placeholder; empty strings are therefore mapped to null.
        return Picasso.with(context).load(TextUtils.isEmpty(uri) ? null : uri);
    }

    public static void loadImage(ImageView view, String uri) {
        request(view.getContext(), uri).into(view);
    }

    public static void loadImage(ImageView view, String uri, Drawable placeholder) {
        // The same drawable is shown while the image loads and stays as the error image if loading
        // fails.
        request(view.getContext(), uri).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(ImageView view, String uri, int width, int height, Drawable placeholder) {
        // resize followed by centerCrop scales the image to cover width by height and cuts off the
        // overflow. Picasso requires a target size before centerCrop.
        request(view.getContext(), uri).resize(width, height).centerCrop().placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadImage(ImageView view, String uri, int width, int height, int placeholderRes) {
        request(view.getContext(), uri).resize(width, height).centerCrop().placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /**
     * Loads the cover and paints the footer below it with the cover's average colour.
     */
    public static void loadImage(String uri, final ImageView cover, final View footer, Drawable placeholder) {
        // The footer is tinted on both success and error. On error the view holds the error
        // placeholder, which gives the footer its colour if it is a bitmap.
        request(cover.getContext(), uri).placeholder(placeholder).error(placeholder).into(cover, new Callback() {
            @Override
            public void onSuccess() {
                tintFooter(cover, footer);
            }

            @Override
            public void onError() {
                tintFooter(cover, footer);
            }
        });
    }

    public static void loadImage(String uri, ImageView cover, View footer, int placeholderRes) {
        // The resource is resolved with the cover's context through ContextCompat, so no skin
        // lookup is made for it.
        loadImage(uri, cover, footer, ContextCompat.getDrawable(cover.getContext(), placeholderRes));
    }

    private static void tintFooter(ImageView cover, View footer) {
        Drawable drawable = cover.getDrawable();
        // The method returns early when there is no footer or the cover is not a bitmap, for
        // example a vector or colour placeholder.
        if (footer == null || !(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return;
        }
        // Scaling to one pixel with filtering folds the picture into a single colour close to its
        // mean.
        Bitmap one = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 1, 1, true);
        // Setting the alpha byte to 0xFF means a transparent or half-transparent cover still
        // paints an opaque footer.
        footer.setBackgroundColor(one.getPixel(0, 0) | 0xFF000000);
    }

    public static void displayCover(String uri, ImageView cover, View footer, Drawable placeholder) {
        // displayCover, displayImage and loadCover each forward to the matching loadImage
        // overload.
        loadImage(uri, cover, footer, placeholder);
    }

    public static void displayImage(ImageView view, String uri, Drawable placeholder) {
        loadImage(view, uri, placeholder);
    }

    public static void loadCover(ImageView view, String uri, int width, int height, Drawable placeholder) {
        loadImage(view, uri, width, height, placeholder);
    }

    public static void loadArtwork(ImageView view, String uri, Drawable placeholder) {
        // fit waits until the view is measured and sizes the image to its bounds, so no size is
        // passed here; centerCrop then fills those bounds.
        request(view.getContext(), uri).fit().centerCrop().placeholder(placeholder).error(placeholder).into(view);
    }

    public static void load(String uri, ImageView view) {
        request(view.getContext(), uri).into(view);
    }

    public static void load(String uri, ImageView view, Callback callback) {
        // Picasso calls the callback's onSuccess or onError once the request settles.
        request(view.getContext(), uri).into(view, callback);
    }

    /**
     * The picture embedded in an audio file, or null when it has none or cannot be read.
     */
    public static Bitmap loadBitmap(String path) {
        // A null or empty path returns null before any retriever is created.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws for a missing or unreadable file, and the catch turns that into
            // null.
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            // The result is null when the file carries no picture; BitmapFactory also returns null
            // for bytes it cannot decode.
            return picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // release sits in finally, so the native retriever is freed whether the method
                // returns normally or through the catch. A failure inside release is ignored so it
                // cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap loadAlbumArt(String path) {
        return loadBitmap(path);
    }

    public static Bitmap getArtworkBitmap(String path) {
        return loadBitmap(path);
    }

    /**
     * A blurred copy of the bitmap; radius is clamped to RenderScript's 1..25.
     */
    public static Bitmap blur(Bitmap source, Context context, int radius) {
        // The blur works on a mutable ARGB_8888 copy, the layout that Element.U8_4 expects, and
        // the source bitmap is left unchanged.
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        // The application context keeps the RenderScript from holding an activity. It is destroyed
        // in finally whether the blur succeeds or throws.
        RenderScript rs = RenderScript.create(context.getApplicationContext());
        try {
            Allocation in = Allocation.createFromBitmap(rs, output);
            Allocation out = Allocation.createTyped(rs, in.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // setRadius accepts only values above 0 and up to 25, so radius 40 becomes 25 and 0
            // becomes 1.
            script.setRadius(Math.max(1, Math.min(25, radius)));
            script.setInput(in);
            script.forEach(out);
            // The blurred pixels are copied back into the copy, and that copy is returned.
            out.copyTo(output);
        } finally {
            rs.destroy();
        }
        return output;
    }

    /**
     * Artist pictures are cached as "<id>.zzzzzz" in the artist cover folder. A cached file is
     * handed over at once, an artist already known to have no picture reports an error, otherwise
     * Last.fm is asked for the artist and its picture downloaded (ArtistImageHandler).
     */
    public static void loadArtistCover(Artist artist, ImageDownloadCallback callback) {
        // The cache file is named by the artist id, so the same file is found whatever the
        // artist's name.
        File file = new File(StorageConfig.instance.artistCoverDir, artist.id + ".zzzzzz");
        if (file.exists()) {
            callback.onDownloaded(file);
            return;
        }
        PrefsCache cache = PrefsCache.instance;
        // The known-missing check is skipped when PrefsCache.instance is not set, and the request
        // is then sent.
        if (cache != null && cache.imagePrefs.contains(String.valueOf(artist.id))) {
            callback.onError();
            return;
        }
        RequestParams params = new RequestParams();
        params.add("method", "artist.getInfo");
        params.add("api_key", "YOUR_LASTFM_API_KEY");
        params.add("format", "json");
        params.add("artist", artist.name);
        // The handler receives the target file, the callback and the artist.
        HttpClientHelper.getRequest("http://ws.audioscrobbler.com/2.0", params, new ArtistImageHandler(file, callback, artist));
    }

    public static void loadArtistImage(Artist artist, ImageDownloadCallback callback) {
        loadArtistCover(artist, callback);
    }

    public static void downloadFile(String url, File file, ImageDownloadCallback callback) {
        // Creates the parent folder before the request starts; FileDownloadHandler receives the
        // file and the callback.
        prepareFile(file);
        new AsyncHttpClient().get(url, new FileDownloadHandler(file, callback));
    }

    // ---- intents ----

    public static Intent createIntent(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        // A null bundle is allowed and adds no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static Intent createActivityIntent(Context context, Class<?> target, Bundle extras) {
        return createIntent(context, target, extras);
    }

    /**
     * Despite its name, this only builds the intent, as createIntent does; the caller still has to
     * start it.
     */
    public static Intent startActivity(Context context, Class<?> target, Bundle extras) {
        return createIntent(context, target, extras);
    }

    public static Intent getPlaybackIntent(Context context) {
        return new Intent(context, PlaybackThemeActivity.class);
    }

    public static Intent createPlayerIntent(Context context) {
        return getPlaybackIntent(context);
    }

    public static Intent nowPlayingIntent(Context context) {
        return getPlaybackIntent(context);
    }

    /**
     * The notification opens the player; it reuses a running instance.
     */
    public static Intent createLaunchIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // activity, such as a service or a notification.
        return getPlaybackIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent getEqualizerIntent(Context context) {
        return new Intent(context, EqualizerActivity.class);
    }

    public static Intent createEqualizerIntent(Context context) {
        return getEqualizerIntent(context);
    }

    public static Intent getGoProIntent(Context context) {
        return new Intent(context, UpdatePremiumActivity.class);
    }

    public static Intent createMenuIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * ContentActivity reads the content type from the action and the item from the "data" extra.
     */
    private static Intent contentIntent(Context context, ContentType type, android.os.Parcelable data) {
        Intent intent = new Intent(context, ContentActivity.class);
        // The enum constant's name becomes the action, so ContentType.ALBUMS gives the action
        // "ALBUMS".
        intent.setAction(type.name());
        intent.putExtra("data", data);
        return intent;
    }

    public static Intent albumIntent(Context context, Album album) {
        return contentIntent(context, ContentType.ALBUMS, album);
    }

    /**
     * A playlist also carries its total duration in "time".
     */
    public static Intent playlistIntent(Context context, PlaylistListItem$Playlist playlist, long duration) {
        // putExtra returns the same intent, so the result carries both "data" and "time".
        return contentIntent(context, ContentType.PLAYLIST, playlist).putExtra("time", duration);
    }

    /**
     * The Playlists tab and the drawer's Favorite open a playlist in PlaylistDetailActivity (play, reorder, remove),
     * which reads the playlist from "data".
     */
    public static Intent createPlaylistIntent(Context context, PlaylistListItem$Playlist playlist, long duration) {
        // Unlike playlistIntent, this opens PlaylistDetailActivity directly and sets no action.
        return new Intent(context, PlaylistDetailActivity.class).putExtra("data", playlist);
    }

    public static Intent genreIntent(Context context, ComplexGenreItem$Genre genre) {
        return contentIntent(context, ContentType.GENRE, genre);
    }

    public static Intent getGenreIntent(Context context, ComplexGenreItem$Genre genre) {
        return genreIntent(context, genre);
    }

    public static Intent createGenreIntent(Context context, ComplexGenreItem$Genre genre) {
        return genreIntent(context, genre);
    }

    public static Intent artistIntent(Context context, Artist artist) {
        // Artists skip ContentActivity and go straight to ArtistDetailActivity, still under the
        // "data" extra.
        return new Intent(context, ArtistDetailActivity.class).putExtra("data", artist);
    }

    public static Intent createArtistIntent(Context context, Artist artist) {
        return artistIntent(context, artist);
    }

    public static ActivityOptionsCompat transitionOptions(Activity activity, boolean withSharedViews, Pair<View, String>[] sharedViews) {
        // Shared-element transitions need API 21. Below that, or when the caller does not ask for
        // them, basic options give a plain start, so the result can go to startActivityWithOptions
        // in every case.
        if (!withSharedViews || !isLollipopOrLater()) {
            return ActivityOptionsCompat.makeBasic();
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedViews);
    }

    public static void startActivityWithOptions(Activity activity, Intent intent, ActivityOptionsCompat options) {
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    public static void shareFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is started from the given context as well, so it needs its own NEW_TASK
        // flag; the flag on the inner intent stays for the app the user picks.
        context.startActivity(Intent.createChooser(intent, file.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens the store page of a package, in the store app when present, else in the browser.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            // A market: URI opens only when a store app handles it. Otherwise startActivity throws
            // ActivityNotFoundException and the https page is tried instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openMarket(Context context, String packageName) {
        openStorePage(context, packageName);
    }

    public static void openAppStore(Context context, String packageName) {
        openStorePage(context, packageName);
    }

    // ---- player broadcasts (Settings > Device broadcast status) ----

    private static Intent trackIntent(String action, TrackInfo track) {
        // Every track broadcast carries the same five extras, so receivers read them the same way
        // for each action.
        Intent intent = new Intent(action);
        intent.putExtra("id", track.id);
        intent.putExtra("track", track.title);
        intent.putExtra("artist", track.artist);
        intent.putExtra("album", track.album);
        intent.putExtra("duration", track.duration);
        return intent;
    }

    public static Intent createStateIntent(TrackInfo track, MediaPlayer player, boolean playing) {
        Intent intent = trackIntent("com.android.music.playstatechanged", track);
        intent.putExtra("playing", playing);
        try {
            // getCurrentPosition throws IllegalStateException on a released or errored player, and
            // a null player throws too. In those cases the position extra is left out and the
            // intent is still returned.
            intent.putExtra("position", (long) player.getCurrentPosition());
        } catch (Exception ignored) {
        }
        return intent;
    }

    public static Intent createTrackIntent(TrackInfo track) {
        return trackIntent("com.android.music.metachanged", track);
    }

    public static Intent createActionIntent(TrackInfo track, String action) {
        // Any action string, with the standard track extras attached.
        return trackIntent(action, track);
    }

    /**
     * The answer to a "get_state" request: the current track and "play" or "pause".
     */
    public static Intent buildStateIntent(TrackInfo track, String state) {
        return trackIntent("com.music.statechanged.MOMO_PLAYER", track).putExtra("state", state);
    }

    /**
     * Playback is about to start: other players are asked to pause.
     */
    public static void preparePlayback(Context context) {
        context.sendBroadcast(new Intent("com.android.music.musicservicecommand").putExtra("command", "pause"));
    }

    // ---- sleep timer ----

    /**
     * Sets the alarm at the next hour:minutes and stores its time for the settings screen.
     */
    public static void scheduleSleepAlarm(Context context, Calendar calendar, int hour, int minutes) {
        // The caller's Calendar is overwritten, and its time zone decides what hour means.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Seconds are zeroed first, so asking for the current minute rolls over to tomorrow. At
        // 23:30, asking for 7:00 gives 7:00 the next day; at 22:15:30, asking for 22:15 also gives
        // the next day.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        SleepReceiver.scheduleSleepAlarm(context, calendar.getTimeInMillis());
        // getInstance runs before each static AppSettings3 access in this class: here, in
        // searchArtists and in shouldShowAds.
        AppSettings3.getInstance(context);
        AppSettings3.setSleepTimer(calendar.getTimeInMillis());
    }

    public static void notifySleepTimerSet(BaseActivity activity, Calendar calendar, int hour, int minutes) {
        // Locale.US keeps ASCII digits. Hour 7 and minute 5 give "07:05", which fills the
        // sleep_timer_status string.
        String time = String.format(Locale.US, "%02d:%02d", hour, minutes);
        activity.showMessage(activity.getString(com.lanletor.media.R.string.sleep_timer_status, time));
    }

    // ---- dialogs, messages and permissions ----

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    public static void showConfirmDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onConfirm) {
        // The dialog cannot be cancelled and has only an OK button, so back does not close it; it
        // closes only through OK, which runs onConfirm.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, onConfirm).show();
    }

    public static void showDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onConfirm) {
        showConfirmDialog(activity, title, message, onConfirm);
    }

    public static void showPermissionRationale(Activity activity, String title, String message, DialogInterface.OnClickListener onConfirm) {
        showConfirmDialog(activity, title, message, onConfirm);
    }

    /**
     * The visualizers need the microphone permission (Visualizer reads the audio output).
     */
    public static boolean hasPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity) {
        // Uses request code 0, the same code initStorage uses, so a result handler can tell the
        // two requests apart only by the permissions it receives.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
    }

    public static void onDialogConfirmed(Activity activity) {
        requestPermissions(activity);
    }

    public static void onVisualizerConfirmed(Activity activity) {
        requestPermissions(activity);
    }

    /**
     * Asks for the storage permissions the library needs; the answer comes back with code 0.
     */
    public static void initStorage(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    public static void handleDialogConfirm(Activity activity) {
        initStorage(activity);
    }

    // ---- collections and text ----

    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static <T> List<T> limitList(List<T> list, int max) {
        // The slice is copied into a new list, so later changes to either list do not affect the
        // other. A max of 10 on a 4-item list returns all 4, and a negative max throws
        // IndexOutOfBoundsException.
        return new ArrayList<>(list.subList(0, Math.min(max, list.size())));
    }

    /**
     * Cuts the list into the given number of parts of (nearly) equal size, the first parts larger.
     */
    public static <T> List<List<T>> splitList(List<T> list, int parts) {
        List<List<T>> result = new ArrayList<>(parts);
        int size = list.size();
        int start = 0;
        for (int i = 0; i < parts; i++) {
            // Each part takes the ceiling of the remaining items divided by the parts still to
            // fill. Ten items in 3 parts give sizes 4, 3, 3. Two items in 3 parts give 1, 1 and
            // one empty list, and zero or negative parts give an empty result.
            int end = start + (size - start + (parts - i) - 1) / (parts - i);
            result.add(new ArrayList<>(list.subList(start, end)));
            start = end;
        }
        return result;
    }

    public static String join(Collection<?> items, String separator) {
        // Each item is joined in through its toString.
        return TextUtils.join(separator, items);
    }

    /**
     * A track title or artist as shown: the unknown marker for an empty value.
     */
    public static String getDisplayText(String text, Context context) {
        // "<unknown>" is the MediaStore marker for a missing tag, so it is shown the same way as
        // an empty value.
        if (TextUtils.isEmpty(text) || "<unknown>".equals(text)) {
            return context.getString(com.lanletor.media.R.string.unknown);
        }
        return text;
    }

    public static String displayText(String text, Context context) {
        return getDisplayText(text, context);
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatDuration(long millis) {
        // Negative input counts as 0. For example, 3,725,000 ms is 3725 s and gives "1:02:05",
        // while 65,000 ms gives "1:05", with the minutes unpadded.
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds / 60) % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    /**
     * A playlist summary carries its total duration in its id field (PlaylistLoader).
     */
    public static String formatId(long duration) {
        return formatDuration(duration);
    }

    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        // The unit index is the whole power of 1024 below the value, which picks the letter. For
        // example, 1536 gives unit 1 and "1.5 KB", and 5,000,000 gives unit 2 and "4.8 MB".
        // Anything under 1024, negatives included, stays in bytes.
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    // ---- JSON ----

    public static Gson getJsonParser() {
        // The instance is created once, on first use, and every later JSON call reuses it.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static String toJson(Object object) {
        return getJsonParser().toJson(object);
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return getJsonParser().fromJson(json, type);
    }

    /**
     * The request data of the Zing lyric API: the parameters as one JSON object.
     */
    public static String buildQuery(Map<String, String> params) {
        return new JSONObject(params).toString();
    }

    // ---- files and streams ----

    public static void closeQuietly(Closeable closeable) {
        try {
            // A null argument is skipped and an IOException from close is swallowed; runtime
            // exceptions still propagate.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static long copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        long count = 0;
        int n;
        // Copies in chunks the size of the buffer until end of stream and returns the byte count;
        // neither stream is flushed or closed.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static String readAll(BufferedReader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        // Reads 4096 characters at a time until end of stream; the reader is left open.
        while ((n = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, n);
        }
        return builder.toString();
    }

    public static String readFully(BufferedReader reader) throws IOException {
        return readAll(reader);
    }

    /**
     * Writes the text to the file, replacing it, and creates the missing parent folders.
     */
    public static void writeFile(File file, String text, String charset) throws IOException {
        prepareFile(file);
        // false opens the file for overwrite, so earlier content is truncated rather than appended
        // to.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), charset);
        try {
            writer.write(text);
            // Closing inside the try flushes the writer, so a failed write or flush surfaces as
            // IOException; the closeQuietly in finally covers the error path.
            writer.close();
        } finally {
            closeQuietly(writer);
        }
    }

    public static void writeToFile(File file, String text, String charset) throws IOException {
        writeFile(file, text, charset);
    }

    public static void writeText(File file, String text, String charset) throws IOException {
        writeFile(file, text, charset);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        // A null or missing file returns false without deleting anything.
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, which goes straight to delete. A folder's children
        // are removed first because File.delete fails on a folder that is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The return value is the result for this file alone; a child that could not be deleted
        // shows up here as false, because the folder then stays non-empty.
        return file.delete();
    }

    /**
     * Makes sure the file's folder exists before the file is written.
     */
    public static void prepareFile(File file) {
        File parent = file.getParentFile();
        // A bare file name has no parent and needs nothing; an existing folder is left as is.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Creates the ".nomedia" marker so the media scanner skips the app's own folders.
     */
    public static void createNoMediaFile(File file) {
        try {
            prepareFile(file);
            // An existing marker is left as is. An IOException is only printed, so the caller is
            // not told that creation failed.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the scratch folder (files being cropped or downloaded); kept covers and lyrics stay.
     */
    public static void clearCache() {
        // The scratch folder itself is kept. listFiles returns null when the folder is missing,
        // and nothing is then deleted.
        File[] children = StorageConfig.instance.tmpDir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    // ---- media library ----

    /**
     * Artists of the device library whose name contains the filter ("" gives all), in the Artists
     * tab's sort order.
     */
    public static ArrayList<Artist> searchArtists(Context context, String filter) {
        ArrayList<Artist> artists = new ArrayList<>();
        Cursor cursor = null;
        try {
            AppSettings3.getInstance(context);
            // The filter is bound as a parameter and wrapped in % signs, so it matches anywhere in
            // the name; SQLite's LIKE ignores ASCII case. The sort order comes from the
            // "artist_sort_order" preference, with the MediaStore default as fallback.
            cursor = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                            MediaStore.Audio.Artists.NUMBER_OF_TRACKS, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS},
                    TextUtils.isEmpty(filter) ? null : MediaStore.Audio.Artists.ARTIST + " LIKE ?",
                    TextUtils.isEmpty(filter) ? null : new String[]{"%" + filter + "%"},
                    AppSettings3.prefs.getString("artist_sort_order", MediaStore.Audio.Artists.DEFAULT_SORT_ORDER));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column indexes follow the projection: id, name, number of tracks, number of
                    // albums.
                    artists.add(new Artist(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any failure is printed, and the artists read up to that point are returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return artists;
    }

    /**
     * The library artist with this id, or an empty Artist when there is none.
     */
    public static Artist getArtist(Context context, long artistId) {
        Cursor cursor = null;
        try {
            // Unlike searchArtists, a failing query propagates to the caller; only the cursor
            // close is guaranteed.
            cursor = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                            MediaStore.Audio.Artists.NUMBER_OF_TRACKS, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS},
                    MediaStore.Audio.Artists._ID + "=?", new String[]{String.valueOf(artistId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return new Artist(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new Artist();
    }

    /**
     * All tracks of the device library, read with the application context.
     */
    public static ArrayList<TrackInfo> getAllTracks() {
        return TrackLoader.loadTracks(MomoApplication.getInstance());
    }

    /**
     * Loads the online favourites (fromService true) or all tracks off the main thread.
     */
    public static void load(Context context, boolean fromService, LoadCallback<ArrayList<TrackInfo>> callback) {
        if (favoriteLoadTask != null) {
            // cancel(true) also interrupts the worker thread if the old task is already running,
            // and AsyncTask then skips its onPostExecute.
            favoriteLoadTask.cancel(true);
        }
        favoriteLoadTask = new SongListTask(context, fromService, callback);
        // THREAD_POOL_EXECUTOR runs the load in parallel with other AsyncTasks instead of queuing
        // it on the default serial executor.
        favoriteLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public static void release() {
        // Both static loads are cancelled and forgotten; until this runs, the static fields keep
        // the tasks and whatever they refer to.
        if (favoriteLoadTask != null) {
            favoriteLoadTask.cancel(true);
            favoriteLoadTask = null;
        }
        if (currentLoadTask != null) {
            currentLoadTask.cancel(true);
            currentLoadTask = null;
        }
    }

    // ---- network ----

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Requires an active network that is connected, not merely connecting. Any exception,
            // such as a SecurityException without network-state access, reads as offline.
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // isNetworkConnected, isOnline and isConnected all return isNetworkAvailable unchanged.
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Registers the device with the tracking server; a 200 answer goes to the callback as text.
     * Failures are logged only, and the next start tries again.
     */
    public static void trackDevice(Context context, final RegisterCallback callback) {
        RequestParams params = new RequestParams();
        // getUserId creates and stores a new id on the first call, so registration always sends a
        // non-empty user id.
        params.add("userId", getUserId(context));
        params.add("deviceId", getDeviceId(context));
        params.add("pkg", context.getPackageName());
        params.add("version", String.valueOf(getVersionCode(context)));
        params.add("device", getDeviceName(context));
        params.add("os", getAndroidVersion(context));
        HttpClientHelper.postRequest("http://tracking.example/device/register", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Other success codes, an empty body and a null callback are all dropped without
                // notice.
                if (statusCode == 200 && responseBody != null && callback != null) {
                    // The body is decoded with the platform's default charset.
                    callback.onRegistered(new String(responseBody));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Logger2.logInfo("Device registration failed");
            }
        });
    }

    /**
     * Uploads a purchase for verification; PurchaseVerifyHandler reports back to the callback.
     */
    public static void sendPurchase(Context context, JSONObject purchase, PurchaseResultCallback callback) {
        // The user id goes along with the purchase JSON; the verification result arrives through
        // the handler, not as a return value.
        HttpClientHelper.postJson(context, "https://api.example/user/purchase", getUserId(context), purchase,
                new PurchaseVerifyHandler(callback));
    }

    // ---- push registration: push is not part of this build ----

    public static SharedPreferences getPreferences(Context context) {
        // A private preferences file shared by setBackoff, register and refresh.
        return context.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE);
    }

    public static boolean isRegistered(Context context) {
        return false;
    }

    public static void checkSetup(Context context) {
    }

    public static void setBackoff(Context context, int backoffMillis) {
        // The value is stored under "backoff_ms"; apply writes it in the background.
        getPreferences(context).edit().putInt("backoff_ms", backoffMillis).apply();
    }

    /**
     * Records the sender id (read back by GCMService); no push registration is made.
     */
    public static void register(Context context, String senderId) {
        getPreferences(context).edit().putString("sender", senderId).apply();
    }

    /**
     * Waits before a retried registration (called off the main thread).
     */
    public static void delay(Context context, long millis) {
        // SystemClock.sleep ignores interrupts and restores the interrupt flag afterwards, so the
        // full delay always passes. It blocks the calling thread the whole time.
        android.os.SystemClock.sleep(millis);
    }

    /**
     * Repeats the registration with the stored sender id.
     */
    public static void refresh(Context context) {
        // Stores again whatever sender id register saved, or the getString default when none was
        // stored.
        register(context, getPreferences(context).getString("sender", ""));
    }

    public static void logComponent(String name) {
        Logger2.logInfo("Component: " + name);
    }

    // ---- device, account and install details ----

    private static SharedPreferences userPrefs(Context context) {
        return context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * A random id made on first use and kept in the app's preferences.
     */
    public static String getUserId(Context context) {
        SharedPreferences prefs = userPrefs(context);
        // A stored empty string is treated like a missing id and replaced.
        String id = prefs.getString("user_id", null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so later calls in this process read
            // the same id even before the disk write finishes.
            prefs.edit().putString("user_id", id).apply();
        }
        return id;
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString returns null when the value is absent; that null is mapped to
        // an empty string.
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /**
     * The email of an account on the device: a Google account when googleOnly, else any account
     * whose name is an email address. "" when none can be read.
     */
    public static String getUserEmail(Context context, boolean googleOnly) {
        try {
            // Any exception, such as a SecurityException when account access is not granted, is
            // printed and gives "".
            Account[] accounts = googleOnly ? AccountManager.get(context).getAccountsByType("com.google")
                    : AccountManager.get(context).getAccounts();
            for (Account account : accounts) {
                // The first account whose name matches the email pattern wins, in the order
                // AccountManager returns them.
                if (android.util.Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    return account.name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAccountEmail(Context context) {
        return getUserEmail(context, true);
    }

    public static int getVersionCode(Context context) {
        try {
            // The app's own package is looked up; the NameNotFoundException branch returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        // Version name N and code C give "N (C)".
        return getVersionName(context) + " (" + getVersionCode(context) + ")";
    }

    public static String getInstallSource(Context context, String packageName) {
        // getInstallerPackageName returns null when no installer is recorded for the package; this
        // method maps that to "".
        String installer = context.getPackageManager().getInstallerPackageName(packageName);
        return installer == null ? "" : installer;
    }

    public static String getInstallerPackage(Context context) {
        // Unlike getInstallSource, a null installer is passed through to the caller.
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static String getAppSource(Context context) {
        return getInstallSource(context, context.getPackageName());
    }

    public static String getAndroidVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName(Context context) {
        // Manufacturer and model, separated by a single space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static void saveReferrer(Context context, String referrer) {
        // Stored under "referrer" in the same preferences file as the user id.
        userPrefs(context).edit().putString("referrer", referrer).apply();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask only whether the package exists; no package details are used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    /**
     * Installed apps that can be launched, without the system ones unless asked for.
     */
    public static List<PackageInfo> getInstalledPackages(Context context, boolean withSystem) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> result = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // A package with no applicationInfo counts as a non-system app.
            boolean system = info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Only packages with a launcher entry are kept, so packages without one drop out even
            // when withSystem is true.
            if ((withSystem || !system) && pm.getLaunchIntentForPackage(info.packageName) != null) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Ads show only where the server config asked for an ad type (AppUpdate stores "ad_type").
     */
    public static boolean shouldShowAds(Context context) {
        AppSettings3.getInstance(context);
        // A missing key reads as the empty default and disables ads; any non-empty value enables
        // them.
        return !TextUtils.isEmpty(AppSettings3.prefs.getString("ad_type", ""));
    }

    public static boolean isAdsEnabled(Context context) {
        return shouldShowAds(context);
    }
}
