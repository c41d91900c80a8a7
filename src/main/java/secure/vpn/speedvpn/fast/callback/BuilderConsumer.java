package secure.vpn.speedvpn.fast.callback;

import secure.vpn.speedvpn.fast.dialog.MenuItem;

/**
 * Receives the navigation entry that was tapped.
 */
public interface BuilderConsumer {

    void accept(MenuItem menuItem);
}
