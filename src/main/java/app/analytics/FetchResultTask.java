/*
 * Holds a finished fetch's status, error, body and headers so they can be delivered later as a
 * Runnable.
 */
package app.analytics;

import java.util.List;
import java.util.Map;

/**
 * Hands a fetch's outcome to its callback, with the fetch's key.
 */
public final class FetchResultTask implements Runnable {
    public final HttpFetcher fetcher;
    public final int status;
    public final Exception error;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public FetchResultTask(HttpFetcher fetcher, int status, Exception error, byte[] body, Map<String, List<String>> headers) {
        this.fetcher = fetcher;
        this.status = status;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // The callback and key are read from the fetcher when run executes, not at construction,
        // and the other values pass through unchanged.
        fetcher.callback.onResult(fetcher.key, status, error, body, headers);
    }
}
