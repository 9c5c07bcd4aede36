/*
 * One process-wide registry is reached through the volatile instance field, so any thread that
 * reads the field sees the fully built object.
 */
package app.version;

import java.util.Collections;
import java.util.Set;

/**
 * The library versions registered for the whole process, which every user agent adds after its
 * own. LibraryVersionFactory creates the one instance. Nothing in the app registers a version, so
 * the set stays empty.
 */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    /**
     * Collections.emptySet is immutable, so adding through getVersions throws
     * UnsupportedOperationException.
     */
    private final Set<LibraryVersionInfo> versions = Collections.emptySet();

    /** The int carries nothing; LibraryVersionFactory passes 0. */
    public VersionRegistry(int unused) {
    }

    public Set<LibraryVersionInfo> getVersions() {
        return versions;
    }
}
