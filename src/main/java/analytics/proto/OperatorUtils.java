package analytics.proto;

import java.util.List;

/**
 * Helpers of the script interpreter's operator handlers.
 */
public final class OperatorUtils {
    private OperatorUtils() {
    }

    /** The operator of the given name; an unknown name is refused. */
    public static Operator parse(String name) {
        try {
            return Operator.valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new IllegalArgumentException("Unsupported operator: " + name);
        }
    }

    public static void checkArgumentCount(String operator, int expected, List args) {
        // The count must match exactly; extra arguments are refused just like missing ones.
        if (args.size() != expected) {
            throw new IllegalArgumentException(operator + " operation requires " + expected + " parameters found " + args.size());
        }
    }

    /** Strict equality (===): values of different types are never equal, and NaN equals nothing. */
    public static boolean identityEquals(ScriptValue left, ScriptValue right) {
        // The class check comes first, so NumberValue 1 and StringValue "1" are never equal.
        if (!left.getClass().equals(right.getClass())) {
            return false;
        }
        if (left instanceof NullValue || left instanceof UndefinedValue) {
            return true;
        }
        if (left instanceof NumberValue) {
            // This is a primitive double comparison: NaN == NaN is false and 0.0 == -0.0 is true.
            return left.numberValue().doubleValue() == right.numberValue().doubleValue();
        }
        if (left instanceof StringValue) {
            return left.stringValue().equals(right.stringValue());
        }
        if (left instanceof BooleanValue) {
            return left.booleanValue().equals(right.booleanValue());
        }
        // Any other value, such as ObjectValue, equals only itself.
        return left == right;
    }
}
