package secure.vpn.speedvpn.fast.callback;

import secure.vpn.speedvpn.fast.dialog.MenuItem;

/**
 * Receives a MenuItem to configure.
 */
public interface BuilderConsumer {

    void accept(MenuItem builder);
}
