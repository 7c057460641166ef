/*
 * Rebuilds PES packets from transport stream payload chunks and passes their payload to an
 * elementary stream reader. consume runs the state machine. When bit 1 of flags signals a start
 * indicator, it finishes any packet still in progress and starts reading a new header. Header
 * bytes can arrive over several calls: they collect in a 10-byte scratch buffer, and bytesRead
 * tracks how far the current state has got. PTS and DTS values become times through the
 * TimestampAdjuster, so createTracks must be called before consume.
 */
package app.ads;

/**
 * Parses PES packets. State 0 skips data until a start indicator. State 1 reads the 9-byte fixed
 * header. State 2 reads the header data. State 3 passes payload to streamReader.
 */
public final class PesReader implements TsPayloadReader {

    public final ElementaryStreamReader streamReader;
    /**
     * Holds the 9-byte fixed header, then up to 10 bytes of optional header data; the same buffer
     * is reused for every packet.
     */
    public final ScratchBits pesScratch;
    public boolean ptsFlag;

    /**
     * Set by createTracks; consume checks it is non-null before doing anything.
     */
    public TimestampAdjuster timestampAdjuster;
    public int state;
    /**
     * Number of bytes already copied or skipped toward the current state's target; setState resets
     * it to 0.
     */
    public int bytesRead;
    public boolean dataAlignment;
    public int pesHeaderDataLength;
    /**
     * Becomes true once the first DTS has been fed to the adjuster; seek clears it.
     */
    public boolean timestampRead;
    public boolean dtsFlag;
    /**
     * Payload bytes left in the current packet, or -1 when the packet length is unbounded or
     * unusable.
     */
    public int remainingPayload;

    public PesReader(ElementaryStreamReader streamReader) {
        this.streamReader = streamReader;
        this.pesScratch = new ScratchBits(new byte[10], 10);
        this.state = 0;
    }

    @Override
    public final void createTracks(TimestampAdjuster timestampAdjuster, OutputSink output, TrackIdGenerator idGenerator) {
        this.timestampAdjuster = timestampAdjuster;

        this.streamReader.createTracks(output, idGenerator);
    }

