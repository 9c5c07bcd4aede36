// Stands in for Firebase (not served): creates a component's instance from the container.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
