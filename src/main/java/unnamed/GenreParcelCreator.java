package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.genre.ComplexGenreItem$Genre;

/**
 * Parcelable creator that rebuilds ComplexGenreItem$Genre objects from a parcel and allocates
 * typed Genre arrays.
 */
public final class GenreParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new ComplexGenreItem$Genre(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ComplexGenreItem$Genre[size];
    }

}
