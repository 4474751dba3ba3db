/*
 * Reads and writes StringToIntConverter in the SafeParcel layout: an object header followed by
 * tagged fields, with field 1 the version code and field 2 a typed list of entries. writeToParcel
 * and readFromParcel must agree on these field ids. The Parcelable.Creator methods only delegate
 * to readFromParcel and newArrayOf.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.StringToIntConverter$Entry;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    public static void writeToParcel(StringToIntConverter stringToIntConverter, Parcel parcel, int flags) {
        // Reserves the header and keeps its position so finishObjectHeader can fill in the size
        // once both fields are written.
        int headerPosition = SafeParcelHelper.beginObjectHeader(parcel);
        SafeParcelHelper.writeInt(parcel, 1, stringToIntConverter.getVersionCode());
        SafeParcelHelper.writeTypedList(parcel, 2, stringToIntConverter.zzato(), false);
        SafeParcelHelper.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return newArrayOf(size);
    }

    public final StringToIntConverter readFromParcel(Parcel parcel) {
        ArrayList list = null;
        // Reads the header and returns the position where the object ends; the loop below reads
        // fields up to that point.
        int end = SafeParcelHelper.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: version 0 and a null list.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelHelper.readHeader(parcel);
            switch (SafeParcelHelper.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelHelper.readInt(parcel, header);
                    break;
                case 2:
                    list = SafeParcelHelper.createTypedList(parcel, header, StringToIntConverter$Entry.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped by their own length, so extra fields do not
                    // break reading.
                    SafeParcelHelper.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Landing exactly on end shows every field stayed inside the declared size; a field
        // running past it leaves the position beyond end, and the method throws.
        if (parcel.dataPosition() == end) {
            return new StringToIntConverter(versionCode, list);
        }
        throw new zza$zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public final StringToIntConverter[] newArrayOf(int size) {
        return new StringToIntConverter[size];
    }
}
