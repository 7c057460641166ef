package analytics.proto;

import java.util.Iterator;

/**
 * A string value of the script interpreter.
 */
public final class StringValue implements ScriptValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    /** The string's indices, "0" to length minus one, as string values. */
    public Iterator keys() {
        return new IndexIterator(this);
    }

    @Override
    public String stringValue() {
        return value;
    }

    /** Blank is 0; text that is not a number is NaN. */
    @Override
    public Double numberValue() {
        // Trimmed first, so " 12 " reads as 12.0 and all-blank text counts as empty.
        String text = value.trim();
        if (text.isEmpty()) {
            return 0.0d;
        }
        try {
            // Double.valueOf also accepts forms such as "1e3", "Infinity" and a trailing d or f.
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean booleanValue() {
        // Any non-empty string is true, even "0" or " ".
        return !value.isEmpty();
    }
}
