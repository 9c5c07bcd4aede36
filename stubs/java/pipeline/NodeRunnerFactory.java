// Stands in for a factory of the ad SDK (not served); see ads.component.StandInFactory.
package pipeline;

public final class NodeRunnerFactory extends ads.component.StandInFactory {
    public NodeRunnerFactory(Object... inputs) {
    }
}
