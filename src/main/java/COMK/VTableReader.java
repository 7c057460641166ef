package COMK;

public final class VTableReader extends BufferTable {
  /**
   * Follows the offset stored in vtable slot 6 and reads the int it points to.
   *
   * @return 0 if the field is not present, otherwise the read int.
   */
  public final int readIntField() {
    final int offset = readVtableSlot(6);
    if (offset == 0) return 0;
    // The slot holds an offset relative to the table start; the int found there is a further
    // relative offset to the value.
    final int indirectOffset = offset + tablePos;
    final int intOffset = indirectOffset + buffer.getInt(indirectOffset);
    return buffer.getInt(intOffset);
  }
}
