// Stand-in for the VPN SDK (not served here): the SDK's own transport.
package com.anchorfree.sdk;

public class x4 {

    public static g6 a() {
        return new g6("hydra");
    }
}
