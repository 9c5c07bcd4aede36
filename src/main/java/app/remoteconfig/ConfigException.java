/*
 * Config error type; both constructors forward the message, and the cause when one is given, to
 * TextBase.
 */
package app.remoteconfig;

import app.base.TextBase;

public class ConfigException extends TextBase {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
