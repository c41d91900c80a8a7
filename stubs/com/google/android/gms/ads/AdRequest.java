// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// an ad request and its builder. There is no ad network, so it carries nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        /**
         * Extras are dropped here; the SDK passes them on.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
