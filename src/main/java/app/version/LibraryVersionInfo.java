/*
 * Subclasses supply both strings; nothing here checks or caches them.
 */
package app.version;

/**
 * A library's name and version, as joined into the user agent.
 */
public abstract class LibraryVersionInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
