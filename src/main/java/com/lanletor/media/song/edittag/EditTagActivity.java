/*
 * Screen for viewing and editing a track's title, artist, album, year and genre tags and its cover
 * art. onCreate takes a TrackInfo from the launching intent, fills the fields, starts a cover
 * image load and starts a ReadTagsTask. The floating button then toggles between an unlocked edit
 * mode and locking plus saving through saveTags, which checks the file and starts a WriteTagsTask.
 * Cover art comes either from an image picker followed by a crop screen, or from a cover search
 * followed by a download, and a cropped image is kept as JPEG bytes. Artist lookups go out as HTTP
 * requests sharing one tag so onDestroy can cancel them, and static methods taking the activity
 * expose its private state and helpers to code outside the class.
 */
package com.lanletor.media.song.edittag;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.melnykov.fab.FloatingActionButton;
import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;

import unnamed.AppUtils;
import unnamed.ArtistImageHandler2;
import unnamed.ArtistInfoHandler;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.CoverOptionsPopup;
import unnamed.CropFileResponseHandler;
import unnamed.DismissingCallback;
import unnamed.FavoriteDatabase;
import unnamed.FlacDialogListener;
import unnamed.HttpClientHelper;
import unnamed.ImageCropper;
import unnamed.ImageLoaderTask;
import unnamed.Logger2;
import unnamed.MessageDialogBuilder;
import unnamed.MissingFileDialogListener;
import unnamed.ReadTagsTask;
import unnamed.RemoveAdsPrefs;
import unnamed.SearchEditorActionListener3;
import unnamed.ShowToastAndDismissRunnable;
import unnamed.WriteTagsTask;

