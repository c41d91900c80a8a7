/*
 * Click listener base that forwards a click to onSafeClick only when more than delayMillis have
 * passed since the last forwarded click.
 */
package secure.vpn.speedvpn.fast;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private final long delayMillis; // delay between clicks
    private long lastClickTime;

    public DebouncedClickListener(long delayMillis) {
        this.delayMillis = delayMillis;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        long clickTime = SystemClock.uptimeMillis();
        // Dropped clicks do not move lastClickTime, and the test is strictly greater than the
        // delay. With 2000 ms, clicks at 10000 and 12001 pass, while clicks at 11500 and 12000 are
        // dropped.
        if (Math.abs(clickTime - lastClickTime) > delayMillis) {
            lastClickTime = clickTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
