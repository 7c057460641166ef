package analytics.proto;

/**
 * A value of the measurement script interpreter, with the JavaScript-like conversions to string,
 * number and boolean.
 */
public interface ScriptValue {
    /**
     * These are shared constants. identityEquals compares booleans by value, so any other
     * BooleanValue that holds true equals TRUE.
     */
    ScriptValue TRUE = new BooleanValue(Boolean.TRUE);
    ScriptValue FALSE = new BooleanValue(Boolean.FALSE);

    String stringValue();

    Double numberValue();

    Boolean booleanValue();
}
