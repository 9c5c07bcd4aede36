// Stands in for Firebase (not served): a component factory that always gives the same value. The int picks
// nothing here.
package components;

public final class ConstantFactory implements ComponentFactory {
    private final Object value;

    public ConstantFactory(Object value, int unused) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
