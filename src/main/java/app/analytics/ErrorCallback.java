/*
 * Receives a result's key, status, error, body bytes and headers.
 */
package app.analytics;

import java.util.Map;

public interface ErrorCallback {
  void onResult(String key, int status, Throwable error, byte[] data, Map headers);
}
