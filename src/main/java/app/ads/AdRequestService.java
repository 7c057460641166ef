package app.ads;

import android.os.IInterface;

/**
 * The ads request service.
 */
public interface AdRequestService extends IInterface {
}
