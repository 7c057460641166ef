package app.ads;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * Waits for a result from each of its keys; callback runs once the last key is in. status is -1
 * until the first delivery.
 */
public final class CompositeLoader {
    /**
     * keys keeps the given order and any duplicates; pendingKeys keeps neither.
     */
    public final Object[] keys;
    public final Collection pendingKeys;
    public final Object payload;
    public final CompletionCallback callback;
    public LoadFailure failure;
    public int status = -1;
    public ResultTable result;

    public interface CompletionCallback {
        void onComplete(ResultTable result);
    }

    public CompositeLoader(Object[] keys, Object payload, CompletionCallback callback) {
        this.keys = keys;
        // Being a set, a key listed twice needs only one result.
        this.pendingKeys = new HashSet<>(Arrays.asList(keys));
        this.payload = payload;
        this.callback = callback;
    }
}
