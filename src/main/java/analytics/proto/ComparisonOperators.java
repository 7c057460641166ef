/*
 * Evaluates binary comparison operators on script values. apply checks for two arguments,
 * evaluates both, picks a comparison by the operator's ordinal and returns the shared TRUE or
 * FALSE value. Object operands are first turned into their string form, and equalTo coerces mixed
 * types, turning booleans and strings into numbers, before comparing.
 */
package analytics.proto;

import app.ads.Evaluator;

import java.util.List;

/**
 * Defines a set of comparison operators.
 */
public final class ComparisonOperators extends OperatorHandler {
    
    /**
     * Registers the eight operators this handler accepts.
     */
    public ComparisonOperators () {
        supportedOperators.add(Operator.EQUALS);
        this.supportedOperators.add(Operator.GREATER_THAN);
        this.supportedOperators.add(Operator.GREATER_THAN_EQUALS);
        this.supportedOperators.add(Operator.IDENTITY_EQUALS);
        this.supportedOperators.add(Operator.IDENTITY_NOT_EQUALS);
        this.supportedOperators.add(Operator.LESS_THAN);
        this.supportedOperators.add(Operator.LESS_THAN_EQUALS);
        this.supportedOperators.add(Operator.NOT_EQUALS);
    }

    public static boolean lessThan(ScriptValue left, ScriptValue right) {
        // Objects compare by their string form, so two objects are ordered lexicographically.
        ScriptValue leftValue = left instanceof ObjectValue ? new StringValue(left.stringValue()) : left;
        ScriptValue rightValue = right instanceof ObjectValue ? new StringValue(right.stringValue()) : right;

        if ((leftValue instanceof StringValue) && (rightValue instanceof StringValue)) {
            // Lexicographic, not numeric: "10" < "9" is true because '1' sorts before '9'.
            return leftValue.stringValue().compareTo(rightValue.stringValue()) < 0;
        }

        double leftNumber = leftValue.numberValue();
        double rightNumber = rightValue.numberValue();

        // NaN on either side makes every ordering false.
        if (!Double.isNaN(leftNumber) && !Double.isNaN(rightNumber)) {
            // Two zeros, including -0.0, return false; Double.compare alone would rank -0.0 below
            // 0.0 and report true.
            if (leftNumber != 0.0d || rightNumber != 0.0d) {
                if (leftNumber != 0.0d || rightNumber != 0.0d) {
                    return Double.compare(leftNumber, rightNumber) < 0;
                }
            }
        }

        return false;
    }

    public static boolean equalTo(ScriptValue left, ScriptValue right) {
        if (left.getClass().equals(right.getClass())) {
            if ((left instanceof NullValue) || (left instanceof UndefinedValue)) {
                return true;
            }
            if (left instanceof NumberValue) {
                return !Double.isNaN(left.numberValue().doubleValue()) && !Double.isNaN(right.numberValue().doubleValue()) && left.numberValue().doubleValue() == right.numberValue().doubleValue();
            }
            if (left instanceof StringValue) {
                return left.stringValue().equals(right.stringValue());
            }
            if (left instanceof BooleanValue) {
                return left.booleanValue().equals(right.booleanValue());
            }
            // Any other same-class pair, such as two objects, matches only when both are the same
            // instance.
            return left == right;
        } else if (((left instanceof NullValue) || (left instanceof UndefinedValue)) && ((right instanceof NullValue) || (right instanceof UndefinedValue))) {
            return true;
        } else {
            // A number against a string compares the string's numberValue against the number.
            if ((left instanceof NumberValue) && (right instanceof StringValue)) {
                return equalTo(left, new NumberValue(right.numberValue()));
            }
            if ((left instanceof StringValue) && (right instanceof NumberValue)) {
                return equalTo(new NumberValue(left.numberValue()), right);
            }
            // A boolean on either side is replaced by its numberValue and compared again, so it
            // then meets the number rules.
            if (left instanceof BooleanValue) {
                return equalTo(new NumberValue(left.numberValue()), right);
            }
            if (right instanceof BooleanValue) {
                return equalTo(left, new NumberValue(right.numberValue()));
            }
            // A string or number against an object compares with the object's string form.
            if (((left instanceof StringValue) || (left instanceof NumberValue)) && (right instanceof ObjectValue)) {
                return equalTo(left, new StringValue(right.stringValue()));
            } else if (!(left instanceof ObjectValue) || ((!(right instanceof StringValue) && !(right instanceof NumberValue)))) {
                return false;
            } else {
                return equalTo(new StringValue(left.stringValue()), right);
            }
        }
    }

    /**
     * Unless both are strings, NaN on either side gives false, because negating lessThan alone
     * would turn its NaN false into true: greaterOrEqual(NaN, 1) is false here, while !lessThan(1,
     * NaN) would be true.
     */
    public static boolean greaterOrEqual(ScriptValue left, ScriptValue right) {
        ScriptValue leftValue = left instanceof ObjectValue ? new StringValue(left.stringValue()) : left;
        ScriptValue rightValue = right instanceof ObjectValue ? new StringValue(right.stringValue()) : right;

        if ((!(leftValue instanceof StringValue) || !(rightValue instanceof StringValue)) && (Double.isNaN(leftValue.numberValue().doubleValue()) || Double.isNaN(rightValue.numberValue().doubleValue()))) {
            return false;
        }
        return !lessThan(rightValue, leftValue);
    }

    public final ScriptValue apply(String operator, Evaluator evaluator, List list) {
        // Checks for exactly two arguments before list.get(0) and list.get(1) are read.
        OperatorUtils.checkArgumentCount(OperatorUtils.parse(operator).name(), 2, list);
        ScriptValue left = evaluator.evaluate((ScriptValue) list.get(0));
        ScriptValue right = evaluator.evaluate((ScriptValue) list.get(1));
        boolean lessThan;
        int ordinal = OperatorUtils.parse(operator).ordinal();
        if (ordinal == 23) {
            lessThan = equalTo(left, right);
        } else if (ordinal == 48) {
            lessThan = !equalTo(left, right);
        } else if (ordinal == 42) {
            lessThan = lessThan(left, right);
        } else if (ordinal != 43) {
            // Ordinal 37 swaps the operands, testing right < left; 38 likewise tests
            // greaterOrEqual(right, left); 39 and 40 use identity equality and its negation.
            switch (ordinal) {
                case 37:
                    lessThan = lessThan(right, left);
                    break;
                case 38:
                    lessThan = greaterOrEqual(right, left);
                    break;
                case 39:
                    lessThan = OperatorUtils.identityEquals(left, right);
                    break;
                case 40:
                    lessThan = !OperatorUtils.identityEquals(left, right);
                    break;
                default:
                    reportUnsupported(operator);
                    // throw null keeps lessThan definitely assigned; if reached it raises
                    // NullPointerException.
                    throw null;
            }
        } else {
            lessThan = greaterOrEqual(left, right);
        }
        return lessThan ? ScriptValue.TRUE : ScriptValue.FALSE;
    }
}
