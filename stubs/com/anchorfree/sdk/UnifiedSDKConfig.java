// Stand-in for the VPN SDK (not served here): the SDK's settings.
package com.anchorfree.sdk;

/**
 * Holds only the idleOnPause flag, which the Builder's b sets.
 */
public class UnifiedSDKConfig {

    public final boolean idleOnPause;

    UnifiedSDKConfig(boolean idleOnPause) {
        this.idleOnPause = idleOnPause;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean idleOnPause;

        public Builder b(boolean idleOnPause) {
            this.idleOnPause = idleOnPause;
            return this;
        }

        public UnifiedSDKConfig a() {
            return new UnifiedSDKConfig(idleOnPause);
        }
    }
}
