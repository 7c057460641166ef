package COMK;

import java.nio.ByteBuffer;

/**
 * Reads a table out of a ByteBuffer through a vtable of short slots; call init before
 * readVtableSlot.
 */
public class BufferTable {

  public ByteBuffer buffer;
  public int tablePos;
  public int vtableStart;
  public int vtableLength;

  /** Makes sure the shared AppUtils instance exists. */
  public BufferTable() {
    if (AppUtils.instance == null) {
      AppUtils.instance = new AppUtils();
    }
  }

  /**
   * Binds this table to 'buffer' at position 'offset' and reads its vtable; a null buffer resets
   * all positions to 0.
   */
  public final void init(final int offset, ByteBuffer buffer) {
    this.buffer = buffer;
    if (buffer != null) {
      tablePos = offset;
      // The int at the table position is subtracted to find the vtable, e.g. position 100 holding
      // 12 puts the vtable at 88.
      vtableStart = tablePos - buffer.getInt(tablePos);
      // The first short of the vtable is its length in bytes, and readVtableSlot checks slot
      // offsets against it.
      vtableLength = buffer.getShort(vtableStart);
    } else {
      tablePos = 0;
      vtableStart = 0;
      vtableLength = 0;
    }
  }

  /**
   * Returns the value stored in a vtable slot.
   *
   * @param vtableSlot position of the slot within the vtable.
   * @return If the slot exists in the vtable for this buffer, the offset stored in the slot is
   *     returned. Otherwise `0`.
   */
  public final int readVtableSlot(final int vtableSlot) {
    // Slots beyond the vtable length read as 0, the same as an absent field, so older tables still
    // parse.
    return (vtableSlot < vtableLength ? buffer.getShort(vtableStart + vtableSlot) : 0);
  }
}
