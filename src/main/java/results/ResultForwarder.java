package results;

import androidx.activity.result.ActivityResultCallback;

import app.android.ActivityResultHolder;

/**
 * Hands an activity result to the callback its holder has at that time, if any.
 */
public final class ResultForwarder implements ActivityResultCallback<Object> {
    public final ActivityResultHolder holder;

    public ResultForwarder(ActivityResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onActivityResult(Object result) {
        // Read at delivery time, so a callback set after registration still gets the result. With
        // no callback set, the result is dropped.
        ActivityResultHolder.ResultCallback callback = holder.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
