package components;

/**
 * The container that a component's factory gets its dependencies from.
 */
public interface ComponentContainer {
}
