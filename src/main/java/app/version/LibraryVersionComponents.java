package app.version;

import android.content.Context;

import components.Component;
import components.ConstantFactory;
import components.Dependency;

public class LibraryVersionComponents {

    /**
     * Creates a {@link Component} that provides a {@link LibraryVersion} with the given
     * {@code libraryName} and {@code version}.
     */
    public static Component<?> libraryComponent(String libraryName, String version) {
        // The version is fixed now, so a null name or version throws here, before any component is
        // built.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        // Both builders register under LibraryVersionInfo, which is the type LibraryVersionFactory
        // collects with getAll.
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion, 0);
        return builder.build();
    }

    /**
     * Creates a {@link Component} that provides a {@link LibraryVersion} with the given
     * {@code libraryName} and a version determined by the given {@link VersionExtractor}.
     */
    public static Component<?> libraryComponentWithContext(
            String libraryName, VersionExtractor<Context> versionExtractor) {
        // The version is read only when the factory runs, so extractor failures surface at
        // creation time, not here.
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new ContextVersionFactory(libraryName, versionExtractor);
        return builder.build();
    }

    /**
     * Provides the version for any given type.
     */
    public interface VersionExtractor<T> {
        String extractVersion(T t);
    }

}
