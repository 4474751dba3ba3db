/*
 * Parcelable creator for TrackInfo. It rebuilds one track through TrackInfo's Parcel constructor
 * and makes typed arrays of the requested size, with every slot null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.song.TrackInfo;

public final class TrackInfoCreator implements Parcelable.Creator<TrackInfo> {
    @Override
    public TrackInfo createFromParcel(Parcel source) {
        return new TrackInfo(source);
    }

    @Override
    public TrackInfo[] newArray(int size) {
        return new TrackInfo[size];
    }
}
