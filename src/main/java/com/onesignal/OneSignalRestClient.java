package com.onesignal;

/**
 * The push service's REST client.
 */
public final class OneSignalRestClient {
    /** Handles the response of a request. */
    public abstract static class ResponseHandler {
        /** A successful response. */
        public void onSuccess(String response) {
        }

        /** A failed response. */
        public void onFailure(int status, String response, Throwable error) {
        }
    }
}
