/*
 * Buffers media samples for a reader. Sample bytes go into a SampleDataQueue of allocator-backed
 * nodes. Per-sample time, byte offset, size, flags and crypto data live in parallel ring arrays
 * indexed from firstIndex, and a SpannedData maps absolute sample indices to formats. A writer
 * calls setUpstreamFormat, appends bytes with appendSampleData or readFromExtractor, then calls
 * commitSample to record metadata for the bytes just written. A reader checks isReady and moves
 * relativeReadIndex with advanceTo. discardUpstreamSamples and discardToRead drop samples from the
 * front, and reset clears everything. setFormat switches the downstream format and picks a session
 * when the init data changes.
 */
package app.ads;

import java.io.EOFException;
import java.util.Objects;

import sessions.UnsupportedSessionManager;

public final class SampleQueue implements TrackOutput {

  public final SessionManager sessionManager;
  public final SampleDataQueue sampleDataQueue;
  public final SampleInfo sampleInfo;
  /**
   * Maps the absolute index of the first sample of each format run to a SharedFormat. commitSample
   * adds an entry only when the upstream format differs from the last one.
   */
  public final SpannedData metadataQueue;

  /**
   * Size of every ring array. It starts at 1000 and grows by 1000 whenever length reaches it.
   */
  public int capacity;
  public int[] sourceIds;
  public long[] offsets;
  public long[] timesUs;
  public int[] sampleFlags;
  public int[] sizes;
  public CryptoData[] cryptoData;

  /**
   * Number of queued samples, counted from firstIndex.
   */
  public int length;
  /**
   * Samples discarded since the last reset, so absoluteStartIndex + i is the absolute index of the
   * i-th queued sample.
   */
  public int absoluteStartIndex;
  /**
   * Ring slot of the oldest queued sample, kept in [0, capacity).
   */
  public int firstIndex;
  /**
   * Read position counted from the oldest sample. It equals length when nothing is left to read.
   */
  public int relativeReadIndex;

  /**
   * Long.MIN_VALUE lets the first Math.max take any real timestamp.
   */
  public long largestDiscardedTimestampUs;
  public long largestQueuedTimestampUs;

  public boolean isLastSampleQueued;
  /**
   * While set, commitSample drops samples until one carries flag bit 1.
   */
  public boolean upstreamKeyframeRequired;
  /**
   * Derived from the upstream format. When true, commitSample drops samples earlier than
   * largestReadTimeUs and forces later ones to carry bit 1.
   */
  public boolean upstreamAllSamplesAreSync;
  public boolean upstreamFormatRequired;

  public boolean loggedUnexpectedNonSync;

  public Format downstreamFormat;
  public UpstreamFormatListener listener;

  public Format upstreamFormat;

  public ErrorSession currentDrmSession;
  /**
   * Time targeted by the last successful advanceTo, and Long.MIN_VALUE after a reset.
   */
  public long largestReadTimeUs;


  public SampleQueue(BufferAllocator bufferAllocator, SessionManager sessionManager) {
    this.sessionManager = sessionManager;
    sampleDataQueue = new SampleDataQueue(bufferAllocator);
    sampleInfo = new SampleInfo();
    capacity = 1000;
    sourceIds = new int[capacity];
    offsets = new long[capacity];
    timesUs = new long[capacity];
    sampleFlags = new int[capacity];
    sizes = new int[capacity];
    cryptoData = new CryptoData[capacity];
    largestDiscardedTimestampUs = Long.MIN_VALUE;
    largestQueuedTimestampUs = Long.MIN_VALUE;
    largestReadTimeUs = Long.MIN_VALUE;
    upstreamFormatRequired = true;
    upstreamKeyframeRequired = true;
    metadataQueue = new SpannedData();
  }

