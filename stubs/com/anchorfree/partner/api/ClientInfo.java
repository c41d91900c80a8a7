// Stand-in for the VPN SDK (not served here): the partner client's identity (backend address and carrier).
package com.anchorfree.partner.api;

public class ClientInfo {

    public final String baseUrl;
    public final String carrierId;

    ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String baseUrl;
        private String carrierId;

        public Builder c(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder e(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo d() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
