package components;

/**
 * Makes a component's instance from its container.
 */
public interface ComponentFactory<T> {
    /**
     * Called with the container that supplies the component's dependencies.
     */
    T create(ComponentContainer container);
}
