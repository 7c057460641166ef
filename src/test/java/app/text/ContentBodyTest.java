/*
 * Checks how ContentBody.fromString picks the charset it encodes a string with, taken from the
 * content type. It adds a UTF-8 charset parameter when none is named and drops the type when the
 * named charset is unknown.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import media.ContentType;

import org.junit.Test;

public class ContentBodyTest {

    @Test
    public void fromStringAddsUtf8WhenTypeNamesNoCharset() {
        ContentBody body = ContentBody.fromString(ContentType.parser.parse("text/plain"), "é!");
        assertEquals("text/plain; charset=utf-8", body.contentType().toString());
        // é takes two bytes in UTF-8 and ! takes one, giving 3.
        assertEquals(3, body.contentLength());
    }

    @Test
    public void fromStringEncodesInTheNamedCharset() {
        ContentBody body = ContentBody.fromString(ContentType.parser.parse("text/plain; charset=\"ISO-8859-1\""), "é!");
        assertEquals("text/plain; charset=\"ISO-8859-1\"", body.contentType().toString());
        // ISO-8859-1 encodes each of the two characters in one byte, giving 2, and the quoted
        // parameter is kept as written.
        assertEquals(2, body.contentLength());
    }

    @Test
    public void unknownCharsetGivesUtf8AndNoType() {
        ContentBody body = ContentBody.fromString(ContentType.parser.parse("text/plain; charset=x-none"), "é!");
        // An unsupported charset name falls back to UTF-8 bytes (3) and leaves the body with no
        // content type.
        assertNull(body.contentType());
        assertEquals(3, body.contentLength());
    }
}
