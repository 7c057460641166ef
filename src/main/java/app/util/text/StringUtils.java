package app.util.text;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * String and URL helpers.
 */
public final class StringUtils {

    /**
     * @param context  context URL we can resolve relative to
     * @param target   target URL to test for
     * @return resolved target
     * @throws MalformedURLException
     */
    public static URL resolveUrl(URL context, String target) throws MalformedURLException {
        // A query-only target keeps the context path. For example, context path "/a/b" and target
        // "?y" give "/a/b?y".
        if (target.startsWith("?")) {

            // Query only: prepend the context URL's path
            target = context.getPath() + target;
        }

        URL base;
        // A dot-relative target against a file without a leading slash is resolved against a
        // rebuilt base with "/" prepended. For example, an empty file becomes "/", so "./x"
        // resolves to "/x".
        if (!target.startsWith(".") || context.getFile().startsWith("/")) {
            base = context;
        } else {
            base = new URL(context.getProtocol(), context.getHost(), context.getPort(), "/" + context.getFile());
        }
        return new URL(base, target);
    }

    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<StringBuilder>() {

        @Override
        public StringBuilder initialValue() {
            // maxBuilderSize is a compile-time constant, so declaring it below this field is
            // harmless.
            return new StringBuilder(StringUtils.maxBuilderSize);
        }

    };
    // memoized holders
    public static final String[] SPACES = {"", " ", "  ", "   ", "    ", "     ", "      ", "       ", "        ",
            "         ", "          ", "           ", "            ", "             ", "              ",
            "               ", "                ", "                 ", "                  ", "                   ",
            "                    "};

    private static final int maxBuilderSize = 8192;

    /**
     * Tests if a code point is whitespace (space, tab, line feed, form feed or carriage return).
     *
     * @param c code point to test
     * @return true if the code point is whitespace
     */
    public static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r';
    }

    /**
     * Tests if a string is null, empty or made only of whitespace.
     * @param string string to test
     */
    public static boolean isBlank(final String string) {
        // Null and empty strings both count as blank.
        if (string == null || string.length() == 0) {
            return true;
        }

        int l = string.length();
        for (int i = 0; i < l; i++) {
            if (!isWhitespace(string.codePointAt(i)))
                return false;
        }
        return true;
    }

    /**
     * sorted must be in ascending natural order. Otherwise the result is undefined.
     */
    public static boolean containsSorted(String key, String[] sorted) {
        return Arrays.binarySearch(sorted, key) >= 0;
    }

    /**
     * Join a collection of strings by a separator
     * @param strings collection of string objects
     * @param sep string to place between strings
     * @return joined string
     */
    public static String join(Collection strings, String sep) {
        return join(strings.iterator(), sep);
    }

    private static  <T> String join(Iterator<T> strings, String sep) {
        if (!strings.hasNext())
            return "";
        // A null first element throws NullPointerException, while later nulls are appended as
        // "null".
        String start = strings.next().toString();
        if (!strings.hasNext()) // only one, avoid builder
            return start;

        StringBuilder sb = new StringBuilder(64).append(start);
        while (strings.hasNext()) {
            sb.append(sep);
            sb.append(strings.next());
        }
        return sb.toString();
    }

    /**
     * Tests if a string is in a list of strings.
     * @param key String to check
     * @param strings String options
     * @return true if in the list, false otherwise
     */
    public static boolean in(String key, String... strings) {
        // A null key never matches, but a null entry in strings throws NullPointerException.
        for (String test : strings) {
            if (test.equals(key))
                return true;
        }
        return false;
    }

    /**
     * Returns this thread's cached StringBuilder, emptied.
     * @return an empty StringBuilder
     */
    public static StringBuilder borrowBuilder() {
        StringBuilder builder = builderCache.get();

        // If there's a big one, replace with a new one
        if (builder.length() > StringUtils.maxBuilderSize) {
            builder = new StringBuilder(StringUtils.maxBuilderSize);
            builderCache.set(builder);

        } else
            // no need for synchronized, because local thread only
            builder.delete(0, builder.length());

        return builder;
    }

}
