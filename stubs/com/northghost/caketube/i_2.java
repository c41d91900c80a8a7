// Stand-in for the VPN SDK (not served here): the OpenVPN transports over TCP and UDP.
package com.northghost.caketube;

import com.anchorfree.sdk.g6;

public class i_2 {

    public static g6 a() {
        return new g6("openvpn-tcp");
    }

    public static g6 b() {
        return new g6("openvpn-udp");
    }
}