  public final void setFormat(Format format, FormatHolder formatHolder) {
    Format previousFormat = this.downstreamFormat;
    InitData previousInitData = previousFormat == null ? null : previousFormat.initData;
    this.downstreamFormat = format;
    InitData initData = format.initData;
    // Only this session manager type is accepted: any other type makes the cast throw, and null
    // makes requireNonNull throw.
    Objects.requireNonNull((UnsupportedSessionManager) sessionManager);
    FormatBuilder formatBuilder = new FormatBuilder(format);
    // The copy handed downstream gets encryption type 1 when init data exists, and 0 otherwise.
    formatBuilder.encryptionType = format.initData != null ? 1 : 0;
    formatHolder.format = new Format(formatBuilder);
    formatHolder.drmSession = currentDrmSession;
    // When a previous format had equal init data, the current session is kept. With no previous
    // format, or with changed init data, a new session is chosen below.
    if (previousFormat != null) {
      if (ObjectUtil.areEqual(previousInitData, initData)) {
        return;
      }
    }
    ErrorSession errorSession = null;
    // The only session built here is an ErrorSession wrapping an unsupported-scheme error. Without
    // init data the session is cleared to null.
    if (format.initData != null) {
      errorSession = new ErrorSession(new SessionError(new UnsupportedSchemeError()), 6);
    }
    this.currentDrmSession = errorSession;
    formatHolder.drmSession = errorSession;
  }

  /**
   * Drops discardCount samples from the front. It returns the byte position where the remaining
   * data starts, or the end of the last dropped sample when none remain.
   */
  public final long discardUpstreamSamples(int discardCount) {
    long previousLargest = this.largestDiscardedTimestampUs;
    long largestTimestamp = Long.MIN_VALUE;
    int entryIndex = 0;
    if (discardCount != 0) {
      // Scan backwards from the last discarded sample up to the nearest keyframe.
      int relativeIndex = getRelativeIndex(discardCount - 1);
      for (int i = 0; i < discardCount; i++) {
        // The scan covers only samples from the last discarded one back to the nearest sample with
        // bit 1, inclusive. For example, discarding samples with times 0 (bit 1), 40 and 20 scans
        // 20, then 40, then 0, and stops with 40.
        largestTimestamp = Math.max(largestTimestamp, timesUs[relativeIndex]);
        if ((sampleFlags[relativeIndex] & 1) != 0) {
          break;
        }
        // Stepping below 0 wraps to the last slot of the ring.
        if (--relativeIndex == -1) {
          relativeIndex = capacity - 1;
        }
      }
    }
    this.largestDiscardedTimestampUs = Math.max(previousLargest, largestTimestamp);
    length -= discardCount;
    // absoluteStartIndex advances by the same count, so the absolute indices of the remaining
    // samples do not change.
    int newStartIndex = absoluteStartIndex += discardCount;
    int newFirstIndex = firstIndex + discardCount;
    firstIndex = newFirstIndex;
    // For example, with capacity 1000, firstIndex 998 and 5 samples discarded, 1003 wraps to 3.
    if (newFirstIndex >= capacity) {
      firstIndex = newFirstIndex - capacity;
    }
    // Discarded samples that were already read shift the read position down, and it stops at 0 if
    // unread samples were discarded too.
    if ((relativeReadIndex -= discardCount) < 0) {
      relativeReadIndex = 0;
    }
    SpannedData queue = this.metadataQueue;
    int nextIndex;
    // Drops leading format entries while the next entry starts at or before the new start index.
    // Because the loop needs at least two entries, at least one entry always remains.
    for (; entryIndex < queue.entries.size() - 1; entryIndex = nextIndex) {
      nextIndex = entryIndex + 1;
      if (newStartIndex < queue.entries.keyAt(nextIndex)) {
        break;
      }
      SessionReference sessionRef = ((SharedFormat) queue.entries.valueAt(entryIndex)).sessionRef;
      int marker = SessionConstants.DEFAULT;
      queue.entries.removeAt(entryIndex);
      int lastIndex = queue.lastIndex;
      // lastIndex is decremented in step with each removal but never goes below 0.
      if (lastIndex > 0) {
        lastIndex--;
        queue.lastIndex = lastIndex;
      }
    }
    // With nothing left, the end of the last discarded sample is returned. That sample sits one
    // slot before the new firstIndex, wrapping to capacity - 1 when firstIndex is 0.
    if (length == 0) {
      int lastRelativeIndex = (firstIndex == 0 ? capacity : firstIndex) - 1;
      return offsets[lastRelativeIndex] + sizes[lastRelativeIndex];
    }
    return offsets[firstIndex];
  }

