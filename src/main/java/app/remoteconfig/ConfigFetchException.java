/*
 * ConfigException for fetch failures; both constructors forward their arguments unchanged.
 */
package app.remoteconfig;

public class ConfigFetchException extends ConfigException {
    public ConfigFetchException(String message) {
        super(message);
    }

    public ConfigFetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
