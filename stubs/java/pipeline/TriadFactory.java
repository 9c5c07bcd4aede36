// Stands in for a factory of the ad SDK (not served); see ads.component.StandInFactory.
package pipeline;

public final class TriadFactory extends ads.component.StandInFactory {
    public TriadFactory(Object... inputs) {
    }
}
