/*
 * Binds every view of the lock screen layout into LockScreenActivity's public fields and wires its
 * three buttons. Each lookup uses findRequiredView and castView, so a missing id or a wrong view
 * type fails the bind with the quoted description. The play/pause button is both a field and a
 * click target. Previous and next are click targets only, so their views go onto the unbinder
 * without being stored on the activity. Each listener is built from this binder and the target,
 * and the strings name pausePlay, previous and next as the methods they serve.
 */
package com.lanletor.media.core.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanletor.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LockScreenNextListener;
import unnamed.LockScreenPlayPauseListener;
import unnamed.LockScreenPreviousListener;
import unnamed.LockScreenUnbinder;

public class LockScreenActivity$$ViewBinder<T extends LockScreenActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any view is looked up and is returned after all three
        // listeners are set.
        LockScreenUnbinder<T> unbinder = new LockScreenUnbinder<>(target);
        // A single local is reused for every lookup, so each clickable view is stored on the
        // unbinder before the next lookup overwrites the local.
        View view;
        view = finder.findRequiredView(source, R.id.txt_slide_unlock, "field 'mSlideText'");
        target.mSlideText = finder.castView(view, R.id.txt_slide_unlock, "field 'mSlideText'");
        view = finder.findRequiredView(source, R.id.txv_layout_unlock_time, "field 'txvLayoutUnlockTime'");
        target.txvLayoutUnlockTime = finder.castView(view, R.id.txv_layout_unlock_time, "field 'txvLayoutUnlockTime'");
        view = finder.findRequiredView(source, R.id.txv_layout_unlock_day, "field 'txvLayoutUnlockDay'");
        target.txvLayoutUnlockDay = finder.castView(view, R.id.txv_layout_unlock_day, "field 'txvLayoutUnlockDay'");
        view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
        target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
        view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
        target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");
        view = finder.findRequiredView(source, R.id.tv_song_title, "field 'tvSongTitle'");
        target.tvSongTitle = finder.castView(view, R.id.tv_song_title, "field 'tvSongTitle'");
        view = finder.findRequiredView(source, R.id.tv_song_artist, "field 'tvSongArtist'");
        target.tvSongArtist = finder.castView(view, R.id.tv_song_artist, "field 'tvSongArtist'");
        view = finder.findRequiredView(source, R.id.lock_progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.lock_progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.lock_cover, "field 'cover'");
        target.cover = finder.castView(view, R.id.lock_cover, "field 'cover'");
        view = finder.findRequiredView(source, R.id.lock_panning_view, "field 'panningView'");
        target.panningView = finder.castView(view, R.id.lock_panning_view, "field 'panningView'");
        view = finder.findRequiredView(source, R.id.btn_lock_play_pause, "field 'btnPlausePlay' and method 'pausePlay'");
        target.btnPlausePlay = finder.castView(view, R.id.btn_lock_play_pause, "field 'btnPlausePlay'");
        unbinder.playPauseView = view;
        view.setOnClickListener(new LockScreenPlayPauseListener(this, target));
        // This button has no field, only a click listener, so its description string names just
        // the method.
        view = finder.findRequiredView(source, R.id.btn_lock_previous, "method 'previous'");
        unbinder.previousView = view;
        view.setOnClickListener(new LockScreenPreviousListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_lock_next, "method 'next'");
        unbinder.nextView = view;
        view.setOnClickListener(new LockScreenNextListener(this, target));
        return unbinder;
    }
}
