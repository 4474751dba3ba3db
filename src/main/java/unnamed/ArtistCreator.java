/*
 * Parcelable factory that rebuilds an Artist by handing the parcel to Artist's Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.artist.Artist;

public final class ArtistCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Artist(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        // The array holds n null slots for the framework to fill.
        return new Artist[n];
    }
}
