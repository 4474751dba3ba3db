/*
 * Wires a MiniPlaybackView to its inflated views. bind looks up each required id in source, casts
 * the view and stores it on the target's public fields, and attaches click listeners to the
 * play/pause, next and open-playback views. Those three clicked views are also stored on the
 * unbinder that bind returns, which comes from createUnbinder.
 */
package com.lanletor.media.playback;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MiniPlaybackUnbinder;
import unnamed.NextClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlaybackOpenClickListener;

public class MiniPlaybackView$$ViewBinder<T extends MiniPlaybackView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clicked view can be recorded on it as soon as
        // it is found.
        MiniPlaybackUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field in the error, so the layout must contain every id used below.
        view = (View) finder.findRequiredView(source, 2131624489, "field \'songName\'");
        target.songName = (TextView) finder.castView(view, 2131624489, "field \'songName\'");
        view = (View) finder.findRequiredView(source, 2131624490, "field \'songArtist\'");
        target.songArtist = (TextView) finder.castView(view, 2131624490, "field \'songArtist\'");
        view = (View) finder.findRequiredView(source, 2131624488, "field \'mArtwork\'");
        target.mArtwork = (ImageView) finder.castView(view, 2131624488, "field \'mArtwork\'");
        // The loading view is stored as a plain View, so it needs no castView step.
        target.mLoadingView = (View) finder.findRequiredView(source, 2131624102, "field \'mLoadingView\'");
        // One lookup serves both the mPlayPause field and the doToggle click handler, which is why
        // its description names both.
        view = (View) finder.findRequiredView(source, 2131624125, "field \'mPlayPause\' and method \'doToggle\'");
        target.mPlayPause = (ImageButton) finder.castView(view, 2131624125, "field \'mPlayPause\'");
        // The play/pause view goes into the unbinder's previousButton slot, and its listener
        // receives both this binder and the target.
        unbinder.previousButton = view;
        view.setOnClickListener(new PlayPauseClickListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624302, "field \'mSongProgress\'");
        target.mSongProgress = (SeekBar) finder.castView(view, 2131624302, "field \'mSongProgress\'");
        // This id only triggers doNext and no field receives it, so the view is kept on the
        // unbinder alone.
        view = (View) finder.findRequiredView(source, 2131624126, "method \'doNext\'");
        unbinder.nextButton = view;
        view.setOnClickListener(new NextClickListener(this, target));
        view = (View) finder.findRequiredView(source, 2131624110, "method \'gotoPlayback\'");
        unbinder.closeButton = view;
        view.setOnClickListener(new PlaybackOpenClickListener(this, target));
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass can return its own unbinder type; bind calls it
     * once per bind.
     */
    protected MiniPlaybackUnbinder<T> createUnbinder(T target) {
        return new MiniPlaybackUnbinder<>(target);
    }
}
