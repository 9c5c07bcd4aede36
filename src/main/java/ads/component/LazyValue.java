/*
 * Supplies one value of type T on each get() call.
 */
package ads.component;

public interface LazyValue<T> {
    T get();
}
