/*
 * Registers an activity-result launcher for a ResultContract and stores a callback slot next to
 * it; the holder itself is passed to the ResultForwarder.
 */
package app.android;

import contract.ResultContract;
import results.ResultForwarder;

public final class ActivityResultHolder<Input, Result> {

    public final androidx.activity.result.ActivityResultLauncher<Input> launcher;
    public ResultCallback<Result> callback;

    public ActivityResultHolder(final androidx.activity.result.ActivityResultCaller registry, final ResultContract contract) {
        this.callback = null;
        // androidx rejects this registration once the caller has reached STARTED, so the holder
        // must be built early.
        this.launcher = registry.registerForActivityResult(contract, new ResultForwarder(this));
    }


    public interface ResultCallback<O> {
        void onResult(O result);
    }
}
