/*
 * Creates a LibraryVersion for a fixed library name when the component container asks for one. The
 * Context is fetched from the container and passed to the extractor to compute the version. If the
 * extractor returns null, the LibraryVersion constructor throws a NullPointerException with the
 * message "Null version".
 */
package app.version;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

/** Creates a {@link LibraryVersion} whose version is read from a {@link Context}. */
public final class ContextVersionFactory implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;

    public ContextVersionFactory(
            String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // A Context is available here because the component built in LibraryVersionComponents
        // declares Context as a dependency.
        Context context = (Context) container.get(Context.class);
        return new LibraryVersion(libraryName, extractor.extractVersion(context));
    }
}
