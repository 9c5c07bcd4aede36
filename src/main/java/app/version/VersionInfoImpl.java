/*
 * Builds a user-agent string from library versions. The versions passed in are joined once, at
 * construction. getUserAgent returns that string and, when the shared registry holds any versions,
 * appends them as they stand at the time of each call.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoImpl implements UserAgentProvider {
    public final String versionString;
    public final VersionRegistry registry;

    public VersionInfoImpl(Set<LibraryVersionInfo> components, VersionRegistry registry) {
        this.versionString = joinVersions(components);
        this.registry = registry;
    }

    /**
     * Joins entries as name/version separated by single spaces, in the set's iteration order; for
     * example {a/1, b/2} gives "a/1 b/2", and an empty set gives "".
     */
    public static String joinVersions(Set<LibraryVersionInfo> versions) {
        StringBuilder fullVersion = new StringBuilder();
        for (Iterator<LibraryVersionInfo> iterator = versions.iterator();
                     iterator.hasNext(); ) {
            LibraryVersionInfo version = iterator.next();
            fullVersion.append(version.getLibraryName()).append('/').append(version.getVersion());
            if (iterator.hasNext()) {
                fullVersion.append(' ');
            }
        }
        return fullVersion.toString();
    }

    @Override
    public String getUserAgent() {
        // Returning early when the registry is empty avoids a trailing space.
        if (registry.getVersions().isEmpty()) {
            return versionString;
        }
        return versionString + " " + joinVersions(registry.getVersions());
    }
}
