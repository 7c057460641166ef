/*
 * Subclasses supply only a static field table through fields(); every accessor, the encoder and
 * the decoder index the per-instance values array by the same field numbers. Getters read a slot
 * or a typed default, and the protected setters write it. toByteArray walks the slots in ascending
 * order through writeField and writeVarint, while mergeFrom runs merge, which reads tags with
 * readVarint and recurses into nested messages. Default instances are built once per class by
 * reflection and cached in a shared map, and copy gives a builder its own values array to change.
 */
package analytics.proto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the protobuf-lite messages. A message with a wire form keeps its field values by field
 * number and reads and writes them in the protobuf wire format; its class gives its fields as a
 * table indexed by field number: a value class (Integer, Long, Boolean, Double, String or a message
 * class) for a singular field, or a one-element Class array for a repeated one. A message that a
 * builder has built is not changed again; builders copy it first (MessageDescriptorBase).
 */
public abstract class ProtoMessage implements MessageOrBuilder, Cloneable {
    /**
     * One default instance per message class, created on first request; a concurrent map lets
     * several threads ask for defaults at once.
     */
    private static final Map<Class<?>, ProtoMessage> DEFAULTS = new ConcurrentHashMap<>();

    /**
     * Sized to the field table, so slot n holds field n and slot 0 stays unused; fields() runs
     * here, during base construction, which works because each override returns a static array.
     */
    private Object[] values = fields() == null ? null : new Object[fields().length];

