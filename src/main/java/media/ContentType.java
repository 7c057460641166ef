/*
 * Parses a media type string and remembers its charset parameter. The parser checks for
 * type/subtype at the start, then walks each semicolon parameter until the text ends. The whole
 * text is kept as mediaType and returned by toString; charset turns the saved name into a Charset,
 * with a fallback.
 */
package media;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A media type such as "text/plain; charset=utf-8", with the charset it names. */
public final class ContentType {

    /**
     * The characters allowed in a type, subtype, parameter name or unquoted value.
     */
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final Pattern typePattern = Pattern.compile(TOKEN + "/" + TOKEN);
    /**
     * Each match starts with a semicolon and optional spaces. The name=value part is optional, so
     * a bare semicolon also matches. A value is either a token (group 2) or a quoted string whose
     * inside is group 3.
     */
    private static final Pattern parameterPattern =
            Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|\"([^\"]*)\"))?");
    public static final Parser parser = new Parser();

    public final String mediaType;
    public final String charsetName;

    ContentType(String mediaType, String charsetName) {
        this.mediaType = mediaType;
        this.charsetName = charsetName;
    }

    /** The named charset, or defaultValue when none is named or it is unknown. */
    public Charset charset(Charset defaultValue) {
        try {
            return charsetName != null ? Charset.forName(charsetName) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }

    public static final class Parser {

        /** Throws IllegalArgumentException when the text is not a media type. */
        public ContentType parse(String text) {
            Matcher typeSubtype = typePattern.matcher(text);
            if (!typeSubtype.lookingAt()) {
                throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
            }
            String charset = null;
            Matcher parameter = parameterPattern.matcher(text);
            // Each match takes at least the semicolon, so the loop always moves forward. For
            // "text/plain; charset=utf-8", the type ends at 10, one parameter match reaches the
            // end, and charset becomes "utf-8".
            for (int start = typeSubtype.end(); start < text.length(); start = parameter.end()) {
                parameter.region(start, text.length());
                if (!parameter.lookingAt()) {
                    throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + text.substring(start) + "\" for: \"" + text + '"');
                }
                if (!"charset".equalsIgnoreCase(parameter.group(1))) {
                    continue;
                }
                String value = parameter.group(2) != null ? parameter.group(2) : parameter.group(3);
                // A repeated charset is accepted when it differs only in case.
                if (charset != null && !value.equalsIgnoreCase(charset)) {
                    throw new IllegalArgumentException("Multiple charsets defined: \"" + charset + "\" and: \"" + value + "\" for: \"" + text + '"');
                }
                charset = value;
            }
            return new ContentType(text, charset);
        }
    }
}