    /**
     * Drops any partial packet, so data is skipped until the next start indicator.
     */
    @Override
    public final void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.timestampRead = false;
        this.streamReader.seek();
    }

    public final void setState(int state) {
        this.state = state;
        this.bytesRead = 0;
    }

    /**
     * Copies available bytes into target at offset bytesRead, or skips them when target is null,
     * and stops once bytesRead reaches targetLength; it returns true when the target is complete.
     * Example: target 9, bytesRead 4, 10 bytes available gives 5 bytes read, bytesRead 9, and
     * true.
     */
    public final boolean readToTarget(ByteReader data, byte[] target, int targetLength) {
        // (targetLength - this.bytesRead) is the number of bytes not yet read.
        int bytesToRead = Math.min(data.limit - data.position, targetLength - this.bytesRead);
        int total;
        if (bytesToRead <= 0) {
            return true;
        } else {
            if (target == null) {
                data.skipBytes(bytesToRead);
            } else {
                data.readBytes(target, this.bytesRead, bytesToRead);
            }

            total = this.bytesRead;
            this.bytesRead = total + bytesToRead;
            total += bytesToRead;
            return total == targetLength;
        }
    }

    @Override
    public final void consume(ByteReader data, int flags) throws StreamParseException {

        Checks.checkNotNull(this.timestampAdjuster);
        // A start indicator while in the payload state ends the current packet; a remaining count
        // other than -1 means the packet ended earlier than its declared length.
        if ((flags & 1) != 0) {
            switch (this.state) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    LogUtil.warn("PesReader", "Unexpected start indicator reading extended header");
                    break;
                default:
                    int remaining = this.remainingPayload;
                    if (remaining != -1) {
                        LogUtil.warn("PesReader", "Unexpected start indicator: expected " + remaining + " more bytes");
                    }

                    this.streamReader.packetFinished();
                    break;
            }

            // Any start indicator restarts header reading, whatever state was interrupted.
            this.setState(1);
        }

        while (true) {
            int dataLimit = data.limit;
            int dataPosition = data.position;
            if (dataLimit - dataPosition > 0) {
                switch (this.state) {
                    case 0:
                        // Before a start indicator has been seen, all available bytes are
                        // discarded.
                        data.skipBytes(dataLimit - dataPosition);
                        continue;
                    case 1:
                        if (this.readToTarget(data, this.pesScratch.data, 9)) {
                            this.pesScratch.setPosition(0);
                            // The fixed header must begin with the 24-bit start code prefix
                            // 0x000001; otherwise the reader goes back to skipping.
                            int startCodePrefix = this.pesScratch.readBits(24);
                            int nextState;
                            if (startCodePrefix != 1) {
                                LogUtil.warn("PesReader", "Unexpected start code prefix: " + startCodePrefix);
                                this.remainingPayload = -1;
                                nextState = 0;
                            } else {
                                // Skips the stream id, then reads PES_packet_length,
                                // data_alignment, the PTS and DTS flags, and
                                // PES_header_data_length.
                                this.pesScratch.skipBits(8);
                                int pesPacketLength = this.pesScratch.readBits(16);
                                this.pesScratch.skipBits(5);
                                this.dataAlignment = this.pesScratch.readBit();
                                this.pesScratch.skipBits(2);
                                this.ptsFlag = this.pesScratch.readBit();
                                this.dtsFlag = this.pesScratch.readBit();
                                this.pesScratch.skipBits(6);
                                this.pesHeaderDataLength = this.pesScratch.readBits(8);
                                // A packet length of 0 means the packet is unbounded, so remaining
                                // payload is unknown.
                                if (pesPacketLength == 0) {
                                    this.remainingPayload = -1;
                                } else {
                                    // The length counts the 3 header bytes that follow it plus the
                                    // header data. Example: length 100 with header data length 5
                                    // leaves 100 - 3 - 5 = 92 payload bytes.
                                    pesPacketLength -= 3;
                                    int payloadSize = pesPacketLength - this.pesHeaderDataLength;
                                    this.remainingPayload = payloadSize;
                                    if (payloadSize < 0) {
                                        LogUtil.warn("PesReader", "Found negative packet payload size: " + payloadSize);
                                        this.remainingPayload = -1;
                                    }
                                }

                                nextState = 2;
                            }

                            this.setState(nextState);
                            continue;
                        }
                        continue;
                    case 2:
                        // At most 10 header data bytes are kept, which covers PTS and DTS at 5
                        // bytes each. The second call skips the rest, counting on from the same
                        // bytesRead.
                        int headerBytes = Math.min(10, this.pesHeaderDataLength);
                        if (this.readToTarget(data, this.pesScratch.data, headerBytes) && this.readToTarget(data, null, this.pesHeaderDataLength)) {
                            this.pesScratch.setPosition(0);
                            // -9223372036854775807, which is Long.MIN_VALUE + 1, stays as the time
                            // when the packet has no PTS.
                            long timeUs = -9223372036854775807L;
                            if (this.ptsFlag) {
                                this.pesScratch.skipBits(4);
                                // The 33-bit PTS follows a 4-bit prefix and is split into 3, 15
                                // and 15 bits, each part followed by a marker bit.
                                long pts = ((long) this.pesScratch.readBits(3)) << 30;
                                this.pesScratch.skipBits(1);
                                pts |= ((long) this.pesScratch.readBits(15)) << 15;
                                this.pesScratch.skipBits(1);
                                pts |= (long) this.pesScratch.readBits(15);
                                this.pesScratch.skipBits(1);
                                // A DTS is given to the adjuster only for the first timed packet
                                // after creation or seek, before the PTS is adjusted.
                                if (!this.timestampRead && this.dtsFlag) {
                                    this.pesScratch.skipBits(4);
                                    long dts = ((long) this.pesScratch.readBits(3)) << 30;
                                    this.pesScratch.skipBits(1);
                                    dts |= ((long) this.pesScratch.readBits(15)) << 15;
                                    this.pesScratch.skipBits(1);
                                    dts |= (long) this.pesScratch.readBits(15);
                                    this.pesScratch.skipBits(1);
                                    this.timestampAdjuster.adjust(dts);
                                    this.timestampRead = true;
                                }

                                timeUs = this.timestampAdjuster.adjust(pts);
                            }

                            // Flag 4 tells the stream reader the packet starts on aligned data.
                            flags |= this.dataAlignment ? 4 : 0;
                            this.streamReader.packetStarted(timeUs, flags);
                            this.setState(3);
                            continue;
                        }
                        continue;
                    default:
                        int bytesToRead = dataLimit - dataPosition;
                        int remaining = this.remainingPayload;
                        // Example: 188 bytes available with 100 remaining gives padding 88. The
                        // limit is cut to position + 100, so trailing bytes never reach the stream
                        // reader.
                        int padding = remaining != -1 ? bytesToRead - remaining : 0;

                        if (padding > 0) {
                            bytesToRead -= padding;
                            data.setLimit(data.position + bytesToRead);
                        }

                        this.streamReader.consume(data);
                        remaining = this.remainingPayload;
                        // Only bounded packets count down; reaching zero finishes the packet and
                        // waits for the next header.
                        if (remaining != -1) {
                            remaining -= bytesToRead;
                            this.remainingPayload = remaining;
                            if (remaining == 0) {
                                this.streamReader.packetFinished();
                                this.setState(1);
                            }
                        }
                        continue;
                }
            }

            return;
        }
    }
}
