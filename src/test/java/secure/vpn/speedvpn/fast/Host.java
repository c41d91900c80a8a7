package secure.vpn.speedvpn.fast;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;

/**
 * The device's part under Robolectric: what Android starts for the app before its first screen.
 */
public final class Host {

    public static void install() {
        // Robolectric starts no manifest provider, so ProcessLifecycleOwner would get no events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }
}
