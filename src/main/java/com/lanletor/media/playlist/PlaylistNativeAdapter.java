/*
 * Feeds a RecyclerView with a mixed list of playlist rows and native ads. getItemViewType tags
 * each entry as 0 for a PlaylistListItem or 1 for anything else, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it in: playlists get a title, a track
 * count, action buttons, covers and listeners, and ads get their text, icon and click
 * registration. The static helpers use a given adapter's context and listener to add tracks,
 * rename a playlist or confirm its deletion.
 */
package com.lanletor.media.playlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.R;
import com.lanletor.media.impl.AddTrackListener;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

import unnamed.AdAsset;
import unnamed.AppUtils;
import unnamed.MessageDialogBuilder;
import unnamed.PlaybackQueueState;
import unnamed.PlaylistDeleteAction;
import unnamed.PlaylistItemClickListener;
import unnamed.PlaylistLongClickListener;
import unnamed.PlaylistPlayListener;
import unnamed.PlaylistSelectListener;
import unnamed.RenamePlaylistDialog;

public final class PlaylistNativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Stored by reference, not copied; every entry must be a PlaylistListItem or an AdAsset,
     * because type 1 entries are cast to AdAsset when bound.
     */
    List<Object> items;
    private LayoutInflater inflater;

    /**
     * Pixel sizes read once in the constructor; each cover is requested as a square of its own
     * size.
     */
    private int firstCoverSize = 0;
    private int secondCoverSize = 0;
    private int thirdCoverSize = 0;

    /**
     * No setter here; while this is null, addTrack does nothing.
     */
    AddTrackListener addTrackListener;

    public PlaylistNativeAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        // The inflater and the cover sizes are fetched once here and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        firstCoverSize = context.getResources().getDimensionPixelSize(R.dimen.item_play_queue_img1);
        secondCoverSize = context.getResources().getDimensionPixelSize(R.dimen.item_play_queue_img2);
        thirdCoverSize = context.getResources().getDimensionPixelSize(R.dimen.item_play_queue_img3);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: [playlist, ad, playlist] yields types 0, 1, 0; onCreateViewHolder handles only
        // these two values.
        if (items.get(position) instanceof PlaylistListItem) {
            return 0;
        }
        return 1;
    }

    /**
     * Static and taking the adapter explicitly, like the two helpers below, so any code holding an
     * adapter can trigger the action.
     */
    public static void addTrack(PlaylistNativeAdapter adapter, PlaylistListItem$Playlist playlist) {
        if (adapter.addTrackListener != null) {
            adapter.addTrackListener.onAddTrack(playlist);
        }
    }

    public static void showPlaylistDialog(PlaylistNativeAdapter adapter, PlaylistListItem$Playlist playlist) {
        // Any exception while building or showing the rename dialog is printed and swallowed, and
        // the list is left as it is.
        try {
            RenamePlaylistDialog dialog = new RenamePlaylistDialog(adapter.context, playlist);
            dialog.show2();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void confirmDelete(PlaylistNativeAdapter adapter, PlaylistListItem$Playlist info) {
        // The title embeds the playlist name, and the delete action receives both the adapter and
        // the playlist.
        new MessageDialogBuilder(adapter.context)
                .inflateLayout(R.layout.dialog_message_layout)
                .setTitle(adapter.context.getString(R.string.playlist_dialog_confirm_delete, info.name))
                .setActionListener(new PlaylistDeleteAction(adapter, info))
                .show2();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's view type, which matches what onCreateViewHolder built, so the
        // casts below hold.
        switch (holder.getItemViewType()) {
            case 0:
                PlaylistNativeAdapter$TypedViewHolder typedViewHolder = (PlaylistNativeAdapter$TypedViewHolder) holder;

                // adapter data
                PlaylistListItem item = ((PlaylistListItem) items.get(position));
                if (item != null) {
                    PlaylistListItem$Playlist playlist = item.playlist;
                    PlaybackQueueState details = item.details;

                    // Init Playlist Item
                    typedViewHolder.mTitle.setText(playlist.name);
                    typedViewHolder.mTitle.invokeMarquee();
                    typedViewHolder.mSubTitle.setText(context.getString(R.string.playlist_list_count, String.valueOf(details.index), AppUtils.formatId(details.id)));

                    // divider
                    int BG_COLOR = AppUtils.getColor(typedViewHolder.adapter.context, "momo_item_divider", R.color.divide_line);
                    typedViewHolder.divider.setBackgroundColor(BG_COLOR);

                    // actions: add tracks to an empty playlist, listen to a filled one
                    int trackCount = details.index;
                    // Example: index 0 shows only the add-track button; index 3 hides it and shows
                    // the listen button, so exactly one of the two is visible.
                    typedViewHolder.mAddTrackButton.setVisibility(trackCount > 0 ? View.GONE : View.VISIBLE);
                    typedViewHolder.mListenButton.setVisibility(trackCount <= 0 ? View.GONE : View.VISIBLE);
                    // Listeners are set on every bind, replacing those set when this recycled row
                    // showed an earlier playlist.
                    typedViewHolder.mAddTrackButton.setOnClickListener(new PlaylistSelectListener(typedViewHolder, item.playlist));
                    typedViewHolder.mListenButton.setOnClickListener(new PlaylistPlayListener(typedViewHolder, item.playlist));
                    typedViewHolder.itemView.setOnLongClickListener(new PlaylistLongClickListener(typedViewHolder, item));

                    // load cover
                    List<TrackInfo> list = item.details.tracks;
                    // A slot without a track or without a cover URL is cleared, so a recycled row
                    // never keeps covers of the playlist bound before.
                    try {
                        // The same placeholder drawable is passed to all three cover loads.
                        Drawable ph = AppUtils.getDrawable(this.context, "momo_ph_playlist", R.drawable.momo_ph_playlist_default);
                        // Example: a playlist with two tracks fills slots one and two, while slot
                        // three gets null and is cleared.
                        String cover1 = list.size() > 0 ? list.get(0).getCoverUrl() : null;
                        if (!TextUtils.isEmpty(cover1)) {
                            AppUtils.loadCover(typedViewHolder.firstCover, cover1, firstCoverSize, firstCoverSize, ph);
                        } else {
                            AppUtils.loadImage(typedViewHolder.firstCover, null);
                        }
                        String cover2 = list.size() > 1 ? list.get(1).getCoverUrl() : null;
                        if (!TextUtils.isEmpty(cover2)) {
                            AppUtils.loadCover(typedViewHolder.secondCover, cover2, secondCoverSize, secondCoverSize, ph);
                        } else {
                            AppUtils.loadImage(typedViewHolder.secondCover, null);
                        }
                        String cover3 = list.size() > 2 ? list.get(2).getCoverUrl() : null;
                        if (!TextUtils.isEmpty(cover3)) {
                            AppUtils.loadCover(typedViewHolder.thirdCover, cover3, thirdCoverSize, thirdCoverSize, ph);
                        } else {
                            AppUtils.loadImage(typedViewHolder.thirdCover, null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // on click
                holder.itemView.setOnClickListener(new PlaylistItemClickListener(this, item));

                // Only the final row hides its divider; with five items, position 4 hides it and
                // positions 0 to 3 show it. Both branches are needed because holders are reused.
                if (position == getItemCount() - 1) {
                    ((PlaylistNativeAdapter$TypedViewHolder) holder).divider.setVisibility(View.GONE);
                } else {
                    ((PlaylistNativeAdapter$TypedViewHolder) holder).divider.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                final PlaylistNativeAdapter$NativeAdsHolder nativeAdsHolder = (PlaylistNativeAdapter$NativeAdsHolder) holder;
                AdAsset nativeAd = (AdAsset) items.get(position);
                if (nativeAd != null && nativeAd != null) {
                    // Called on each bind, before the text getters are read.
                    nativeAd.prepare();
                    // Set the Text.
                    nativeAdsHolder.mNativeAdCallToAction.setText(nativeAd.getCallToAction());
                    nativeAdsHolder.mNativeAdTitle.setText(nativeAd.getTitle());
                    nativeAdsHolder.mNativeAdBody.setText(nativeAd.getBody());

                    // Download and display the ad icon.
                    AdAsset.loadIcon(nativeAd.getIconUrl(), nativeAdsHolder.nativeAdsIcon);
                    // Registers the whole row, not a single child, as the ad's view.
                    nativeAd.registerView(nativeAdsHolder.rootView);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.playlist_item, viewGroup, false);
            return new PlaylistNativeAdapter$TypedViewHolder(this, v);

        } else if (viewType == 1) {
            View v2 = inflater.inflate(R.layout.item_native_ads, viewGroup, false);
            // Ad rows color their divider once at creation, while playlist rows set theirs on
            // every bind.
            View v = v2.findViewById(R.id.divider);
            int BG_COLOR = AppUtils.getColor(context, "momo_item_divider", R.color.divide_line);
            v.setBackgroundColor(BG_COLOR);
            return new PlaylistNativeAdapter$NativeAdsHolder(this, v2);
        }
        return null;
    }
}
