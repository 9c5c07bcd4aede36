// Stands in for Remote Config cache client (Firebase (not served)); only named as a type.
package configstore;

public interface ConfigCache {
}
