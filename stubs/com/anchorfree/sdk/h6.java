// Stand-in for the VPN SDK (not served here): the SDK's entry point, as App, MainActivity and the server
// lists call it. It holds the client that App builds and answers the VPN state from it.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import c.a.i.m.b_2;
import c.a.i.m.c_2;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class h6 {

    private static final List<g6> transports = new ArrayList<>();
    private static i6 client;
    private static NotificationConfig notificationConfig;
    private static int logLevel;

    /** Registers the transports the next client is built with. */
    public static void m(List<g6> transportConfigs, c_2 callback) {
        transports.clear();
        transports.addAll(transportConfigs);
        callback.a();
    }

    /** Builds the client; a new one starts IDLE. */
    public static i6 d(ClientInfo clientInfo, UnifiedSDKConfig config) {
        client = new i6(clientInfo, new ArrayList<>(transports));
        return client;
    }

    public static i6 c() {
        return client;
    }

    /** Answers the current VPN state. */
    public static void g(b_2<VPNState> callback) {
        callback.b(client.state);
    }

    public static void l(NotificationConfig config) {
        notificationConfig = config;
    }

    public static void k(int level) {
        logLevel = level;
    }
}
