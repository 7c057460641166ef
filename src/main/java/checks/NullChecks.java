/*
 * Both methods throw NullPointerException naming the null value: checkResult names the expression
 * that returned it, and checkParameter names an argument declared non-null.
 */
package checks;

/** Null checks of parameters and of call results. */
public class NullChecks {

    public static void checkResult(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
