// Stand-in for androidx.activity's ActivityResultCaller (obfuscated name kept): aUM registers for
// an activity result.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public interface AuN_2 {
    <I> aUM_2<I> aUM(ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback);
}
