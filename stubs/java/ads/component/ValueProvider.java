// Stands in for the ad SDK's provider interface under the name AppComponent uses; it is the same
// hierarchy as DependencyProvider, so AppComponent's providers can be handed on as those.
package ads.component;

public interface ValueProvider<T> extends DependencyProvider<T> {
}