public class EditTagActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener{
    private MusicMetadataSet metadataSet;
    private ProgressDialog progressDialog;
    private ProgressDialog saveDialog;
    private ImageLoaderTask coverLoader;
    /**
     * True while the fields are read-only; it starts true, so the first FAB press unlocks the
     * fields rather than saving.
     */
    private boolean locked = true;
    private Handler handler = new Handler();
    /**
     * Request code for the image picker; onActivityResult matches it to start cropping, and
     * getPickImageRequestCode hands it out to whoever launches the picker.
     */
    private static int pickImageRequestCode = 1;
    /**
     * JPEG bytes of the last successfully decoded crop; stays null until a crop result has been
     * read.
     */
    private byte[] coverBytes = null;
    private BillingManager lifecycleHelper;


    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.img_bg_art)
    public ImageView mBGArt;
    @BindView(R.id.img_album_art)
    public ImageView mAlbumArt;
    @BindView(R.id.edit_tags_ed_title)
    public MaterialEditText mEdTitle;
    @BindView(R.id.edit_tags_ed_year)
    public MaterialEditText mEdYear;
    @BindView(R.id.edit_tags_ed_artist)
    public MaterialEditText mEdArtist;
    @BindView(R.id.edit_tags_ed_album)
    public MaterialEditText mEdAlbum;
    @BindView(R.id.edit_tags_ed_genre)
    public MaterialEditText mEdGenre;
    @BindView(R.id.edit_tags_btn_browse)
    public Button mBtnBrowseImage;
    @BindView(R.id.fab_button)
    public FloatingActionButton mFabBtn;

    private MusicMetadata metadata;

    @Override
    protected final Object getViewId() {
        return R.layout.activity_edit_tag;
    }

    @OnClick(R.id.edit_tags_btn_browse)
    public void browseImage() {
        new CoverOptionsPopup(this, this).show();
    }

    @OnClick(R.id.fab_button)
    public void doSave() {
        // Acts as a toggle on locked: a first press enables all five fields, switches the icon to
        // the save drawable and shows the browse button, and the next press reverses that through
        // lockFields and then saves. The fields are locked before saveTags runs, so they stay
        // read-only even when the save is refused for a missing or FLAC file.
        try {
            if (locked) {
                mEdYear.setEnabled(true);
                mEdAlbum.setEnabled(true);
                mEdArtist.setEnabled(true);
                mEdTitle.setEnabled(true);
                mEdGenre.setEnabled(true);
                locked = false;
                mFabBtn.setImageResource(R.drawable.draw_save);
                mBtnBrowseImage.setVisibility(View.VISIBLE);
            } else {
                lockFields();
                saveTags();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is not used directly: it is handed to the cropper, which writes its
        // output to a file named cropped in the cache directory.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            try {
                ImageCropper.of(data.getData(), Uri.fromFile(new File(getCacheDir(), "cropped"))).start(this);
            } catch (Exception e) {
            }
        }

        // 69: result of the crop screen, 96: crop failed
        if (resultCode == RESULT_OK && requestCode == 69) {
            // The cropped image is shown in both the background and album art views, then re-read,
            // decoded and recompressed as JPEG at quality 100 into coverBytes. Any failure here
            // leaves coverBytes at its previous value, because the assignment is the last step.
            Uri resultUri = ImageCropper.getOutput(data);
            mBGArt.setImageURI(resultUri);
            mAlbumArt.setImageURI(resultUri);
            try {
                InputStream in = getContentResolver().openInputStream(resultUri);
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    coverBytes = stream.toByteArray();
                } finally {
                    // Closes the stream even when decoding or compression throws.
                    in.close();
                }
            } catch (Exception e) {

            }

        } else if (resultCode == 96) {
            // On a failed crop the error arrives as a Serializable extra under this key, and only
            // its message is logged.
            Logger2.logError(((Throwable) data.getSerializableExtra("com.lanletor.media.Error")).getMessage());
        }
        // Checked independently of the branches above: a cover search result carries the chosen
        // image location in cover_path, which downloadCover then fetches.
        if (requestCode == CoverSearchActivity.requestEditCover && resultCode == RESULT_OK && data != null) {
            try {
                downloadCover(data.getStringExtra("cover_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private TrackInfo trackInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the try, so onDestroy can still release it when setting up the screen
        // fails.
        lifecycleHelper = new BillingManager(this);

        try {
            // Everything after this depends on the parcelable under data; any exception, such as
            // one from missing extras, silently skips the rest of the setup.
            trackInfo = (TrackInfo) getIntent().getExtras().getParcelable("data");

            // From Lollipop on, content is laid out behind the status bar, which gets a
            // translucent dark tint, so the collapsing header art can reach the top edge.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                EditTagActivity.this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                EditTagActivity.this.getWindow().setStatusBarColor(Color.parseColor("#20000000"));

            }

            mEdTitle.setText(trackInfo.title);
            mEdArtist.setText(trackInfo.artist);
            mEdAlbum.setText(trackInfo.album);
            mEdYear.setText(trackInfo.year);
            mEdYear.setOnEditorActionListener(new SearchEditorActionListener3(EditTagActivity.this));
            coverLoader = new ImageLoaderTask(mAlbumArt, mBGArt);
            // Loads art for the track's file path into both the album art and background views;
            // onDestroy cancels this task.
            coverLoader.execute(trackInfo.path);
            mCollapsingToolbarLayout.setContentScrimColor(AppUtils.getContentScrimColor(this));
            mCollapsingToolbarLayout.setStatusBarScrimColor(AppUtils.getStatusBarScrimColor(this));
            mFabBtn.setColorNormal(AppUtils.getThemeColor(this, "momo_loading_indicator_view_color", R.color.momo_loading_indicator_view_color));
            mFabBtn.setColorPressed(AppUtils.getThemeColor(this, "momo_color_accent_pressed", R.color.momo_color_accent_pressed));

            // Every field gets the same four colors, each given by a theme key paired with a color
            // resource.
            MaterialEditText[] editTexts = {mEdTitle, mEdAlbum, mEdArtist, mEdGenre, mEdYear};
            for (MaterialEditText editText : editTexts) {
                editText.setBaseColor(AppUtils.getThemeColor(this, "momo_loading_indicator_view_color", R.color.momo_loading_indicator_view_color));
                editText.setPrimaryColor(AppUtils.getThemeColor(this, "momo_loading_indicator_view_color", R.color.momo_loading_indicator_view_color));
                editText.setTextColor(AppUtils.getThemeColor(this, "momo_title", R.color.momo_title));
                editText.setHintTextColor(AppUtils.getThemeColor(this, "momo_text_hint_color", R.color.momo_text_hint_color));
            }
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getString(R.string.atf_edit_tag));
            }
            // Tag reading starts only after the views, colors and toolbar are set up.
            new ReadTagsTask(this, (byte) 0).execute();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Releases billing and cancels the cover load; a failure in either is printed and does not
        // stop the request cancellation or super.onDestroy below.
        try {
            if(lifecycleHelper != null) {
                lifecycleHelper.release();
            }
            if (coverLoader != null) {
                coverLoader.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both artist lookup methods tag their requests request_info_artist, so this drops any
        // that are still in flight before the activity goes away.
        HttpClientHelper.cancelByTag("request_info_artist");
        super.onDestroy();
    }

    private int totalScrollRange;
    private boolean hidden;

    // Hides the FAB once the app bar is collapsed by 20% or more, shows it again below that.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The scroll range is read once, on the first offset callback, and reused after that.
        if (totalScrollRange == 0) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        // The offset is zero when the bar is expanded and grows negative as it collapses. With a
        // range of 500 and an offset of -100, 100 * 100 / 500 = 20 percent, which hides the
        // button; an offset of -99 gives 19 by integer division and shows it.
        int percent = Math.abs(verticalOffset) * 100 / totalScrollRange;
        if (percent >= 20) {
            // hidden keeps each animation from restarting on every offset change within the same
            // band.
            if (!hidden) {
                hidden = true;
                ViewCompat.animate(mFabBtn).scaleY(0F).scaleX(0F).start();
            }

        }
        if (percent < 20) {
            if (hidden) {
                hidden = false;
                ViewCompat.animate(mFabBtn).scaleY(1f).scaleX(1f).start();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Shows a no-connection message and returns when offline. Otherwise it shows the blocking
     * progress dialog and sends an artist.getInfo query in JSON for the current artist field text,
     * whose reply goes to ArtistInfoHandler.
     */
    public static void fetchLastFmArtistInfo(EditTagActivity activity) {
        if(!AppUtils.isOnline(activity)) {
            activity.showMessage(activity.getString(R.string.no_connection));
            return;
        }
        activity.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.add("method", "artist.getInfo");
        requestParams.add("api_key", "YOUR_LASTFM_API_KEY");
        requestParams.add("format", "json");
        requestParams.add("artist", activity.mEdArtist.getText().toString());
        HttpClientHelper.getRequestWithTag("http://ws.audioscrobbler.com/2.0", "request_info_artist",
                requestParams, new ArtistInfoHandler(activity));
    }

    /**
     * Same flow as fetchLastFmArtistInfo, but it runs an artist search on the artist field text
     * and hands the reply to ArtistImageHandler2; the shared request tag lets onDestroy cancel
     * either request.
     */
    public static void searchSpotifyArtist(EditTagActivity activity) {
        if(!AppUtils.isOnline(activity)) {
            activity.showMessage(activity.getString(R.string.no_connection));
            return;
        }
        activity.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.add("client_id", "YOUR_SPOTIFY_CLIENT_ID");
        requestParams.add("type", "artist");
        requestParams.add("q", activity.mEdArtist.getText().toString());
        HttpClientHelper.getRequestWithTag("https://api.spotify.com/v1/search", "request_info_artist",
                requestParams, new ArtistImageHandler2(activity));
    }

    public static void downloadCoverFor(EditTagActivity activity, String path) {
        activity.downloadCover(path);
    }

    /**
     * Downloads the given location through CropFileResponseHandler, targeting a file named
     * cover_artist in the cache directory; any exception while starting the request is ignored.
     */
    private void downloadCover(String path) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(path, new CropFileResponseHandler(EditTagActivity.this, new File(getCacheDir(), "cover_artist")));
        } catch (Exception e) {

        }
    }


    /**
     * Replaces progressDialog with a new non-cancelable dialog on each call, so dismissProgress
     * only reaches the most recent one.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.getting_info_msg));
        progressDialog.show();
    }

    private void dismissProgress() {
        try {
            // The null and showing checks make repeated dismiss calls, or a call before any
            // progress was shown, do nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the unlocked state from doSave: disables all five fields, sets locked, restores the
     * edit icon and hides the browse button.
     */
    private void lockFields() {
        mEdYear.setEnabled(false);
        mEdAlbum.setEnabled(false);
        mEdArtist.setEnabled(false);
        mEdTitle.setEnabled(false);
        mEdGenre.setEnabled(false);
        locked = true;
        mFabBtn.setImageResource(R.drawable.draw_edit);
        mBtnBrowseImage.setVisibility(View.GONE);
    }


    /**
     * Refuses to write when the track file is gone or its path ends in .flac (compared in lower
     * case), and shows a dialog instead. Otherwise it shows a saving dialog, kept in saveDialog
     * for getSaveDialog, and starts WriteTagsTask on the file.
     */
    private void saveTags() {
        File file = new File(trackInfo.path);
        if (!file.exists()) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.cant_save_file))
                    .setMessage(getString(R.string.amp_not_exists))
                    .setPositiveButton(getString(R.string.ok),
                            new MissingFileDialogListener(this)).create().show();

        } else {
            if (file.getAbsolutePath().toLowerCase().endsWith(".flac")) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.cant_save_file))
                        .setMessage(getString(R.string.not_support_flac))
                        .setPositiveButton(getString(R.string.ok),
                                new FlacDialogListener(this)).create().show();
                return;
            }
            // Any exception while showing the dialog or starting the task is printed and reported
            // through showSaveError.
            try {
                saveDialog = new ProgressDialog(this, 0);
                saveDialog.setTitle("Saving tags...");
                saveDialog.show();
                new WriteTagsTask(this, (byte) 0).execute(file);
                // Sets the removed flag in RemoveAdsPrefs once the write task has been started.
                RemoveAdsPrefs.getInstance(EditTagActivity.this).setRemoved(true);

            } catch (Exception e) {
                e.printStackTrace();
                showSaveError();
            }
        }
    }


    /**
     * Posts to the activity's Handler, created with the activity on the main thread, so the
     * toast-and-dismiss work runs there whichever thread calls this.
     */
    private void showSaveError() {
        handler.post(new ShowToastAndDismissRunnable(this));
    }

    /**
     * Copies the trimmed title, artist, album and year text back into trackInfo, then rewrites
     * that track's row in the favorite table matched by _id. If no row has that id, the update
     * changes nothing, and genre is not stored.
     */
    public static void saveTrackToDatabase(EditTagActivity activity) {
        activity.trackInfo.title = activity.mEdTitle.getText().toString().trim();
        activity.trackInfo.artist = activity.mEdArtist.getText().toString().trim();
        activity.trackInfo.album = activity.mEdAlbum.getText().toString().trim();
        activity.trackInfo.year = activity.mEdYear.getText().toString().trim();
        try {
            FavoriteDatabase database = FavoriteDatabase.getInstance();
            TrackInfo track = activity.trackInfo;
            SQLiteDatabase writableDatabase = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("_id", track.id);
            values.put("artist", track.artist);
            values.put("title", track.title);
            values.put("duration", track.duration);
            values.put("album", track.album);
            values.put("source", track.path);
            values.put("year", track.year);
            values.put("album_id", String.valueOf(track.albumId));
            values.put("artist_id", String.valueOf(track.artistId));
            // keep the existing position of the track in the favorites list
            int orderIndex = database.getStt(track.id);
            // When getStt yields -1, stt is left out of the values, so the update does not touch
            // that column.
            if (orderIndex != -1) {
                values.put("stt", Integer.valueOf(orderIndex));
            }
            writableDatabase.update("favorite", values, "_id = ?", new String[]{track.id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static methods each take the activity as an explicit argument and give code outside
     * the class access to its private fields and helpers.
     */
    public static ProgressDialog getSaveDialog(EditTagActivity activity) {
        return activity.saveDialog;
    }

    public static org.cmc.music.metadata.MusicMetadataSet getMetadataSet(EditTagActivity android) {
        return android.metadataSet;
    }

    /**
     * Stores the set and returns it, so a caller can assign it and use it in one expression.
     */
    public static org.cmc.music.metadata.MusicMetadataSet setMetadataSet(EditTagActivity android, MusicMetadataSet metadataSet) {
        android.metadataSet = metadataSet;
        return metadataSet;
    }

    public static org.cmc.music.metadata.MusicMetadata getMetadata(EditTagActivity android) {
        return android.metadata;
    }

    public static org.cmc.music.metadata.MusicMetadata setMetadata(EditTagActivity android, MusicMetadata metadata) {
        android.metadata = metadata;
        return metadata;
    }

    public static byte[] getCoverBytes(EditTagActivity android) {
        return android.coverBytes;
    }

    /**
     * Dismisses the progress dialog first, then shows a failure message with only the positive
     * action visible; any exception while building or showing it is ignored.
     */
    public static void showConfirmDialog(EditTagActivity android) {
        try {
            android.dismissProgress();
            new MessageDialogBuilder(android)
                    .inflateLayout(R.layout.inflated_layout)
                    .setTitle(android.getString(R.string.failure))
                    .setMessage(android.getString(R.string.not_found_keyword))
                    .setNegativeVisible(false)
                    .setActionListener(new DismissingCallback(android))
                    .show2();
        } catch (Exception e) {
        }
    }


    public static void showMessage(EditTagActivity android, String msg) {
        android.showMessage(msg);
    }


    public static void lockEditing(EditTagActivity android) {
        android.lockFields();
    }

    public static void requestSaveTags(EditTagActivity activity) {
        activity.saveTags();
    }

    public static void hideProgress(EditTagActivity android) {
        android.dismissProgress();
    }

    public static TrackInfo getTrackInfo(EditTagActivity android) {
        return android.trackInfo;
    }

    public static void notifySaveError(EditTagActivity android) {
        android.showSaveError();
    }

    /**
     * Returns the same code that onActivityResult compares against to start cropping a picked
     * image.
     */
    public static int getPickImageRequestCode() {
        return pickImageRequestCode;
    }

}
