package analytics.proto;

/**
 * The null value of the script interpreter.
 */
public final class NullValue implements ScriptValue {
    @Override
    public String stringValue() {
        // Null converts to the string "null", the number 0 and false.
        return "null";
    }

    @Override
    public Double numberValue() {
        return 0.0d;
    }

    @Override
    public Boolean booleanValue() {
        return false;
    }
}
