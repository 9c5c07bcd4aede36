// Stands in for the client info of the ad SDK (not served), which AdsComponentGraph takes from
// the pipeline module; only named by ads.component.
package com.google.android.gms.internal.ads;

public interface ClientInfo {
}
