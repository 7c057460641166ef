/*
 * A body over a slice of a byte array. contentLength reports byteCount, writeTo copies that slice
 * into the sink, and contentType and isDuplex answer from fields and constants. Every other
 * override throws AbstractMethodError.
 */
package media;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import app.text.ContentBody;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import stream.BufferedDataSink;

/** A body of byteCount bytes of content from offset; the other content methods are not supported. */
public final class ByteArrayBody extends ContentBody {

    public final byte[] content;
    public final ContentType type;
    public final int byteCount;
    public final int offset;

    /**
     * Note the argument order: the count comes before the offset. For 10 bytes of content,
     * byteCount 4 and offset 2, the body is bytes 2 through 5 and its length is 4. No bounds are
     * checked here.
     */
    public ByteArrayBody(byte[] content, ContentType type, int byteCount, int offset) {
        this.content = content;
        this.type = type;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    @Override
    public ContentType contentType() {
        return type;
    }

    @Override
    public long contentLength() {
        return byteCount;
    }

    @Override
    public void writeTo(BufferedDataSink bufferedSink) {
        try {
            // writeTo declares no checked exceptions, so an IOException from the sink is rethrown
            // as UncheckedIOException, with the original as its cause.
            bufferedSink.write(content, offset, byteCount);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean isDuplex() {
        // Not duplex: the whole body is written in one writeTo call.
        return false;
    }

    @Override
    public View findViewById(int id) {
        throw new AbstractMethodError();
    }

    @Override
    public void setTypeface(Typeface tf, boolean isBold) {
        throw new AbstractMethodError();
    }

    @Override
    public Path createPath(float startX, float startY, float endX, float endY) {
        throw new AbstractMethodError();
    }

    @Override
    public void setFlags(int flags) {
        throw new AbstractMethodError();
    }

    @Override
    public boolean sameItems(List old, List now) {
        throw new AbstractMethodError();
    }

    @Override
    public void addSuppressed(Throwable error, Throwable suppressed) {
        throw new AbstractMethodError();
    }

    @Override
    public void flush() {
        throw new AbstractMethodError();
    }
}
