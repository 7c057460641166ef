package analytics.proto;

import app.ads.Evaluator;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the script interpreter's operator handlers; each handler lists the operators it applies.
 */
public abstract class OperatorHandler {
    /**
     * Lists the operators this handler applies; apply is only meant to be called for these.
     */
    public final List<Operator> supportedOperators = new ArrayList<>();

    public abstract ScriptValue apply(String operator, Evaluator evaluator, List args);

    protected void reportUnsupported(String operator) {
        // Always throws, so nothing after a call to it runs.
        throw new IllegalArgumentException("Command not supported: " + operator);
    }
}
