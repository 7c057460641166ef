package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import media.ContentType;

import org.junit.Test;

public class ContentBodyTest {

    @Test
    public void fromStringAddsUtf8WhenTypeNamesNoCharset() {
        ContentBody body = ContentBody.fromString(ContentType.parser.parse("text/plain"), "é!");
        assertEquals("text/plain; charset=utf-8", body.contentType().toString());
        assertEquals(3, body.contentLength());
    }

    @Test
    public void fromStringEncodesInTheNamedCharset() {
        ContentBody body = ContentBody.fromString(ContentType.parser.parse("text/plain; charset=\"ISO-8859-1\""), "é!");
        assertEquals("text/plain; charset=\"ISO-8859-1\"", body.contentType().toString());
        assertEquals(2, body.contentLength());
    }

    @Test
    public void parserRejectsMalformedTypes() {
        assertThrows(IllegalArgumentException.class, () -> ContentType.parser.parse("text"));
        assertThrows(IllegalArgumentException.class, () -> ContentType.parser.parse("text/plain; charset"));
        assertThrows(IllegalArgumentException.class, () -> ContentType.parser.parse("text/plain; charset=a; charset=b"));
    }
}
