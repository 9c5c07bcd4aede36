// Stands in for the provider interface of Firebase (not served): get() hands out a value.
package provider;

public interface ValueProvider {
    Object get();
}
