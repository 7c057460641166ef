package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Process-wide key registry; keyTemplates maps a template name to its template and is guarded by
 * the class lock.
 */
public final class KeyRegistry {
    public static final Logger logger = Logger.getLogger(KeyRegistry.class.getName());
    /**
     * A plain HashMap, so every read and write must hold the KeyRegistry class lock.
     */
    public static final Map<String, KeyTemplate> keyTemplates = new HashMap<>();

    private KeyRegistry() {
    }
}
