package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanletor.media.model.Folder;

/**
 * Creates Folder objects from parcels.
 */
public final class FolderCreator implements Parcelable.Creator {

    @Override
    /**
     * Method that creates a folder from a parcel.
     */
    public final Object createFromParcel(Parcel source) {
        // Field order is defined by the Folder(Parcel) constructor and must mirror how Folder
        // writes itself.
        return new Folder(source);
    }

    @Override
    /**
     * Creates an array of folder objects.
     */
    public final Object[] newArray(int size) {
        return new Folder[size];
    }

}
