/*
 * Parcelable creator that rebuilds a playlist from a parcel through its Parcel constructor.
 * newArray returns an array of the requested length filled with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;

public final class PlaylistCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PlaylistListItem$Playlist(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaylistListItem$Playlist[i];
    }
}