    /** The field table of this message type, indexed by field number; null without a wire form. */
    protected Object[] fields() {
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ProtoMessage> T defaultOf(Class<T> type) {
        // Needs a no-argument constructor; setAccessible lets a private one be used, and any
        // reflective failure becomes an IllegalStateException.
        return (T) DEFAULTS.computeIfAbsent(type, t -> {
            try {
                java.lang.reflect.Constructor<?> c = t.getDeclaredConstructor();
                c.setAccessible(true);
                return (ProtoMessage) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A copy that can be changed without touching this message. */
    public ProtoMessage copy() {
        try {
            // super.clone shares the values array, so it is cloned next, and each list is copied
            // so that adding to the copy's repeated fields leaves this message's lists alone;
            // nested messages and list items stay shared.
            ProtoMessage m = (ProtoMessage) super.clone();
            if (values == null) {
                return m;
            }
            m.values = values.clone();
            for (int i = 0; i < m.values.length; i++) {
                if (m.values[i] instanceof List) {
                    m.values[i] = new ArrayList<>((List<?>) m.values[i]);
                }
            }
            return m;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Builder of this message's type that starts from this message (toBuilder). */
    protected final <B extends MessageDescriptorBase> B toBuilder(B builder) {
        // The builder's constructor already marked its instance as shared, so pointing it at this
        // message still makes its first change work on a copy.
        builder.instance = this;
        return builder;
    }

    protected final boolean has(int n) {
        return values[n] != null;
    }

    protected final Object get(int n, Object dflt) {
        Object v = values[n];
        return v != null ? v : dflt;
    }

    protected final String str(int n) {
        // Unset slots read as "", 0L, 0, false or 0.0; the cast assumes the slot holds the class
        // named in the field table.
        return (String) get(n, "");
    }

    protected final long lng(int n) {
        return (Long) get(n, 0L);
    }

    protected final int integer(int n) {
        return (Integer) get(n, 0);
    }

    protected final boolean bool(int n) {
        return (Boolean) get(n, false);
    }

    protected final double dbl(int n) {
        return (Double) get(n, 0.0);
    }

    @SuppressWarnings("unchecked")
    protected final <T extends ProtoMessage> T msg(int n) {
        Object v = values[n];
        // An unset nested field returns the cached default of the class in the field table, never
        // null.
        return v != null ? (T) v : defaultOf((Class<T>) fields()[n]);
    }

    protected final List list(int n) {
        Object v = values[n];
        // Read-only view; repeated fields change only through setAt, add, setAll and addAll.
        return v == null ? Collections.emptyList() : Collections.unmodifiableList((List<?>) v);
    }

    protected final void set(int n, Object v) {
        // Null is refused so that null keeps meaning unset; clear is the way to unset a field.
        if (v == null) {
            throw new NullPointerException();
        }
        values[n] = v;
    }

    protected final void clear(int n) {
        values[n] = null;
    }

    @SuppressWarnings("unchecked")
    private List<Object> mutableList(int n) {
        // Creates the list on first write, so a repeated field stays null until something is
        // added.
        if (values[n] == null) {
            values[n] = new ArrayList<>();
        }
        return (List<Object>) values[n];
    }

    protected final void setAt(int n, int index, Object v) {
        // The index must already exist in the list; on an unset field the new empty list makes any
        // index throw IndexOutOfBoundsException.
        mutableList(n).set(index, java.util.Objects.requireNonNull(v));
    }

    protected final void add(int n, Object v) {
        mutableList(n).add(java.util.Objects.requireNonNull(v));
    }

    protected final void setAll(int n, Iterable<?> items) {
        // Drops the old list first so the items replace it; a null item throws partway, and the
        // items added before it stay.
        values[n] = null;
        addAll(n, items);
    }

    protected final void addAll(int n, Iterable<?> items) {
        List<Object> list = mutableList(n);
        for (Object item : items) {
            list.add(java.util.Objects.requireNonNull(item));
        }
    }

    /** The message in the protobuf wire format. */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Fields go out in ascending number; a message without a wire form yields an empty array.
        for (int n = 1; values != null && n < values.length; n++) {
            // Each item of a repeated field is written as its own tagged record.
            if (values[n] instanceof List) {
                for (Object item : (List<?>) values[n]) {
                    writeField(out, n, item);
                }
            } else if (values[n] != null) {
                writeField(out, n, values[n]);
            }
        }
        return out.toByteArray();
    }

    private static void writeField(ByteArrayOutputStream out, int n, Object v) {
        // Wire type 1 with eight little-endian bytes; for field 3 the tag is (3 << 3) | 1 = 25.
        if (v instanceof Double) {
            writeVarint(out, (n << 3) | 1);
            long bits = Double.doubleToRawLongBits((Double) v);
            for (int i = 0; i < 8; i++) {
                out.write((int) (bits >>> (8 * i)));
            }
            return;
        }
        // Wire type 0; a Boolean becomes 1 or 0, and a negative number is sign-extended by
        // longValue into a ten-byte varint.
        if (v instanceof Number || v instanceof Boolean) {
            writeVarint(out, n << 3);
            writeVarint(out, v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).longValue());
            return;
        }
        // Wire type 2, length-delimited: a string as UTF-8, a nested message as its own encoding.
        // For field 2 holding "ab" the output is 18, 2, then the two bytes.
        byte[] bytes = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : ((ProtoMessage) v).toByteArray();
        writeVarint(out, (n << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long v) {
        // Seven bits per byte, low bits first, with the high bit marking that more bytes follow:
        // 300 becomes 0xAC then 0x02.
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    /**
     * Merges the wire form of a message into this one: singular fields are replaced, except nested
     * messages, which are merged; repeated fields are appended; unknown fields are skipped. A
     * message without a wire form refuses.
     */
    protected void mergeFrom(byte[] data, int length, ExtensionRegistry registry) throws ParseException {
        // Merges the whole range from offset 0 up to length.
        merge(data, 0, length);
    }

    private void merge(byte[] data, int offset, int end) throws ParseException {
        if (values == null) {
            throw new ParseException(getClass().getSimpleName() + " has no wire form");
        }
        // A one-element array holds the cursor, so readVarint can advance the position this loop
        // reads.
        int[] pos = {offset};
        Object[] table = fields();
        while (pos[0] < end) {
            long tag = readVarint(data, pos, end);
            // The tag splits into field number and wire type: tag 18 gives field 2 with wire type
            // 2.
            int n = (int) (tag >>> 3);
            int wire = (int) (tag & 7);
            // A field number outside the table gives a null kind, which marks the field as
            // unknown.
            Object kind = n > 0 && n < table.length ? table[n] : null;
            Class<?> type = kind instanceof Class[] ? ((Class<?>[]) kind)[0] : (Class<?>) kind;
            Object value;
            if (wire == 0) {
                long v = readVarint(data, pos, end);
                // The table decides the class: an Integer slot is cast to int, a Boolean slot is
                // true for any nonzero value, and every other slot gets a Long, which the
                // isInstance check below rejects for a String field.
                value = type == Integer.class ? Integer.valueOf((int) v) : type == Boolean.class ? Boolean.valueOf(v != 0) : Long.valueOf(v);
            } else if (wire == 1) {
                // A fixed64 value needs eight bytes left before the end.
                if (end - pos[0] < 8) {
                    throw new ParseException("Truncated message");
                }
                long bits = 0;
                for (int i = 0; i < 8; i++) {
                    bits |= (data[pos[0]++] & 0xFFL) << (8 * i);
                }
                value = Double.longBitsToDouble(bits);
            } else if (wire == 2) {
                long len = readVarint(data, pos, end);
                // The length must fit in the bytes left, which also rejects a length that comes
                // out negative from a ten-byte varint.
                if (len < 0 || len > end - pos[0]) {
                    throw new ParseException("Truncated message");
                }
                int start = pos[0];
                pos[0] += (int) len;
                // The cursor has already moved past the bytes, so an unknown length-delimited
                // field is skipped whole.
                if (type == null) {
                    continue;
                }
                if (type == String.class) {
                    value = new String(data, start, (int) len, StandardCharsets.UTF_8);
                } else if (ProtoMessage.class.isAssignableFrom(type)) {
                    // A repeated item starts from a fresh copy of the default; a singular field
                    // merges onto a copy of its current value, so earlier fields survive and the
                    // old object is left unchanged.
                    ProtoMessage m = kind instanceof Class[] || values[n] == null
                            ? defaultOf(type.asSubclass(ProtoMessage.class)).copy() : ((ProtoMessage) values[n]).copy();
                    // Recurses over exactly the bytes from start up to the new cursor.
                    m.merge(data, start, pos[0]);
                    value = m;
                } else {
                    throw new ParseException("Wrong wire type for field " + n);
                }
            } else if (wire == 5 && end - pos[0] >= 4) {
                pos[0] += 4;
                continue;
            } else {
                throw new ParseException("Invalid wire type " + wire);
            }
            // Unknown varint and fixed64 fields are dropped once they have been read.
            if (type == null) {
                continue;
            }
            // Rejects a value whose wire type does not match the table, such as a varint sent for
            // a String field.
            if (!type.isInstance(value)) {
                throw new ParseException("Wrong wire type for field " + n);
            }
            // Repeated fields append, and singular fields replace the earlier value.
            if (kind instanceof Class[]) {
                add(n, value);
            } else {
                values[n] = value;
            }
        }
    }

    private static long readVarint(byte[] data, int[] pos, int end) throws ParseException {
        long v = 0;
        // Reads at most ten bytes for shifts 0 to 63; a byte is the last one when its high bit is
        // clear, which is when the signed byte is not negative.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= end) {
                throw new ParseException("Truncated message");
            }
            byte b = data[pos[0]++];
            v |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return v;
            }
        }
        throw new ParseException("Malformed varint");
    }
}
