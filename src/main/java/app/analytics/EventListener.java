/*
 * Callback that receives an analytics string together with its parameter bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface EventListener
{
    void onEvent(String analyticsString, Bundle bundle);
}
