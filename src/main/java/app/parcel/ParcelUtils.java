/*
 * Callers first use readHeader to get the end position of the object, then read each field header
 * and pass it to the matching read method or to skipField, and finish with checkEnd. Each read
 * method first takes the field's size from the header through readSizeHeader, so the parcel
 * position stays in step with the format. writeBundle writes the plain binder form, not this
 * tagged one.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads parcels in the tagged form that {@code safeparcel.SafeParcelWriter} writes: an object
 * header (id 20293 and the data size), then fields, each an int header (size in the high 16 bits,
 * id in the low 16; size 0xFFFF means an int size follows) and its data.
 */
public final class ParcelUtils {
    /**
     * Compared only with the low 16 bits of the object header; the high 16 bits hold the size.
     */
    private static final int OBJECT_HEADER = 20293;

    private ParcelUtils() {
    }

    /** The parcel does not hold what its headers say. */
    public static class ParcelFormatException extends RuntimeException {
        public ParcelFormatException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    public static int readSizeHeader(Parcel parcel, int header) {
        // For example, header 0x00040002 gives size 4 and reads nothing more, while header
        // 0xFFFF0003 makes the next int of the parcel the size.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object's data ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSizeHeader(parcel, header);
        int start = parcel.dataPosition();
        // The size is read before this check, so the position has already moved past any long-form
        // size. The char cast keeps the low 16 bits as an unsigned id.
        if ((char) header != OBJECT_HEADER) {
            throw new ParcelFormatException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches a negative or overflowing size; for example, start 100 with a
        // long-form size of -8 gives end 92.
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelFormatException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static int validateHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParcelFormatException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    private static void checkFieldSize(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSizeHeader(parcel, header), expected);
    }

    public static void skipField(Parcel parcel, int header) {
        // Jumps over the data of a field the caller does not handle; for a long-form size,
        // readSizeHeader has already consumed the extra int.
        parcel.setDataPosition(parcel.dataPosition() + readSizeHeader(parcel, header));
    }

    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelFormatException("Overread allowed size end=" + end, parcel);
        }
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        checkEnd(parcel, end);
    }

    public static int readInt(Parcel parcel, int header) {
        // An int field must declare size 4, as a long must declare 8 below; any other size throws
        // before any data is read.
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any nonzero int reads as true.
        return readInt(parcel, header) != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSizeHeader(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 marks a null field, and nothing is read for it.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // The position is reset to start + size, so the next field header is read from where this
        // field's declared size ends, whatever the string read consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = readSizeHeader(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle value = parcel.readBundle();
        // As with strings, the declared size decides where the next field starts.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSizeHeader(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        // As with strings, the declared size decides where the next field starts.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSizeHeader(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // The creator may read fewer or more bytes than the declared size; the reset uses the
        // declared size either way.
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Writes a bundle as a binder argument: 1 and the bundle, or 0 for null. */
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        // Uses a presence int instead of a tagged header: 0 means null, and 1 is followed by the
        // bundle.
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}
