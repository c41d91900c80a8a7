// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// video options and their builder (`b` start muted). Nothing plays here, so they carry nothing.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {

        /**
         * startMuted is ignored here; the SDK keeps it.
         */
        public Builder b(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
