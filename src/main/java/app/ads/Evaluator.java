package app.ads;

import analytics.proto.ScriptValue;

/**
 * Evaluates a script value (an expression) to its result.
 */
public interface Evaluator {
    /**
     * Both argument and result are script values.
     */
    ScriptValue evaluate(ScriptValue value);
}
