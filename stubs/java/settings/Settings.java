// Stands in for Remote Config settings (Firebase (not served)); only named as a type.
package settings;

public interface Settings {
}
