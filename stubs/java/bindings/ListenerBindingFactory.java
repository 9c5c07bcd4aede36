// Stands in for a factory of the ad SDK (not served); see ads.component.StandInFactory.
package bindings;

public final class ListenerBindingFactory extends ads.component.StandInFactory {
    public ListenerBindingFactory(Object... inputs) {
    }
}
