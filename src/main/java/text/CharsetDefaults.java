/*
 * Exposes the JDK's UTF-8 charset as a shared constant.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetDefaults {

    public static final Charset utf8 = StandardCharsets.UTF_8;
}
