/*
 * Holds one of three kinds of value, chosen by the constructor used. The first is an HTTP
 * response, with the status in length and the body in payload. The second is an IPv4 address with
 * a prefix length. The third is an eight-byte scratch buffer for decoding variable-length
 * integers; for this kind, length starts at zero and grows by the bytes each readVarLong call
 * consumes.
 */
package net.jalvovia;

import extractor.ByteInput;
import extractor.ScratchBuffer;

import java.io.EOFException;
import java.util.Locale;

public final class Record {
    static final int TYPE_RESPONSE = 0;
    static final int TYPE_SUBNET = 0x01;
    private static final int TYPE_READER = 0x02;

    public Object payload;

    public int length;
    public final int kind;

    public Record(String payload) {
        this.kind = TYPE_SUBNET;

        this.length = 32;
        this.payload = payload;
    }

    /* Derives the prefix length from a dotted mask; a non-contiguous mask falls back to 32 */
    public Record(String payload, String mask) {
        this.kind = TYPE_SUBNET;

        this.payload = payload;

        long bits = parseAddress(mask) + 0x100000000L;

        int i = 0;

        while ((bits & 0x01) == 0)
        {
            bits >>= 1;
            i++;
        }

        this.length = bits == (0x200000000L - 1) >> i ? 32 - i : 32;
    }

    public Record() {
        this.kind = TYPE_READER;

        this.payload = new ScratchBuffer(0x08);
    }

    public Record(int length, String data) {
        this.kind = TYPE_RESPONSE;

        this.length = length;
        this.payload = data;
    }

    @Override
    public final String toString() {
        return this.kind == TYPE_SUBNET ? String.format(Locale.ENGLISH, "%s/%d", payload, length) : super.toString();
    }

    public static long parseAddress(String ip) {
        String[] segments = ip.split("\\.");

        return (Long.parseLong(segments[0]) << 0x18) + (Integer.parseInt(segments[1]) << 0x10) + (Integer.parseInt(segments[2]) << 0x08) + Integer.parseInt(segments[3]);
    }

    public final long readVarLong(ByteInput input) throws EOFException, InterruptedException {

        /* Read the first byte; its leading zero bits give the number of bytes that follow */
        input.readFully(((ScratchBuffer) payload).data, 0x00, 0x01);

        int firstByte = ((ScratchBuffer) payload).data[0x00] & 0xff;

        int mask = 0x80;
        int extraBytes = 0;
        long result = 0;

        switch (firstByte) {
            case 0x00:
                // A zero byte returns Long.MIN_VALUE without reading more or changing length.
                return Long.MIN_VALUE;
            default:
                // A nonzero byte stops this loop within seven shifts, so at most seven more bytes
                // are read.
                while ((firstByte & mask) == 0x00) {
                    mask >>= 1;
                    extraBytes++;
                }

                // Clearing the marker bit leaves only the value bits of the first byte.
                result = firstByte & ~mask;

                input.readFully(((ScratchBuffer) payload).data, 0x01, extraBytes);

                for (int i = 0; i < extraBytes; i++) {
                    // For example, a first byte of 0x41 gives extraBytes 1 and prefix 0x01, so a
                    // following 0x20 yields 0x120.
                    result = (((ScratchBuffer) payload).data[1 + i] & 0xff) + (result << 0x08);
                }
        }

        length += 0x01 + extraBytes;

        return result;
    }
}
