// Stands in for the ad SDK's generated factories (the SDK isn't served): they take any inputs, read
// none of them, and each get() yields a new SdkObject, so no ad is ever filled.
package ads.component;

public class StandInFactory implements ValueProvider {
    public StandInFactory(Object... inputs) {
    }

    @Override
    public Object get() {
        return new SdkObject();
    }
}
