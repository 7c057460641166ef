package analytics.proto;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide caches of the settings provider's values, guarded by this class's lock. A change
 * in the provider sets {@link #invalidated}; the next read clears the caches.
 */
public final class SettingsCache {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    /**
     * The next read clears every cache below before trusting them.
     */
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    /**
     * Empty array: no prefixes.
     */
    public static final String[] prefixes = new String[0];
    /**
     * Not final and unset at start, so it is null until first filled, unlike the typed caches
     * below.
     */
    public static HashMap stringCache;
    public static Object cacheVersion;
    /**
     * Plain HashMaps: every access must hold this class's lock.
     */
    public static final HashMap booleanCache = new HashMap();
    public static final HashMap intCache = new HashMap();
    public static final HashMap longCache = new HashMap();
    public static final HashMap floatCache = new HashMap();

    private SettingsCache() {
    }
}
