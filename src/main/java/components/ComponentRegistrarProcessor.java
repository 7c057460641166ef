package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Processes the components of a registrar before they are registered.
 */
public interface ComponentRegistrarProcessor {
    /**
     * Returns the registrar's components, possibly changed, to be registered in their place.
     */
    List<Component<?>> wrapComponents(ComponentRegistrar registrar);
}
