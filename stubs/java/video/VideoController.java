// Stands in for the video controller of the ad SDK (not served); only its Callbacks type is named.
package video;

public final class VideoController {
    public interface Callbacks {
    }
}
