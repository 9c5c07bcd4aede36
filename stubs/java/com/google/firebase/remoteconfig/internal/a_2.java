// Stands in for a Remote Config internal client (Firebase (not served)); only named as a type.
package com.google.firebase.remoteconfig.internal;

public interface a_2 {
}
