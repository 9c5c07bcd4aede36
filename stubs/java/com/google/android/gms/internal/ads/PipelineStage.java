// Stands in for the ad pipeline stages of the ad SDK (not served), the keys of the stage maps.
package com.google.android.gms.internal.ads;

public enum PipelineStage {
    SIGNALS, RENDERER
}
