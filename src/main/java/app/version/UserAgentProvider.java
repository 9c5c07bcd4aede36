/*
 * It has a single method, so a lambda can supply the string.
 */
package app.version;

/**
 * Hands out the user-agent string.
 */
public interface UserAgentProvider {
    String getUserAgent();
}
