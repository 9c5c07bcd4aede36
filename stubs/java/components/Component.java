// Stands in for Firebase (not served): a component registered under a type, with its kind, dependencies and
// factory.
package components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {
    public final Class<T> type;
    public final int kind;
    public final List<Dependency> dependencies;
    public final ComponentFactory factory;

    Component(Builder<T> builder) {
        type = builder.typeClass;
        kind = builder.type;
        dependencies = new ArrayList<>(builder.dependencies);
        factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        final Class<T> typeClass;
        final List<Dependency> dependencies = new ArrayList<>();
        public int type;
        public ComponentFactory factory;

        Builder(Class<T> typeClass) {
            this.typeClass = typeClass;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            return new Component<>(this);
        }
    }
}
