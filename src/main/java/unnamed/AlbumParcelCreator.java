/*
 * Parcelable creator for Album: createFromParcel rebuilds one through Album's Parcel constructor,
 * and newArray supplies an Album array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.album.Album;

public final class AlbumParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Album(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Album[size];
    }
}
