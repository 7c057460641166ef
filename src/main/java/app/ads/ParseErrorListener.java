package app.ads;

/**
 * Told of the errors met while parsing JSON.
 */
public interface ParseErrorListener {
    /**
     * Each method matches one action class; for example, MissingFieldAction calls onMissingField.
     */
    void onMissingField(String fieldName);

    void onInvalidValue(String description);

    void onTypeMismatch(String expectedType, String description);

    void onMalformedJson(String description);

    void onEmptyInput();

    void onEndOfInput();
}
