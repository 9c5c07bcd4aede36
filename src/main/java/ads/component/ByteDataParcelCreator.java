/*
 * Rebuilds a ByteDataParcel from a Parcel by reading a header that gives the end position, then
 * walking field headers up to that end, keeping fields 1 and 2 and skipping any others.
 */
package ads.component;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ByteDataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // A field that is absent leaves type at 0 and data null, and a repeated field overwrites
        // the earlier value.
        int type = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the field header.
            switch ((char) header) {
                case 1:
                    type = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = ParcelReader.readByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position from the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ByteDataParcel(type, data);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every element of the new array starts as null.
        return new ByteDataParcel[size];
    }
}
