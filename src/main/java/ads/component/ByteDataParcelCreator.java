package ads.component;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ByteDataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader gives the end offset of this object's data, and fields are read until the
        // position reaches it.
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        // Fields absent from the parcel keep 0 and null.
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is held in the low 16 bits of the field header.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    bArr = ParcelReader.readByteArray(parcel, readInt);
                    break;
                default:
                    // Unknown field ids are skipped, so parcels carrying extra fields still read.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ByteDataParcel(i, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ByteDataParcel[i];
    }
}
