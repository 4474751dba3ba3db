/*
 * Shows playlists in a RecyclerView. Each row gets the playlist name, a line with the track count
 * and duration, a background colour, a cover image, and buttons whose visibility depends on
 * whether the playlist has tracks. Rows are held in TypedViewHolder, whose fields ButterKnife
 * fills, and a click on a row opens the playlist screen, while the buttons get listener objects
 * built on every bind. Static helpers open a playlist, report a selection to the adapter's
 * listener, or show a delete confirmation dialog.
 */
package com.lanletor.media.playlist;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.widgets.CustomTextView;

import java.util.List;

import unnamed.AddTrackClickListener;
import unnamed.BaseListAdapter;
import unnamed.DeletePlaylistListener;
import unnamed.DialogBuilder;
import unnamed.ListenAllClickListener;
import unnamed.OnPlaylistSelectedListener;
import unnamed.PlaylistInfo;
import unnamed.PlaylistOpener;
import unnamed.QuickActionClickListener;
import unnamed.AppUtils;

public final class PlaylistAdapter extends BaseListAdapter {
    /**
     * Both values are read once in the constructor and reach AppUtils.loadImage through each
     * holder's adapter reference as sizing arguments for the cover.
     */
    private int columnCount = 0;
    private int itemHeight = 0;

    public PlaylistAdapter(Context context, List list) {
        super(context, list);
        columnCount = AppUtils.getColumnCount(context);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.genre_height);
    }

    @Override
    public final int getItemLayout(int position) {
        return R.layout.playlist_list_item;
    }

    @Override
    protected final RecyclerView.ViewHolder createHolder(View view, int typeView) {
        return new TypedViewHolder(view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder viewHolder, View view, Object itemData, int typeView) {
        // A click that AppUtils.isFastClick flags is dropped; the duration is passed along with the
        // playlist.
        PlaylistListItem playlist = (PlaylistListItem) itemData;
        // Only playlists that contain tracks are opened
        if (!AppUtils.isFastClick() && playlist.info.trackCount > 0) {
            context.startActivity(AppUtils.createPlaylistIntent(context, playlist.playlist, playlist.info.duration));
        }
    }

    @Override
    protected final void onBindItem(RecyclerView.ViewHolder viewHolder, Object obj, int typeXml) {
        TypedViewHolder tvh = (TypedViewHolder) viewHolder;
        PlaylistListItem playlist = (PlaylistListItem) obj;
        PlaylistListItem$Playlist pl = playlist.playlist;
        PlaylistInfo playlistInfo = playlist.info;

        String playlistName = pl.name;
        tvh.mTitle.setText(playlistName);
        tvh.mTitle.invokeMarquee();

        // The count is passed as a string and the duration is formatted by AppUtils, and both are
        // filled into the playlist_track_count template.
        String trackCount = this.context.getString(R.string.playlist_track_count, String.valueOf(playlistInfo.trackCount), AppUtils.formatDuration(playlistInfo.duration));
        tvh.mSubTitle.setText(trackCount);

        Uri albumArtUri = playlistInfo.coverUri;
        int bgColor = playlistInfo.color;
        // Colour, cover and button visibility are set on every bind because holders are reused and
        // would otherwise show the previous row's values.
        tvh.mBGLayer.setBackgroundColor(bgColor);
        // Without a cover URI the landscape placeholder is set directly; with one, the same
        // drawable is passed to the loader.
        if(albumArtUri!=null) {
            AppUtils.loadImage(tvh.mCover, albumArtUri.toString(), tvh.adapter.columnCount, tvh.adapter.itemHeight, R.drawable.pl_playlist_landscape);
        } else {
            tvh.mCover.setImageResource(R.drawable.pl_playlist_landscape);
        }

        // Exactly one of the two buttons shows: a playlist with 0 tracks gets the add-track
        // button, and one with 3 tracks gets the listen button.
        tvh.mAddTrackButton.setVisibility(playlistInfo.trackCount > 0 ? View.GONE : View.VISIBLE);
        tvh.mListenButton.setVisibility(playlistInfo.trackCount > 0 ? View.VISIBLE : View.GONE);

        // New listeners are created on each bind so they refer to the playlist now in this holder.
        tvh.mAddTrackButton.setOnClickListener(new AddTrackClickListener(tvh, playlist.playlist));
        tvh.mListenButton.setOnClickListener(new ListenAllClickListener(tvh, playlist.playlist));

        tvh.mQuickAction.setOnClickListener(new QuickActionClickListener(tvh, playlist));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeView) {
        // Builds the holder directly rather than through createHolder, inflating the single item
        // layout with no parent.
        return new TypedViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_list_item, null));

    }

    public class TypedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        ImageView mCover;
        @BindView(R.id.title)
        CustomTextView mTitle;
        @BindView(R.id.sub_title)
        CustomTextView mSubTitle;
        @BindView(R.id.bg)
        View mBGLayer;
        @BindView(R.id.addtrack_btn)
        View mAddTrackButton;
        @BindView(R.id.listenall_btn)
        View mListenButton;
        @BindView(R.id.action)
        ImageView mQuickAction;

        /**
         * Taken from the enclosing adapter so onBindItem can reach its columnCount and itemHeight
         * through the holder.
         */
        public final PlaylistAdapter adapter;

        TypedViewHolder(View view) {
            super(view);
            adapter = PlaylistAdapter.this;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May stay null; notifyPlaylistSelected checks it before calling.
     */
    OnPlaylistSelectedListener listener;

    /**
     * Any exception from opening is printed and swallowed, so a failed open leaves the caller
     * running.
     */
    public static void openPlaylist(View parent, PlaylistListItem$Playlist playlist)
    {
        try{
            new PlaylistOpener(parent.getContext(), playlist).open();
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static void notifyPlaylistSelected(PlaylistAdapter adapter, PlaylistListItem$Playlist pl)
    {
        if(adapter.listener!=null)
        {
            adapter.listener.onPlaylistSelected(pl);
        }
    }

    public static void showDeleteDialog(View parent, PlaylistListItem$Playlist pl)
    {
        // The message names the playlist, and DeletePlaylistListener receives the parent view and
        // the playlist so it can act on the user's answer.
        new DialogBuilder(parent.getContext())
                .setLayout(R.layout.layout_dialog_delete_playlist)
                .setMessage(parent.getContext().getString(R.string.delete_message, pl.name))
                .setListener(new DeletePlaylistListener(parent, pl))
                .show();
    }
}
