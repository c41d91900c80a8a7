// Stand-in for the VPN SDK (not served here): the VPN client. It keeps a real state: IDLE at first; a start
// moves it to CONNECTING_VPN and then, on the main looper, to CONNECTED with that country current;
// a stop returns it to IDLE. A start for a country the backend does not list fails.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import c.a.i.m.c_2;
import c.a.i.o.o;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class i6 {

    final ClientInfo clientInfo;
    final List<g6> transports;
    private final Backend backend = new Backend();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    VPNState state = VPNState.IDLE;
    private String country = "";

    i6(ClientInfo clientInfo, List<g6> transports) {
        this.clientInfo = clientInfo;
        this.transports = transports;
    }

    /** The partner backend, which lists the countries. */
    public Backend b() {
        return backend;
    }

    /** Starts a VPN session to the country with the given code. */
    public void startVpn(String countryCode, c_2 callback) {
        try {
            boolean listed = false;
            for (d_2 listedCountry : backend.read()) {
                listed |= listedCountry.a().equalsIgnoreCase(countryCode);
            }
            if (!listed) {
                throw new o("No servers for country " + countryCode);
            }
        } catch (o e) {
            mainHandler.post(() -> callback.b(e));
            return;
        }
        state = VPNState.CONNECTING_VPN;
        mainHandler.post(() -> {
            state = VPNState.CONNECTED;
            country = countryCode;
            callback.a();
        });
    }

    public void stopVpn(c_2 callback) {
        state = VPNState.IDLE;
        country = "";
        mainHandler.post(callback::a);
    }

    /** The country of the running session, or "" when there is none. */
    public String currentCountry() {
        return country;
    }
}
