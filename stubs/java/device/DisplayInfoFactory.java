// Stands in for a factory of the ad SDK (not served); see ads.component.StandInFactory.
package device;

public final class DisplayInfoFactory extends ads.component.StandInFactory {
    public static final DisplayInfoFactory INSTANCE = new DisplayInfoFactory();
}
