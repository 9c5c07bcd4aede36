// Stands in for the Play Services task type (Firebase (not served) with it); only named as a type.
package tasks;

public interface PendingValue<T> {
}
