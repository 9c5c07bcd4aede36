// Stands in for Firebase (not served): a type a component needs, with its kind and injection as ints.
package components;

public final class Dependency {
    public final Class<?> type;
    public final int kind;
    public final int injection;

    public Dependency(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
