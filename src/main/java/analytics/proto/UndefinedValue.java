package analytics.proto;

/**
 * The undefined value of the script interpreter.
 */
public final class UndefinedValue implements ScriptValue {
    @Override
    public String stringValue() {
        return "undefined";
    }

    @Override
    public Double numberValue() {
        // NaN, so arithmetic on undefined yields NaN.
        return Double.NaN;
    }

    @Override
    public Boolean booleanValue() {
        // Undefined is always false.
        return false;
    }
}
