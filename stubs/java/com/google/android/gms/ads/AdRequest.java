/* Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever filled. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
