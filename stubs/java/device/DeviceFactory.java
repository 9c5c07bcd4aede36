// Stands in for a factory of the ad SDK (not served); see ads.component.StandInFactory.
package device;

public final class DeviceFactory extends ads.component.StandInFactory {
    public DeviceFactory(Object... inputs) {
    }
}
