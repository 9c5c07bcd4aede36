/*
 * ConfigException whose constructor forwards only the message to its superclass.
 */
package app.remoteconfig;

public class ConfigStatusException extends ConfigException {
    public ConfigStatusException(int code, String message) {
        super(message);
    }
}
