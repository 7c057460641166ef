/*
 * Looks up a registered key template by name in KeyRegistry's shared template map.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

public final class KeyTemplateLookup {

    public static KeyTemplate getKeyTemplate(String name) throws GeneralSecurityException {
        Map registryMap;
        synchronized (KeyRegistry.class) {
            // The unmodifiable view is taken under the KeyRegistry class lock; the get that
            // follows runs outside that lock.
            registryMap = Collections.unmodifiableMap(KeyRegistry.keyTemplates);
        }
        KeyTemplate template = (KeyTemplate) registryMap.get(name);
        // An unknown name throws GeneralSecurityException instead of returning null.
        if (template == null) {
            throw new GeneralSecurityException("cannot find key template: ".concat(name));
        }
        return template;
    }
}
