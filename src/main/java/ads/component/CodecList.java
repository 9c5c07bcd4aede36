/*
 * Queries a set of media codecs: count, info by index, feature support and secure-decoder
 * handling.
 */
package ads.component;

import android.media.MediaCodecInfo;

public interface CodecList {
    boolean isFeatureSupported(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();

    MediaCodecInfo getCodecInfoAt(int index);

    int getCodecCount();
}
