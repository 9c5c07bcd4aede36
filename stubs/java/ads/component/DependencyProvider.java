// Stands in for the ad SDK's provider interface (the SDK isn't served): get() hands out a value.
package ads.component;

public interface DependencyProvider<T> {
    T get();
}
