/*
 * Wraps a double for the interpreter, turning a null into NaN, and converts it to text, number and
 * truth value by JavaScript rules.
 */
package analytics.proto;

/**
 * A number value of the script interpreter.
 */
public final class NumberValue implements ScriptValue {
    private final Double value;

    public NumberValue(Double value) {
        this.value = value == null ? Double.NaN : value;
    }

    /** Whole numbers print without a fraction, as in JavaScript. */
    @Override
    public String stringValue() {
        double number = value;
        if (Double.isNaN(number)) {
            return "NaN";
        }
        if (Double.isInfinite(number)) {
            return number > 0 ? "Infinity" : "-Infinity";
        }
        // For example 3.0 prints "3", while 2.5, and 1e15 at the bound, go through String.valueOf.
        if (number == Math.rint(number) && Math.abs(number) < 1e15) {
            return String.valueOf((long) number);
        }
        return String.valueOf(number);
    }

    @Override
    public Double numberValue() {
        return value;
    }

    @Override
    public Boolean booleanValue() {
        // NaN and both zeros are false; every other number is true.
        return !Double.isNaN(value) && value != 0.0d;
    }
}
