/*
 * Adapter that draws each TrackInfo as an li_track row and forwards taps to an
 * OnItemClickListener. bindItem sets the title, artist, action button, playing indicator and
 * divider on every bind, since holders are recycled, and adds the cover only when the cover
 * setting was on at construction. bindCover reuses a per-track PNG under the cover directory, or
 * reads a bitmap from the track's path and writes that file for the next bind.
 */
package com.lanletor.media.song;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.impl.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.PlaybackService;
import unnamed.StorageConfig;

public final class TrackListAdapter extends BaseRecyclerAdapter {

    /**
     * Set by the owner after construction; while null, taps are not forwarded and action buttons
     * are not wired.
     */
    public OnItemClickListener itemClickListener;
    private boolean showCovers = false;

    public TrackListAdapter(Context context, List<?> items) {
        super(context, items);
        AppSettings3.getInstance(context);
        // Read once here, so a later change to the setting affects only adapters created
        // afterwards.
        this.showCovers = AppSettings3.isCoverDisplay();
    }

    /**
     * The cached file under coverDir, named by the track id, is tried first. Otherwise a bitmap from
     * streamUrl is shown and written there as PNG. Returns false only if that write fails; a
     * placeholder still returns true.
     */
    private boolean bindCover(TrackListAdapter$TypedViewHolder viewHolder, TrackInfo trackInfo) {
        boolean isGetted = true;

        viewHolder.cover.setVisibility(View.VISIBLE);

        // The cache file is named by the track id alone, e.g. id 42 maps to coverDir/42.
        final File file = new File(StorageConfig.instance.coverDir + File.separator + trackInfo.id);
        if (file.exists()) {
            Picasso.with(context).load(file).fit().into(viewHolder.cover);
        } else {
            // The bitmap comes from trackInfo.path; when none is found the placeholder is shown
            // and nothing is cached, so the next bind tries the path again.
            final Bitmap bitmap = AppUtils.loadBitmap(trackInfo.path);
            if (bitmap == null) {
                viewHolder.cover.setImageDrawable(AppUtils.getPlaceholderDrawable(context));
            } else {
                viewHolder.cover.setImageBitmap(bitmap);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    // A false return from compress is turned into an exception so it shares the
                    // cleanup below.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                        throw new IOException("cover not written: " + file);
                    }
                    fileOutputStream.close();
                    fileOutputStream = null;
                } catch (Exception err) {
                    isGetted = false;
                    err.printStackTrace();
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    // Deletes the partial file so a later bind does not find and load a broken
                    // cover.
                    file.delete();
                }
            }
        }
        return isGetted;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.li_track;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TrackListAdapter$TypedViewHolder(this, view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View view, Object item, int position) {
        final TrackInfo trackInfo = (TrackInfo) item;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, trackInfo, position);
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder viewHolder, Object item, int position) {
        final TrackListAdapter$TypedViewHolder typedViewHolder = (TrackListAdapter$TypedViewHolder) viewHolder;
        final TrackInfo trackInfo = (TrackInfo) item;
        try {
            typedViewHolder.title.setText(trackInfo.title);
            // Selecting the text views lets a marquee ellipsize scroll, if the row layout uses
            // one.
            typedViewHolder.title.setSelected(true);

            typedViewHolder.artist.setText(trackInfo.artist);
            typedViewHolder.artist.setSelected(true);

            TrackListAdapter$TypedViewHolder.prepare();

            if (itemClickListener != null) {
                typedViewHolder.actionButton.setOnClickListener(new ActionClickListener(typedViewHolder, this.itemClickListener, trackInfo, position));
            }

            // Visibility is set in both branches because a recycled holder may still show the
            // indicator from another track.
            if (PlaybackService.isCurrentlyPlaying(trackInfo)) {
                typedViewHolder.playingIndicator.reload();
                typedViewHolder.playingIndicator.setVisibility(View.VISIBLE);
            } else {
                typedViewHolder.playingIndicator.setVisibility(View.GONE);
            }

            typedViewHolder.actionButton.setImageDrawable(AppUtils.getDrawable(this.context, "momo_btn_action_selector", R.drawable.momo_btn_action_selector));
            // The last row has no divider, e.g. with 5 items position 4 hides it.
            if (position == getItemCount() - 1) {
                typedViewHolder.divider.setVisibility(View.GONE);
            } else {
                typedViewHolder.divider.setVisibility(View.VISIBLE);
            }
            typedViewHolder.divider.setBackgroundColor(AppUtils.getColor(this.context, "momo_item_divider", R.color.item_divider));

            if (showCovers) {
                // The result is ignored; a failed cache write still leaves the bitmap on screen.
                bindCover(typedViewHolder, trackInfo);
            }
        } catch (Exception err) {
            // Any failure while binding is printed and leaves the row partly filled.
            err.printStackTrace();
        }
    }
}
