package remote;

import android.os.IInterface;

/**
 * An object handed across a binder in wrapped form.
 */
public interface ObjectWrapper extends IInterface {
}
