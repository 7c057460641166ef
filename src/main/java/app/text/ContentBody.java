/*
 * Abstract base for bodies whose members range from content type, length and writing to views,
 * typefaces, paths, flags and list comparison. Subclasses supply those members. The one concrete
 * helper, fromString, turns a string into a byte-array body, choosing its charset from the media
 * type.
 */
package app.text;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import checks.NullChecks;

import java.nio.charset.Charset;
import java.util.List;

import loading.LoaderRegistry;
import media.ByteArrayBody;
import media.ContentType;
import stream.BufferedDataSink;

public abstract class ContentBody {

    /**
     * Static and shared by every ContentBody subclass.
     */
    public static LoaderRegistry.Loader sharedLoader;

    public abstract ContentType contentType();

    public abstract long contentLength();

    public abstract void writeTo(BufferedDataSink bufferedSink);

    public abstract View findViewById(int id);

    public abstract void setTypeface(Typeface tf, boolean isBold);

    public abstract boolean isDuplex();

    public abstract Path createPath(float startX, float startY, float endX, float endY);

    public abstract void setFlags(int flags);

    public abstract boolean sameItems(List old, List now);

    /**
     * Trace: for text/plain with no charset, the text is encoded as UTF-8 and the type becomes
     * "text/plain; charset=utf-8"; if that string fails to parse, the body carries a null media
     * type. A charset already present is kept and used.
     */
    public static final ContentBody fromString(ContentType mediaType, String content) {
        NullChecks.checkParameter(content,"content");
        Charset charset = text.CharsetDefaults.utf8;
        Charset namedCharset = mediaType.charset(null);
        if (namedCharset == null) {
            // No charset given: fall back to UTF-8 and say so in the media type
            NullChecks.checkParameter(mediaType + "; charset=utf-8","$this$toMediaTypeOrNull");
            try {
                mediaType = ContentType.parser.parse(mediaType + "; charset=utf-8");
            } catch (IllegalArgumentException e) {
                mediaType = null;
            }
        } else {
            charset = namedCharset;
        }
        byte[] bytes = content.getBytes(charset);
        NullChecks.checkResult(bytes,"(this as java.lang.String).getBytes(charset)");
        int byteCount = bytes.length;
        // The range checked is the whole array, from 0 to its full length.
        bounds.RangeChecks.checkRange(bytes.length, 0, byteCount);
        return new ByteArrayBody(bytes, mediaType, byteCount, 0);
    }

    public abstract void addSuppressed(Throwable error, Throwable suppressed);

    public abstract void flush();
}
