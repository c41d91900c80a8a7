// Stand-in for the VPN SDK (not served here): the settings of the VPN's notification.
package com.anchorfree.sdk;

public class NotificationConfig {

    public final String title;

    NotificationConfig(String title) {
        this.title = title;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(title);
        }
    }
}
