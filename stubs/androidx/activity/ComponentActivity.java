// Stand-in for androidx.activity's ComponentActivity: a framework Activity that registers for
// activity results (registerForActivityResult) over startActivityForResult.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class ComponentActivity extends Activity implements ActivityResultCaller {
    private final SparseArray<ActivityResultContract> contracts = new SparseArray<>();
    private final SparseArray<ActivityResultCallback> callbacks = new SparseArray<>();

    @Override
    public <I> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<?, ?> contract, ActivityResultCallback<?> callback) {
        // Request codes count up from 0x100 in registration order; androidx's
        // ActivityResultRegistry picks random codes and rejects registration after the activity
        // has started.
        int requestCode = 0x100 + contracts.size();
        contracts.put(requestCode, contract);
        callbacks.put(requestCode, callback);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(((ActivityResultContract) contract).createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultContract contract = contracts.get(requestCode);
        if (contract == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        callbacks.get(requestCode).onActivityResult(contract.parseResult(resultCode, data));
    }
}
