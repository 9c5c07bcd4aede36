// Stands in for Firebase (not served): the instances a component factory can ask for.
package components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> getAll(Class<T> type);
}