  @Override
  public final void sampleDataOnly(ByteReader data, int length) {
    appendSampleData(data, length);
  }

  @Override
  public final void appendSampleData(ByteReader data, int length) {
    SampleDataQueue queue = sampleDataQueue;
    queue.getClass();
    // Each pass copies at most the count prepareAppend returns into the write node at the offset
    // for totalBytesWritten. writeNode moves on once that node's endPosition is reached, and the
    // loop runs until all length bytes are copied.
    while (length > 0) {
      int appendLength = queue.prepareAppend(length);
      DataNode node = queue.writeNode;
      data.readBytes(node.allocation.data, node.offsetOf(queue.totalBytesWritten), appendLength);
      length -= appendLength;
      long newTotal = queue.totalBytesWritten + appendLength;
      queue.totalBytesWritten = newTotal;
      DataNode current = queue.writeNode;
      if (newTotal == current.endPosition) {
        queue.writeNode = current.next;
      }
    }
  }

  @Override
  public final void commitSample(long timeUs, int flagBits, int size, int offset, CryptoData sampleCryptoData) {
    // Until a sample with bit 1 arrives, every sample is dropped: its bytes stay in the data
    // queue, but no metadata is recorded for them.
    if (upstreamKeyframeRequired) {
      if ((flagBits & 1) == 0) {
        return;
      } else {
        upstreamKeyframeRequired = false;
      }
    }
    if (upstreamAllSamplesAreSync) {
      // Samples earlier than the last advanceTo target are dropped. Later ones without bit 1 get
      // it set, with a single warning until the upstream format changes.
      if (timeUs >= largestReadTimeUs) {
        if ((flagBits & 1) == 0) {
          if (!loggedUnexpectedNonSync) {
            LogUtil.warn("SampleQueue", "Overriding unexpected non-sync sample for format: ".concat(String.valueOf(upstreamFormat)));
            loggedUnexpectedNonSync = true;
          }
          flagBits |= 1;
        }
      } else {
        return;
      }
    }
    // The sample's bytes end offset bytes before the current write position. For example, with
    // 5000 bytes written, size 300 and offset 100, the sample starts at 4600.
    long samplePosition = (sampleDataQueue.totalBytesWritten - size) - offset;
    synchronized (this) {
      if (this.length > 0) {
        int relativeIndex = getRelativeIndex(length - 1);
        // Samples must not overlap: the previous sample has to end at or before this one starts.
        Checks.checkState(offsets[relativeIndex] + sizes[relativeIndex] <= samplePosition);
      }
      // Follows bit 0x20000000 of the most recently committed sample only.
      this.isLastSampleQueued = (0x20000000 & flagBits) != 0;
      largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs, timeUs);
      int writeIndex = getRelativeIndex(length);
      timesUs[writeIndex] = timeUs;
      offsets[writeIndex] = samplePosition;
      sizes[writeIndex] = size;
      sampleFlags[writeIndex] = flagBits;
      cryptoData[writeIndex] = sampleCryptoData;
      sourceIds[writeIndex] = 0;
      // A format entry starts at this sample's absolute index when there are no entries or the
      // format changed. In that case a null upstreamFormat makes requireNonNull throw.
      if (metadataQueue.entries.size() == 0 || !((SharedFormat) metadataQueue.last()).format.equals(upstreamFormat)) {
        int absoluteIndex = absoluteStartIndex + length;
        Format format = upstreamFormat;
        Objects.requireNonNull(format);
        metadataQueue.append(absoluteIndex, new SharedFormat(format));
      }
      int newLength = length + 1;
      this.length = newLength;
      int oldCapacity = capacity;
      if (newLength == oldCapacity) {
        // Grow the ring buffers, unwrapping them so that they start at index 0.
        int newCapacity = oldCapacity + 1000;
        int[] newSourceIds = new int[newCapacity];
        long[] newOffsets = new long[newCapacity];
        long[] newTimesUs = new long[newCapacity];
        int[] newSampleFlags = new int[newCapacity];
        int[] newSizes = new int[newCapacity];
        CryptoData[] newCryptoData = new CryptoData[newCapacity];
        // The segment from firstIndex to the array end is copied first, then the wrapped part from
        // 0. For example, with capacity 1000 and firstIndex 700, 300 slots are copied and then
        // 700, giving 1000 samples in order in the new arrays.
        int beforeWrap = oldCapacity - this.firstIndex;
        System.arraycopy(offsets, this.firstIndex, newOffsets, 0, beforeWrap);
        System.arraycopy(timesUs, this.firstIndex, newTimesUs, 0, beforeWrap);
        System.arraycopy(sampleFlags, this.firstIndex, newSampleFlags, 0, beforeWrap);
        System.arraycopy(sizes, this.firstIndex, newSizes, 0, beforeWrap);
        System.arraycopy(cryptoData, this.firstIndex, newCryptoData, 0, beforeWrap);
        System.arraycopy(this.sourceIds, this.firstIndex, newSourceIds, 0, beforeWrap);
        int afterWrap = this.firstIndex;
        System.arraycopy(offsets, 0, newOffsets, beforeWrap, afterWrap);
        System.arraycopy(timesUs, 0, newTimesUs, beforeWrap, afterWrap);
        System.arraycopy(sampleFlags, 0, newSampleFlags, beforeWrap, afterWrap);
        System.arraycopy(sizes, 0, newSizes, beforeWrap, afterWrap);
        System.arraycopy(cryptoData, 0, newCryptoData, beforeWrap, afterWrap);
        System.arraycopy(sourceIds, 0, newSourceIds, beforeWrap, afterWrap);
        offsets = newOffsets;
        timesUs = newTimesUs;
        sampleFlags = newSampleFlags;
        sizes = newSizes;
        cryptoData = newCryptoData;
        sourceIds = newSourceIds;
        this.firstIndex = 0;
        capacity = newCapacity;
      }
    }
  }

  @Override
  public final int readData(DataReader input, int length, boolean allowEndOfInput) {
    return readFromExtractor(input, length, allowEndOfInput);
  }

  /**
   * Returns all buffered bytes to the allocator and clears the sample metadata. Passing
   * resetUpstreamFormat also forgets the upstream format, so a new one is required.
   */
  public final void reset(boolean resetUpstreamFormat) {
    SampleDataQueue queue = this.sampleDataQueue;
    DataNode firstNode = queue.firstNode;
    // Allocations are returned only when the head node holds one.
    if (firstNode.allocation != null) {
      // Hand every allocation of the node chain back to the allocator.
      BufferAllocator bufferAllocator = queue.allocator;
      synchronized (bufferAllocator) {
        DataNode node = firstNode;
        // Each node's allocation goes into the next free slot of available, and allocatedCount
        // drops by one. The walk stops at the first node without an allocation.
        while (node != null) {
          Allocation[] available = bufferAllocator.available;
          int index = bufferAllocator.availableCount++;
          Allocation allocation = node.allocation;
          Objects.requireNonNull(allocation);
          available[index] = allocation;
          bufferAllocator.allocatedCount--;
          node = node.next;
          if (node != null && node.allocation != null) {
            continue;
          }
          node = null;
        }
        // Wakes any threads waiting on the allocator's monitor now that allocations are free.
        bufferAllocator.notifyAll();
      }
      // Detaches the chain, so the returned allocations are no longer reachable from the queue.
      firstNode.allocation = null;
      firstNode.next = null;
    }
    DataNode head = queue.firstNode;
    int i = 0;
    Checks.checkArgument(head.allocation == null);
    head.startPosition = 0L;
    // The head node again covers positions [0, ALLOCATION_SIZE), and both the read and write nodes
    // point at it.
    head.endPosition = BufferAllocator.ALLOCATION_SIZE;
    queue.writeNode = queue.readNode = queue.firstNode;
    queue.totalBytesWritten = 0L;
    queue.allocator.reset();

    this.length = i;
    this.absoluteStartIndex = i;
    this.firstIndex = i;
    this.relativeReadIndex = i;
    this.upstreamKeyframeRequired = true;
    this.largestReadTimeUs = Long.MIN_VALUE;
    this.largestDiscardedTimestampUs = Long.MIN_VALUE;
    this.largestQueuedTimestampUs = Long.MIN_VALUE;
    this.isLastSampleQueued = false;
    while (i < metadataQueue.entries.size()) {
      SessionReference drmSession = ((SharedFormat) metadataQueue.entries.valueAt(i)).sessionRef;
      int marker = SessionConstants.DEFAULT;
      i++;
    }
    // Clears every format entry, so the next commit starts a new one.
    metadataQueue.lastIndex = -1;
    metadataQueue.entries.clear();
    if (resetUpstreamFormat) {
      upstreamFormat = null;
      upstreamFormatRequired = true;
    }
  }

  /**
   * With no samples left, the queue is ready when loadingFinished is set, the last sample has been
   * queued, or an upstream format is waiting that differs from the downstream one.
   */
  public final synchronized boolean isReady(boolean loadingFinished) {
    // With an unread sample, the queue is ready if that sample's format differs from the
    // downstream one or no session is set. With a session set, the method falls through to false.
    if (hasNextSample()) {
      // Finds the format of the sample at the read position by its absolute index.
      Format format = ((SharedFormat) metadataQueue.get(absoluteStartIndex + relativeReadIndex)).format;
      // Formats are compared by identity, so an equal but distinct Format object counts as
      // different.
      if (format != this.downstreamFormat) {
        return true;
      }
      int relativeIndex = getRelativeIndex(relativeReadIndex);
      if (currentDrmSession != null) {
        int flags = sampleFlags[relativeIndex];
      } else {
        return true;
      }
    } else {
      if (!loadingFinished && !isLastSampleQueued) {
        Format upstream = upstreamFormat;
        if (upstream == null || upstream == downstreamFormat) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public final boolean hasNextSample() {
    // True while unread samples remain between the read position and length.
    return relativeReadIndex != length;
  }

  /**
   * Rewinds to the first queued sample, even when false is returned. It then moves to the last
   * keyframe at or before timeUs, provided timeUs is not past the largest queued time, unless
   * allowTimeBeyondBuffer allows that.
   */
  public final boolean advanceTo(long timeUs, boolean allowTimeBeyondBuffer) {
    synchronized (this) {
      synchronized (this) {
        this.relativeReadIndex = 0;
        this.sampleDataQueue.readNode = this.sampleDataQueue.firstNode;
      }
      int startIndex = getRelativeIndex(0);
      // For example, with samples at 0, 40, 80 and 120 and bit 1 set at 0 and 80, a timeUs of 100
      // moves the read index to 2, the sample at 80.
      if (hasNextSample() && timeUs >= this.timesUs[startIndex] && (timeUs <= this.largestQueuedTimestampUs || allowTimeBeyondBuffer)) {
        int sampleBefore = findSampleBefore(startIndex, this.length - this.relativeReadIndex, timeUs, true);
        // -1 means no sample with bit 1 lies at or before timeUs, and the read index stays at 0.
        if (sampleBefore == -1) {
          return false;
        }
        this.largestReadTimeUs = timeUs;
        this.relativeReadIndex += sampleBefore;
        return true;
      }
      return false;
    }
  }

  @Override
  public final void setUpstreamFormat(Format format) {
    boolean changed;
    synchronized (this) {
      changed = false;
      // Cleared even when the format equals the current one.
      this.upstreamFormatRequired = false;
      if (!ObjectUtil.areEqual(format, this.upstreamFormat)) {
        // Reuse the queued instance when an equal format is already pending.
        if (this.metadataQueue.entries.size() != 0 && ((SharedFormat) this.metadataQueue.last()).format.equals(format)) {
          format = ((SharedFormat) this.metadataQueue.last()).format;
        }
        this.upstreamFormat = format;
        this.upstreamAllSamplesAreSync = MediaTypes.allSamplesAreSync(format.sampleType, format.codecs);
        // A new format gets its own one-time non-sync warning in commitSample.
        this.loggedUnexpectedNonSync = false;
        changed = true;
      }
    }
    // The listener is notified outside the lock and only after a real change. It must be a
    // PlaybackSource, whose handler then runs formatChangedTask.
    UpstreamFormatListener formatListener = this.listener;
    if (formatListener == null || !changed) {
      return;
    }
    PlaybackSource source = (PlaybackSource) formatListener;
    source.handler.post(source.formatChangedTask);
  }

  /**
   * Throws any Throwable without declaring it, by relying on the erased generic type in the cast.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * Discards every queued sample, read or not, then frees data up to the returned position. With
   * an empty queue, -1 is passed to discardTo.
   */
  public final void discardToRead() {
    long discardPosition;
    synchronized (this) {
      int currentLength = this.length;
      discardPosition = currentLength == 0 ? -1 : discardUpstreamSamples(currentLength);
    }
    this.sampleDataQueue.discardTo(discardPosition);
  }

  @Override
  public final int readFromExtractor(DataReader input, int length, boolean allowEndOfInput) {
    try {
      SampleDataQueue queue = this.sampleDataQueue;
      // Unlike appendSampleData, this reads once into the current node and returns how many bytes
      // arrived, which may be fewer than length.
      int appendLength = queue.prepareAppend(length);
      DataNode node = queue.writeNode;
      int bytesRead = input.read(node.allocation.data, node.offsetOf(queue.totalBytesWritten), appendLength);
      if (bytesRead != -1) {
        long newTotal = queue.totalBytesWritten + bytesRead;
        queue.totalBytesWritten = newTotal;
        DataNode current = queue.writeNode;
        if (newTotal == current.endPosition) {
          queue.writeNode = current.next;
        }
        return bytesRead;
      }
      // A -1 from the input means end of input. It is returned as -1 when allowed, and otherwise
      // raised as an EOFException.
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    } catch (Throwable th) {
      // Any exception, checked or not, is rethrown as it is.
      throw rethrow(th);
    }

  }

  /**
   * Walks up to length samples from a ring slot and returns how many steps in lies the last sample
   * at or before timeUs, restricted to bit 1 when keyframe is set, or -1 if there is none. An
   * exact time match returns at once, and a later time ends the scan, so sample times must be in
   * order.
   */
  public final int findSampleBefore(int relativeStartIndex, int length, long timeUs, boolean keyframe) {
    int sampleCountToTarget = -1;
    for (int i = 0; i < length; i++) {
      long sampleTimeUs = this.timesUs[relativeStartIndex];
      if (sampleTimeUs > timeUs) {
        break;
      }
      if (!keyframe || (this.sampleFlags[relativeStartIndex] & 1) != 0) {
        sampleCountToTarget = i;
        if (sampleTimeUs == timeUs) {
          return sampleCountToTarget;
        }
      }
      relativeStartIndex++;
      if (relativeStartIndex == this.capacity) {
        relativeStartIndex = 0;
      }
    }
    return sampleCountToTarget;
  }

  /**
   * Maps an offset from the oldest sample to a ring slot with a single wrap, so the offset must be
   * below capacity. For example, with firstIndex 900 and capacity 1000, offset 150 maps to 50.
   */
  public final int getRelativeIndex(int offset) {
    int relativeIndex = this.firstIndex + offset;
    return relativeIndex < capacity ? relativeIndex : relativeIndex - capacity;
  }
}
