/*
 * Drawer header showing the current track's title, artist and artwork, plus a shuffle button. The
 * constructors inflate the layout and bind the view fields, after which callers push track data
 * through setSongTile, setSongArtist and setUriSong. setUriSong and stop each schedule updateUI
 * 400 ms later, which shows the empty panel when PlaybackService has no media player and the
 * detail panel otherwise. The shuffle button toggles shuffle on PlaybackService and sends a START
 * command to MediaPlaybackService.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanletor.media.R;
import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

import it.subito.masaccio.MasaccioImageView;

import unnamed.PlayerAction;
import unnamed.PlaybackService;
import unnamed.AppUtils;

public class MenuDrawerHeaderView extends LinearLayout {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.subtitle) TextView mSubtitle;
    @BindView(R.id.albuim_art) MasaccioImageView mImageView;
    @BindView(R.id.layoutEmpty) View mLayoutEmpty;
    @BindView(R.id.layoutDetail) View mLayoutDetail;
    @BindView(R.id.btnShuffle) TextView mBtnShuffle;
    @BindView(R.id.bgHeader) View bgHeader;


    public MenuDrawerHeaderView(final Context context) {
        super(context);
        initDefaults(context);
    }

    public MenuDrawerHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initDefaults(context);
    }

    public MenuDrawerHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults(context);
    }

    private void initDefaults(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.currently_play_header, this);
        // Must follow inflate, since binding looks up the children just added to this view.
        ButterKnife.bind(this);
    }

    public void setBtnShuffle() {
        mBtnShuffle.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getThemeDrawable(getContext(), "ic_shuffle_drawer", R.drawable.ic_shuffle_drawer), null, null, null);
    }

    public void setSongArtist(final String artistName) {
        mSubtitle.setText(artistName);
    }

    public void setSongTile(final String songName) {
        mTitle.setText(songName);
        // Selecting the TextView is what lets a marquee ellipsize scroll a long title.
        mTitle.setSelected(true);
    }

    public void setUriSong(TrackInfo track) {
        try {
            // updateUI is scheduled before track is read, so a null track still gets the panel
            // refresh before the exception is swallowed.
            postDelayed(new MenuDrawerHeaderView$1(this), 400);
            if (track.hasArtworkUrl()) {
                // Picasso loads in the background, sized to the image view and center-cropped, and
                // shows the default artwork if the load fails.
                Picasso.with(getContext()).load(track.artworkUrl).fit().centerCrop().error(AppUtils.getDefaultArtDrawable(getContext())).into(mImageView);
            } else {
                Bitmap bmp = PlaybackService.getAlbumArt();
                if (bmp == null) { //If no album art bitmap is available, show the default artwork.
                    mImageView.setImageDrawable(AppUtils.getDefaultArtDrawable(getContext()));
                } else {
                    mImageView.setImageBitmap(bmp);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Also reached through the binder's debounced listener on the shuffle button.
     */
    @OnClick(R.id.btnShuffle) void shuffleAll() {
        // The shuffle flag is toggled before the service is started, so the START command runs
        // with the new setting.
        PlaybackService.toggleShuffle();
        Bundle bundle = new Bundle();
        // The query_track extra travels with the START action, telling the service what to play.
        bundle.putString("query_track", "shuffle");
        Context mCtx = this.getContext();
        final Intent startService = new Intent(mCtx, MediaPlaybackService.class);
        startService.setAction(PlayerAction.START.command);
        startService.putExtras(bundle);
        mCtx.startService(startService);
    }

    public void stop() {
        postDelayed(new MenuDrawerHeaderView$2(this), 400);
        // The app icon replaces the artwork at once, while the panel switch happens only after the
        // 400 ms delay.
        mImageView.setImageResource(R.drawable.ic_app_icon);

    }

    public void updateUI() {
        // A null media player counts as nothing loaded, so the empty panel is shown instead of the
        // track details.
        if (PlaybackService.getMediaPlayer() == null) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutDetail.setVisibility(View.GONE);

        } else {
            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutDetail.setVisibility(View.VISIBLE);
        }
    }
}
