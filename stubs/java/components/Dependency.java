// Stands in for Firebase (not served): a type a component needs; nothing reads it back.
package components;

public final class Dependency {
    public Dependency(Class<?> type, int kind, int injection) {
    }
}
