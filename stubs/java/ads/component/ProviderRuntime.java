// Stands in for the ad SDK's provider runtime (the SDK isn't served): caching, instance, set and map
// providers, the task runner DispatchRunnable posts through, and the parcel ByteDataParcelCreator
// builds. These do the work the comments in AppComponent, AdsComponent and AdsComponentGraph describe.
package ads.component;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** Computes its source's value on the first get() and hands out that value from then on. */
final class CachingProvider<T> implements ValueProvider<T> {
    /** Marks a value not computed yet, so a null value is cached too. */
    static final Object UNINITIALIZED = new Object();

    private DependencyProvider<T> source;
    private Object value = UNINITIALIZED;

    CachingProvider(DependencyProvider<T> source) {
        this.source = source;
    }

    @Override
    public synchronized T get() {
        if (value == UNINITIALIZED) {
            value = source.get();
            source = null;
        }
        return (T) value;
    }

    /** Wraps once: a provider that is already a CachingProvider is returned as it is. */
    static <T> ValueProvider<T> of(ValueProvider<T> provider) {
        return provider instanceof CachingProvider ? provider : new CachingProvider<>(provider);
    }

    static <T> DependencyProvider<T> wrap(DependencyProvider<T> provider) {
        return provider instanceof CachingProvider ? provider : new CachingProvider<>(provider);
    }
}

final class SingleCachingProvider {
    /** Caches the provider's value, without wrapping a provider that already caches. */
    static <T> ValueProvider<T> of(ValueProvider<T> provider) {
        return CachingProvider.of(provider);
    }
}

/** Hands out one given instance. of rejects null; ofNullable allows it. */
final class InstanceProvider<T> implements ValueProvider<T> {
    private final T instance;

    private InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    static <T> InstanceProvider<T> of(T instance) {
        return new InstanceProvider<>(java.util.Objects.requireNonNull(instance, "InstanceProvider.of takes no null"));
    }

    static <T> InstanceProvider<T> ofNullable(T instance) {
        return new InstanceProvider<>(instance);
    }
}

/**
 * The union of the values of the single-element providers (first list) and of every element of
 * the set-valued providers (second list), singles first, each list in its own order.
 */
class SetFactory<T> implements ValueProvider<Set<T>> {
    private final List<DependencyProvider> singles;
    private final List<DependencyProvider> sets;

    SetFactory(List singles, List sets) {
        this.singles = singles;
        this.sets = sets;
    }

    /** The two ints are the capacities of the single and the set lists. */
    static Collector builder(int singles, int sets) {
        return new Collector(singles, sets);
    }

    @Override
    public Set<T> get() {
        Set all = new LinkedHashSet();
        for (DependencyProvider provider : singles) {
            all.add(provider.get());
        }
        for (DependencyProvider provider : sets) {
            all.addAll((Collection) provider.get());
        }
        return Collections.unmodifiableSet(all);
    }
}

/** The builder of a SetFactory; also names a collected value type. */
final class Collector<T> {
    private final List singles;
    private final List sets;

    Collector(int singles, int sets) {
        this.singles = new ArrayList(singles);
        this.sets = new ArrayList(sets);
    }

    Collector<T> addProvider(DependencyProvider provider) {
        singles.add(provider);
        return this;
    }

    Collector<T> addCollectionProvider(DependencyProvider provider) {
        sets.add(provider);
        return this;
    }

    SetFactory<T> build() {
        return new SetFactory<>(singles, sets);
    }
}

/** Maps each key to its provider's value, in the given map's order. */
class MapFactory<K, V> implements ValueProvider<Map<K, V>> {
    private final Map<K, DependencyProvider<V>> providers;

    MapFactory(LinkedHashMap providers) {
        this.providers = providers;
    }

    static MapFactoryBuilder builder(int size) {
        return new MapFactoryBuilder(size);
    }

    @Override
    public Map<K, V> get() {
        Map<K, V> values = new LinkedHashMap<>(CollectionSizes.capacityFor(providers.size()));
        for (Map.Entry<K, DependencyProvider<V>> entry : providers.entrySet()) {
            values.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(values);
    }
}

final class MapFactoryBuilder {
    private final LinkedHashMap map;

    MapFactoryBuilder(int size) {
        map = new LinkedHashMap(CollectionSizes.capacityFor(size));
    }

    MapFactoryBuilder put(String key, DependencyProvider provider) {
        map.put(key, provider);
        return this;
    }

    MapFactory build() {
        return new MapFactory(map);
    }
}

/** Hands out the map of key to provider itself, without reading the providers. */
final class ProviderMapFactory<K, V> implements ValueProvider<Map<K, DependencyProvider<V>>> {
    private final Map<K, DependencyProvider<V>> map;

    ProviderMapFactory(Map<K, DependencyProvider<V>> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    static ProviderMapFactoryBuilder builder(int size) {
        return new ProviderMapFactoryBuilder(size);
    }

    @Override
    public Map<K, DependencyProvider<V>> get() {
        return map;
    }
}

final class ProviderMapFactoryBuilder {
    private final LinkedHashMap map;

    ProviderMapFactoryBuilder(int size) {
        map = new LinkedHashMap(CollectionSizes.capacityFor(size));
    }

    /** Its one caller passes no key, so entries are keyed by their position: "0", "1", ... */
    ProviderMapFactoryBuilder put(DependencyProvider provider) {
        map.put(String.valueOf(map.size()), provider);
        return this;
    }

    ProviderMapFactory build() {
        return new ProviderMapFactory(map);
    }
}

final class CollectionSizes {
    /** A HashMap capacity that holds n entries without growing at the load factor 0.75. */
    static int capacityFor(int n) {
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1.0f);
    }
}

/** Runs its work in process(); executor is where DispatchRunnable posts it. */
final class TaskRunner {
    final Executor executor;
    private final Runnable work;

    TaskRunner(Executor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }

    void process() {
        work.run();
    }
}

/** The parcel ByteDataParcelCreator reads: field 1 an int, field 2 a byte array. */
final class ByteDataParcel {
    final int type;
    final byte[] data;

    ByteDataParcel(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
