/*
 * Shows one artist's picture and biography under a collapsing, blur-zooming toolbar. onCreate
 * takes the track passed in the intent, looks up its artist and uses the artist id to name a
 * cached image in the cover folder and a cached text file in the lyric folder. Cached text is read
 * and shown at once. Without it, an HTTP request for the artist's info is sent when the network is
 * up, with both file paths given to its handler, and a connectivity message is shown when offline.
 */
package com.lanletor.media.artist;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.BlurZoomCoordinatorLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import unnamed.ArtistBioResponseHandler;
import unnamed.ArtistInfoStateListener;
import unnamed.AppUtils;
import unnamed.BioFileWriter;
import unnamed.StorageConfig;
import unnamed.WindowUtils;

public class ArtistInfoActivity extends AppCompatActivity {
    @BindView(R.id.album_art)
    public ImageView albumArt;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinator_layout)
    public BlurZoomCoordinatorLayout coordinatorLayout;
    @BindView(R.id.text_info)
    public TextView mTextInfo;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Parcelable read from the "data" extra; its artistId selects the artist and its artist name
     * becomes the toolbar title.
     */
    private TrackInfo trackInfo;

    /**
     * Reads the whole file with the platform default charset in chunks of 1024 chars, appending
     * until read returns -1 at end of stream or 0. Any exception yields an empty string instead of
     * partial text.
     */
    private static String readFile(String file) {
        String str = "";
        try {
            InputStreamReader instr = new InputStreamReader(new FileInputStream(file));
            char[] tempbuffer = new char[1024];
            while (true) {
                int charread = instr.read(tempbuffer);
                if (charread <= 0) {
                    break;
                }
                str = str + String.copyValueOf(tempbuffer, 0, charread);
            }
            instr.close();
        } catch (Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    public static void showNoInfo(ArtistInfoActivity activity) {
        activity.mTextInfo.setText(activity.getString(R.string.bio_not_available));
    }

    public static void fetchArtistInfo(ArtistInfoActivity activity, String folder, String artist) {
        // Builds a BioFileWriter for the given folder and artist and calls its start().
        new BioFileWriter(activity, folder, artist).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_info);
        ButterKnife.bind(this);
        try {
            // All setup is inside one try, so a missing extra, an unknown artist or any other
            // exception prints the trace and closes the activity.
            this.trackInfo = getIntent().getExtras().getParcelable("data");
            WindowUtils.applyStatusBarPadding(this, R.id.toolbar);
            Artist artist = AppUtils.getArtist(this, this.trackInfo.artistId);
            this.collapsingToolbarLayout.setTitle(this.trackInfo.artist);
            this.coordinatorLayout.setOnStateChangedListener(new ArtistInfoStateListener(this));
            // The coordinator animates over 50 ms with an accelerate-decelerate curve, and its
            // state changes go to ArtistInfoStateListener.
            this.coordinatorLayout.setDuration(50);
            this.coordinatorLayout.setInterpolator(new AccelerateDecelerateInterpolator());
            this.appBarLayout.setExpanded(true, true);
            File image = new File(StorageConfig.instance.coverDir + File.separator + artist.id + ".zzzzzz");
            File display = new File(StorageConfig.instance.lyricDir + File.separator + artist.id + ".txt");
            // The image is loaded only when the cached file exists, with a placeholder looked up
            // under "ph_artist".
            if (image.exists()) {
                AppUtils.loadImage(this.albumArt, "file://" + image.getPath(), AppUtils.getPlaceholder(this.albumArt.getContext(), "ph_artist", 2130837946));
            }
            if (display.exists()) {
                String info = readFile(display.getPath());
                TextView textView = this.mTextInfo;
                // A file that is empty or holds only whitespace shows the not-available text
                // instead.
                if (TextUtils.isEmpty(info.trim())) {
                    info = getString(R.string.bio_not_available);
                }
                textView.setText(info);
            } else if (AppUtils.isNetworkConnected(this)) {
                AsyncHttpClient aasyncHttpClient = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                params.add("method", "artist.getInfo");
                params.add("api_key", "YOUR_LASTFM_API_KEY");
                params.add("format", "json");
                params.add("artist", artist.name);
                aasyncHttpClient.get("http://ws.audioscrobbler.com/2.0", params, new ArtistBioResponseHandler(this, display, image));
            } else {
                this.mTextInfo.setText(R.string.check_wifi);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The menu item with this id closes the screen through supportFinishAfterTransition,
            // so any exit transition runs before the activity finishes.
            case 16908332:
                supportFinishAfterTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
