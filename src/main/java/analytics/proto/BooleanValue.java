/*
 * Script value holding a primitive boolean, converted on demand to text and number.
 */
package analytics.proto;

/**
 * A boolean value of the script interpreter.
 */
public final class BooleanValue implements ScriptValue {
    private final boolean value;

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException here.
     */
    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public String stringValue() {
        return String.valueOf(value);
    }

    @Override
    public Double numberValue() {
        return value ? 1.0d : 0.0d;
    }

    @Override
    public Boolean booleanValue() {
        return value;
    }
}
