// Stands in for Remote Config's ConfigMetadataClient (Firebase (not served)); only named as a type.
package com.google.firebase.remoteconfig.internal;

public interface ConfigMetadataClient {
}
