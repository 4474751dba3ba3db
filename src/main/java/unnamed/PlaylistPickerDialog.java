/*
 * Dialog listing playlists for the user to pick one. createView fills a RecyclerView adapter with
 * the playlists from PlaylistLoader.getAllPlaylists and sets this dialog as its item listener. The
 * cancel and create buttons go to their own listeners. With a track, a pick adds that track to the
 * playlist directly; without one, the pick is only passed on through listener, as for whole
 * artists or albums.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lanletor.media.impl.OnPlaylistItemListener;
import com.lanletor.media.impl.PlaylistDialogListener;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.dialog.PlaylistItemDialogAdapter;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class PlaylistPickerDialog extends BaseDialog implements OnPlaylistItemListener {
    /**
     * Optional. It is told of the chosen playlist id with or without a track, and, when there is
     * no track, of a playlist made through the create button.
     */
    public PlaylistDialogListener listener;
    TrackInfo track;

    public PlaylistPickerDialog(Context context, TrackInfo track) {
        super(context);
        this.track = track;
    }

    @Override
    protected final View createView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_playlist_picker, null);
        RecyclerView playlistRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        playlistRecyclerView.setHasFixedSize(true);
        playlistRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Built empty and then given the loaded playlists; they are read on the thread creating
        // the view.
        PlaylistItemDialogAdapter playlistItemDialogAdapter = new PlaylistItemDialogAdapter(this.context, new ArrayList<>(0));
        playlistItemDialogAdapter.listener = this;
        playlistItemDialogAdapter.setItemsSilently(PlaylistLoader.getAllPlaylists(this.context));
        playlistRecyclerView.setAdapter(playlistItemDialogAdapter);
        view.findViewById(R.id.cancelButton).setOnClickListener(new PickerDismissListener(this));
        view.findViewById(R.id.createButton).setOnClickListener(new NewPlaylistButtonListener(this));
        return view;
    }

    @Override
    public final void onClick(PlaylistListItem$Playlist playlist) {
        try {
            if (this.track == null) {
                if (this.listener != null) {
                    this.listener.onChoosePlaylist(playlist.id);
                }

                this.dismiss();
            } else {
                // addTrack's boolean picks the message. Success shows the track title and playlist
                // name and notifies playlist listeners, failure shows a fixed message, and the
                // listener is called either way.
                if (PlaylistRepository.addTrack(this.context, playlist.id, Long.valueOf(this.track.id).longValue())) {
                    Toast.makeText(this.context, this.context.getString(2131165275,
                            this.track.title, playlist.name), Toast.LENGTH_SHORT).show();
                    PlaybackService.notifyPlaylistUpdate();
                } else {
                    Toast.makeText(this.context, this.context.getString(2131165276),
                            Toast.LENGTH_SHORT).show();
                }
                if (this.listener != null) {
                    this.listener.onChoosePlaylist(playlist.id);
                }

                this.dismiss();
            }
        } catch (Exception e) {
        }

    }
}
