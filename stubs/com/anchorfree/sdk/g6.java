// Stand-in for the VPN SDK (not served here): a transport the client may use.
package com.anchorfree.sdk;

public class g6 {

    public final String name;

    public g6(String name) {
        this.name = name;
    }
}
