/*
 * Tests ComparisonOperators against script-style comparison rules. Loose equality converts
 * operands before comparing, and identity equality does not. Ordering compares two strings
 * lexically but mixed operands as numbers. Unknown operators or a wrong argument count raise
 * IllegalArgumentException.
 */
package analytics.proto;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class ComparisonOperatorsTest {
    private final ComparisonOperators operators = new ComparisonOperators();

    /**
     * Passes the identity function as the evaluator, so operands are compared exactly as given.
     */
    private ScriptValue apply(String operator, ScriptValue left, ScriptValue right) {
        return operators.apply(operator, value -> value, List.of(left, right));
    }

    private static ScriptValue str(String value) {
        return new StringValue(value);
    }

    private static ScriptValue num(double value) {
        return new NumberValue(value);
    }

    @Test
    public void equalityCoercesButIdentityDoesNot() {
        assertSame(ScriptValue.TRUE, apply("EQUALS", str("5"), num(5)));
        assertSame(ScriptValue.TRUE, apply("EQUALS", ScriptValue.TRUE, num(1)));
        assertSame(ScriptValue.TRUE, apply("EQUALS", new NullValue(), new UndefinedValue()));
        // NaN is not equal to itself, even under loose equality.
        assertSame(ScriptValue.FALSE, apply("EQUALS", num(Double.NaN), num(Double.NaN)));
        // Two distinct objects are unequal even when both are empty, so NOT_EQUALS holds.
        assertSame(ScriptValue.TRUE, apply("NOT_EQUALS", new ObjectValue(), new ObjectValue()));
        assertSame(ScriptValue.FALSE, apply("IDENTITY_EQUALS", str("5"), num(5)));
        assertSame(ScriptValue.TRUE, apply("IDENTITY_NOT_EQUALS", str("5"), num(5)));
    }

    @Test
    public void orderingComparesStringsLexicallyAndMixedValuesAsNumbers() {
        // As strings, "10" sorts before "9" because '1' < '9'. Once one side is a number, "10"
        // becomes 10 and the result flips.
        assertSame(ScriptValue.TRUE, apply("LESS_THAN", str("10"), str("9")));
        assertSame(ScriptValue.FALSE, apply("LESS_THAN", str("10"), num(9)));
        assertSame(ScriptValue.TRUE, apply("GREATER_THAN", str("10"), num(9)));
        // -0.0 and 0.0 are numerically equal, so <= holds.
        assertSame(ScriptValue.TRUE, apply("LESS_THAN_EQUALS", num(-0.0), num(0.0)));
        assertSame(ScriptValue.TRUE, apply("GREATER_THAN_EQUALS", num(3), ScriptValue.TRUE));
        // A non-numeric string does not order against a number, so >= comes out false.
        assertSame(ScriptValue.FALSE, apply("GREATER_THAN_EQUALS", str("x"), num(1)));
    }

    @Test
    public void unsupportedOperatorOrArgumentCountIsReported() {
        assertThrows(IllegalArgumentException.class, () -> apply("ADD", num(1), num(2)));
        // Operators are matched by names such as EQUALS, not by symbols.
        assertThrows(IllegalArgumentException.class, () -> apply("==", num(1), num(2)));
        assertThrows(IllegalArgumentException.class, () -> operators.apply("EQUALS", value -> value, List.of(num(1))));
    }
}
