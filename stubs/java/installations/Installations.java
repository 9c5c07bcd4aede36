// Stands in for Firebase installations (Firebase (not served)); only named as a type.
package installations;

public interface Installations {
}
