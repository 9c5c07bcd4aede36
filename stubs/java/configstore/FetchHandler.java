// Stands in for Remote Config fetch handler (Firebase (not served)); only named as a type.
package configstore;

public interface FetchHandler {
}
