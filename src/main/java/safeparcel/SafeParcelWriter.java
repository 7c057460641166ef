package safeparcel;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

/**
 * Writes parcels in tagged form: each field is an int header (size in the high 16 bits, id in the
 * low 16; size 0xFFFF means an int size follows) and then its data. A null string or bundle is left
 * out. {@code app.parcel.ParcelUtils} reads this form.
 */
public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    private static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    private static int beginVariableData(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel, int headerId) {
        return beginVariableData(parcel, headerId);
    }

    public static void finishObjectHeader(Parcel parcel, int headerStart) {
        finishVariableData(parcel, headerStart);
    }

    public static int beginHeader(Parcel parcel, int headerId) {
        return beginObjectHeader(parcel, headerId);
    }

    public static void finishHeader(Parcel parcel, int headerStart) {
        finishObjectHeader(parcel, headerStart);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeString(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeBundle(value);
            finishVariableData(parcel, start);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    /** A null Boolean is written as an empty field, which reads back as null. */
    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        if (value == null) {
            writeHeader(parcel, id, 0);
        } else {
            writeBoolean(parcel, id, value);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value != null) {
            int start = beginVariableData(parcel, id);
            parcel.writeStringList(value);
            finishVariableData(parcel, start);
        }
    }
}
