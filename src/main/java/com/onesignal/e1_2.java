package com.onesignal;

/**
 * The push service's REST client.
 */
public final class e1_2 {
    /** Handles the response of a request. */
    public abstract static class aUM_2 {
        /** A successful response. */
        public void Aux(String response) {
        }

        /** A failed response. */
        public void aux(int status, String response, Throwable error) {
        }
    }
}
