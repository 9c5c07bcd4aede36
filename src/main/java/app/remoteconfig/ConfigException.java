package app.remoteconfig;

import core.TextBase;

public class ConfigException extends TextBase {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
