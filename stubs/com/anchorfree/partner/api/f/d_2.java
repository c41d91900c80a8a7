// Stand-in for the VPN SDK (not served here): a country the backend lists: its code and server count.
package com.anchorfree.partner.api.f;

public class d_2 {

    private final String country;
    private final int servers;

    public d_2(String country, int servers) {
        this.country = country;
        this.servers = servers;
    }

    public String a() {
        return country;
    }

    public int b() {
        return servers;
    }
}
