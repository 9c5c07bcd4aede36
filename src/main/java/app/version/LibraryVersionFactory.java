/*
 * Builds the user-agent provider from every LibraryVersionInfo registered in the container,
 * together with one process-wide VersionRegistry that is created on first use.
 */
package app.version;

import java.util.Set;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory {

    /**
     * Keeps no state, so one shared instance is enough.
     */
    public static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set<LibraryVersionInfo> versions = container.getAll(LibraryVersionInfo.class);
        // lazily creates the shared registry (double-checked)
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // Reading the field again inside the lock stops a second thread that waited on the
                // lock from creating another registry.
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry(0);
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionInfoImpl(versions, registry);
    }

}
