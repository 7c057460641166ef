/*
 * Walks the key set of the params' bundle directly.
 */
package app.analytics;

import java.util.Iterator;

/** Iterates the param names of event params. */
public final class EventParamsIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public EventParamsIterator(EventParams params) {
        this.keys = params.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    /**
     * remove is not overridden, so Iterator's default applies and throws
     * UnsupportedOperationException.
     */
    @Override
    public String next() {
        return keys.next();
    }
}
