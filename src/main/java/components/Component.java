package components;

import java.util.Set;

/**
 * A component: its name, the interfaces it provides, what it depends on, and the factory that
 * makes it.
 */
public final class Component<T> {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory<T> factory;
    public final Set publishedEvents;

    /**
     * The sets are stored as given, without copying. The instantiation and type codes are not
     * checked.
     */
    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
                     ComponentFactory<T> factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
