/*
 * Per-type operations on messages passed as plain Objects: hashing and equality, parsing from a
 * reader or byte range, merging, writing, sizing, creating instances and freezing them.
 */
package app.ads;

public interface MessageSchema<T> {

    int hashCodeOf(Object instance);

    boolean fieldsEqual(Object instance, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object instance);

    void mergeFrom(Object message, InputReader reader, ParseRegistry extensionRegistry) throws InvalidMessageException;

    void mergeFromBuffer(Object instance, byte[] data, int offset, int limit, BufferParser bufferParser);

    void writeTo(Object message, OutputWriter writer);

    void mergeFields(Object instance, Object message);

    Object newInstance();

    int getSerializedSize(Object message);
}
