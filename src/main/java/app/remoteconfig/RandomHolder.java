/*
 * One Random shared by the whole process, created when the class loads.
 */
package app.remoteconfig;

import java.util.Random;

/**
 * Holds the Random that RandomValueProvider reads.
 */
public final class RandomHolder {
    public static final Random random = new Random();
}
