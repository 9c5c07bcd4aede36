// Stands in for a type of the ad SDK (not served); only named by ads.component.
package com.google.android.gms.internal.ads;

public interface h_2 {
}
