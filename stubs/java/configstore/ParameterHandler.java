// Stands in for Remote Config parameter handler (Firebase (not served)); only named as a type.
package configstore;

public interface ParameterHandler {
}
