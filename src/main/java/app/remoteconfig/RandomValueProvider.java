/*
 * ValueProvider shared through the single INSTANCE field; get returns null on every call.
 */
package app.remoteconfig;

import provider.ValueProvider;

import java.util.Random;

/**
 * Provider that always yields null.
 */
public final class RandomValueProvider implements ValueProvider {
    public static final RandomValueProvider INSTANCE = new RandomValueProvider();

    @Override
    public final Object get() {
        Random random = RandomHolder.random;
        return null;
    }
}
