// Stands in for the Firebase app (Firebase (not served)); only named as a type.
package core;

public interface AppInstance {
}
