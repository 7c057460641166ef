package remote;

import android.os.IInterface;

/**
 * An object handed across a binder in wrapped form.
 */
public interface IObjectWrapper extends IInterface {
}
