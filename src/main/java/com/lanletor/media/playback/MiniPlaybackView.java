/*
 * A compact now-playing bar built on a LinearLayout. Each constructor inflates its layout into the
 * view itself and binds the child views, and public methods then push track details, the
 * play/pause icon, a loading indicator and progress updates into it. Progress updates work by
 * posting a MiniProgressUpdater runnable to a Handler created during construction, and the static
 * getHandler exposes that handler. Taps on play/pause and next reach PlaybackService only when
 * they are more than 600 ms after the previous tap, and the open tap starts the playback screen.
 */
package com.lanletor.media.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

import unnamed.AppUtils;
import unnamed.PlaybackService;
import unnamed.MiniProgressUpdater;

public class MiniPlaybackView extends LinearLayout {
    private Handler handler;
    private Runnable progressRunnable;
    @BindView(R.id.song_name)
    public TextView songName;
    @BindView(R.id.song_artist)
    public TextView songArtist;
    @BindView(R.id.song_artwork)
    public ImageView mArtwork;
    @BindView(R.id.play_pause)
    public ImageButton mPlayPause;
    @BindView(R.id.song_progress_normal)
    public SeekBar mSongProgress;
    @BindView(R.id.music_loading_view)
    public View mLoadingView;
    /**
     * Holds the uptime of the last tap checked by isRapidClick. Play/pause and next share it, and
     * it starts at 0.
     */
    private long lastClickTime;

    public MiniPlaybackView(Context context) {
        super(context);
        // The handler and runnable are set before initView, so every constructor leaves them ready
        // for startProgressUpdates.
        this.handler = new Handler();
        this.progressRunnable = new MiniProgressUpdater(this);
        this.initView(context);
    }

    public MiniPlaybackView(final Context context, final AttributeSet set) {
        super(context, set);
        this.handler = new Handler();
        this.progressRunnable = new MiniProgressUpdater(this);
        this.initView(context);
    }

    public MiniPlaybackView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.handler = new Handler();
        this.progressRunnable = new MiniProgressUpdater(this);
        this.initView(context);
    }

    public static Handler getHandler(final MiniPlaybackView miniPlaybackView) {
        return miniPlaybackView.handler;
    }

    private void initView(final Context context) {
        // Inflating with this as the root attaches the layout's children to this view, which
        // ButterKnife.bind then searches. The progress drawable is set only after bind, so
        // mSongProgress is non-null by then.
        LayoutInflater.from(context).inflate(2130903185, this);
        ButterKnife.bind(this);
        this.mSongProgress.setProgressDrawable(AppUtils.getSkinDrawable(this.getContext(), "progress", 2130837960));
    }

    // True when the previous click was at most 600 ms ago
    private boolean isRapidClick() {
        // lastClickTime is updated even when a tap is rejected. With taps at 10000 and 10400, the
        // second gives 400 <= 600 and is ignored, and a third at 10900 is ignored as well.
        final long uptimeMillis = SystemClock.uptimeMillis();
        final boolean b = uptimeMillis - this.lastClickTime <= 600L;
        this.lastClickTime = uptimeMillis;
        return b;
    }

    @OnClick({R.id.close_expanded})
    public void gotoPlayback() {
        this.getContext().startActivity(AppUtils.getPlaybackIntent(this.getContext()));
    }

    public final void hideLoading() {
        this.mLoadingView.setVisibility(View.GONE);
    }

    @OnClick({R.id.play_pause})
    public void doToggle() {
        if (!this.isRapidClick()) {
            PlaybackService.toggle(this.getContext());
        }
    }

    @OnClick({R.id.skip_previous})
    public void doNext() {
        // doNext uses the same tap clock as doToggle, so next is ignored if tapped within 600 ms
        // of play/pause.
        if (!this.isRapidClick()) {
            PlaybackService.next(this.getContext());
        }
    }

    public final void showLoading() {
        this.mLoadingView.setVisibility(View.VISIBLE);
    }

    public final void startProgressUpdates() {
        try {
            // Progress updates are scheduled only while the service has a player, with the first
            // run posted after 10 ms. Any exception is printed and swallowed.
            if (PlaybackService.getMediaPlayer() != null) {
                this.handler.postDelayed(this.progressRunnable, 10L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void stopProgressUpdates() {
        // Removes any pending post of the runnable and resets the bar to 0.
        this.handler.removeCallbacks(this.progressRunnable);
        this.mSongProgress.setProgress(0);
    }

    public final void updateTrack(final TrackInfo info) {
        try {
            // A null info leaves every field unchanged.
            if (info != null) {

                this.songName.setText(info.title);
                this.songName.setSelected(true);
                this.songArtist.setText(info.artist);

                // Remote artwork is loaded through Picasso, with the default artwork as both
                // placeholder and error image. Otherwise the service's album bitmap is shown, or
                // the default artwork when that bitmap is null.
                if (info.hasArtworkUrl()) {
                    final Drawable artworkPlaceholder = AppUtils.getDefaultArtwork(this.getContext());
                    Picasso.with(this.getContext()).
                            load(info.artworkUrl).
                            placeholder(artworkPlaceholder).
                            error(artworkPlaceholder).
                            into(this.mArtwork);
                } else {
                    final Bitmap albumArt = PlaybackService.getAlbumArt();
                    if (albumArt == null) {
                        this.mArtwork.setImageDrawable(AppUtils.getDefaultArtwork(this.getContext()));
                        return;
                    }
                    this.mArtwork.setImageBitmap(albumArt);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public void setPlayPauseButtonState(final boolean b) {
        // true selects the first image resource and false the second.
        this.mPlayPause.setImageResource(b ? 2130837605 : 2130837606);
    }
}
