/*
 * Turns each broadcast it receives into one of two listener calls, judged by
 * AdsManager.isNetworkConnected.
 */
package secure.vpn.speedvpn.fast.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener, on each connectivity broadcast, whether a network is now connected.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final ConnectivityListener listener;

    public NetworkChangeReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read, so any broadcast this receiver is registered for triggers a
        // fresh check.
        if (AdsManager.isNetworkConnected(context)) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    public interface ConnectivityListener {
        void onConnected();

        void onDisconnected();
    }
}
