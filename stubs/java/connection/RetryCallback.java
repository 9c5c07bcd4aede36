// Stands in for the Realtime Database retry callback (Firebase (not served)); only named as a type.
package connection;

public interface RetryCallback {
}
