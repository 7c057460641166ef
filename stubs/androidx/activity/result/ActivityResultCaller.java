// Stand-in for androidx.activity's ActivityResultCaller: registerForActivityResult registers for an
// activity result.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public interface ActivityResultCaller {
    <I> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback);
}
