// Stands in for Firebase (not served): a component registered under a type; only its factory is read.
package components;

public final class Component<T> {
    public final ComponentFactory factory;

    Component(ComponentFactory factory) {
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>();
    }

    public static final class Builder<T> {
        public int type;
        public ComponentFactory factory;

        public Builder<T> add(Dependency dependency) {
            // Drops the dependency; Firebase's builder keeps it among the component's
            // dependencies.
            return this;
        }

        public Component<T> build() {
            return new Component<>(factory);
        }
    }
}
