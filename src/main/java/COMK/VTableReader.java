package COMK;

public final class VTableReader extends BufferTable {
  /**
   * Follows the offset stored in vtable slot 6 and reads the length of the vector it points to.
   *
   * @return 0 if the field is not present, otherwise the read length.
   */
  public final int readVectorLength() {
    final int offset = readVtableSlot(6);
    if (offset == 0) return 0;
    // The slot holds an offset relative to the table start; the int found there is a further
    // relative offset to the value.
    final int indirectOffset = offset + tablePos;
    final int vectorOffset = indirectOffset + buffer.getInt(indirectOffset);
    return buffer.getInt(vectorOffset);
  }
}
