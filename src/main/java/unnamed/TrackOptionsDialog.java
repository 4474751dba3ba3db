/*
 * Options dialog for an artist or album. It shows the title and wires the header, queue and
 * playlist rows to listeners that read title, playlistId and isArtist from this object.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class TrackOptionsDialog extends BaseDialog {
    String title;
    /**
     * Holds the artist id when isArtist is true and the album id otherwise, as the loaders in the
     * add threads use it.
     */
    long playlistId;
    boolean isArtist;

    public TrackOptionsDialog(Context context, String title, long playlistId, boolean isArtist) {
        super(context);
        this.title = title;
        this.playlistId = playlistId;
        this.isArtist = isArtist;
    }

    @Override
    protected final View createView() {
        View v = LayoutInflater.from(this.context).inflate(R.layout.dialog_track_option, null, false);
        TextView mTitle = (TextView) v.findViewById(R.id.tv_title_playlist);
        mTitle.setText(this.title);
        mTitle.setSelected(true);
        v.findViewById(R.id.linePlay).setVisibility(View.GONE);
        v.findViewById(R.id.linerHeader).setOnClickListener(new CoverSearchClickListener(this));
        v.findViewById(R.id.linerQueue).setOnClickListener(new AddToQueueListener(this));
        v.findViewById(R.id.linePlaylist).setOnClickListener(new AddToPlaylistListener2(this));
        return v;
    }
}
