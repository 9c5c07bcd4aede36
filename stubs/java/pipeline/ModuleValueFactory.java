// Stands in for a factory of the ad SDK (not served); see ads.component.StandInFactory.
package pipeline;

public final class ModuleValueFactory extends ads.component.StandInFactory {
    public ModuleValueFactory(Object... inputs) {
    }
}
