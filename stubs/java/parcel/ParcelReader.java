// Stands in for the parcel reader of the ad SDK (not served). A header int holds a field id in its
// low 16 bits and the size of the field's data in bytes in its high 16 bits, or 0xffff there when
// the size follows as an int.
package parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelReader {
    /** Reads an object header and returns the offset at which the object's data ends. */
    public static int readHeader(Parcel parcel) {
        // Accepts any field id and any end; Play services' SafeParcelReader throws on the wrong
        // object header id or an end past the data.
        int size = readSize(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    public static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }

    /** A field of size 0 carries no array and gives null. */
    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return bytes;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object data ends at " + end + ", read up to " + parcel.dataPosition());
        }
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }
}
