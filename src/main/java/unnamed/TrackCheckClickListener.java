package unnamed;

import android.view.View;

import com.lanletor.media.playlist.addtrack.AddTrackAdapter;
import com.lanletor.media.playlist.addtrack.AddTrackAdapter$ItemHolder;
import com.lanletor.media.song.TrackInfo;

/**
 * A tap on a row of the track picker: flips the row's checked flag and checkbox and reports the
 * track to the adapter's listener.
 */
public final class TrackCheckClickListener implements View.OnClickListener {
    private AddTrackAdapter adapter;
    private int position;
    private AddTrackAdapter$ItemHolder holder;
    private TrackInfo track;

    public TrackCheckClickListener(AddTrackAdapter adapter, int position, AddTrackAdapter$ItemHolder holder, TrackInfo track) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        boolean[] checked = AddTrackAdapter.getCheckedStates(this.adapter);
        checked[this.position] = !checked[this.position];
        this.holder.trackCheck.setChecked(checked[this.position]);
        if (AddTrackAdapter.getListener(this.adapter) != null) {
            AddTrackAdapter.getListener(this.adapter).onTrackSelected(this.track);
        }
    }
}
