package analytics.proto;

/**
 * An object value of the script interpreter, compared by reference.
 */
public final class ObjectValue implements ScriptValue {
    @Override
    public String stringValue() {
        return "[object Object]";
    }

    @Override
    public Double numberValue() {
        // An object converts to NaN as a number, yet it is always true.
        return Double.NaN;
    }

    @Override
    public Boolean booleanValue() {
        return true;
    }
}
