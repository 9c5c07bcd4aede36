/*
 * Immutable value holding a library name and a version string, both required to be non-null.
 * Equality and hashing depend only on these two fields, and any other LibraryVersionInfo with the
 * same name and version counts as equal.
 */
package app.version;

import java.util.Objects;

final public class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // A null argument fails at construction with the message "Null libraryName" or "Null
        // version".
        this.libraryName = Objects.requireNonNull(libraryName, "Null libraryName");
        this.version = Objects.requireNonNull(version, "Null version");
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }


    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check uses the LibraryVersionInfo supertype rather than this class, so equality can
        // match other implementations through their getters.
        if (o instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) o;
            return this.libraryName.equals(that.getLibraryName())
                    && this.version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash, using int arithmetic
        // that may overflow and wrap around.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }
}
