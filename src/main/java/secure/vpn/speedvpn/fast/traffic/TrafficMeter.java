/*
 * Turns byte counts measured over an interval into per-second rates and formats each rate as a
 * value string and a unit string. updateSpeeds computes the total, download and upload rates,
 * stores them and refreshes the three SpeedDisplay objects, which read the outer context and
 * useBits. The constructor refreshes once, so the displays start at "0" with the
 * kilobytes-per-second unit.
 */
package secure.vpn.speedvpn.fast.traffic;

import android.content.Context;

import java.util.Locale;

import secure.vpn.speedvpn.fast.R;

public class TrafficMeter {

    private Context context;

    public long totalSpeed = 0;
    public long downloadSpeed = 0;
    public long uploadSpeed = 0;

    public SpeedDisplay totalDisplay = new SpeedDisplay();
    public SpeedDisplay downloadDisplay = new SpeedDisplay();
    public SpeedDisplay uploadDisplay = new SpeedDisplay();

    private boolean useBits = false;

    public TrafficMeter(Context context) {
        this.context = context;
        refreshDisplays();
    }

    public class SpeedDisplay {
        public String value;
        public String unit;

        private void update(long speed) {
            // Without a context the previous strings are kept, and these are null if none was ever
            // set.
            if (context == null) return;
            if (useBits) speed *= 8;
            String s = null;
            String u = null;
            // The thresholds are decimal. For example, 2,500,000 B/s gives "2.5" in MB/s, but in
            // bit mode it becomes 20,000,000, falls in the next band and gives "20".
            if (speed < 1000000) {
                /* 0 KB - 999 KB */
                u = context.getString(useBits ? R.string.kbps : R.string.kBps);
                // Integer division truncates, so 999,999 shows as "999".
                s = String.valueOf(speed / 1000);
            } else if (speed < 10000000) {
                /* 1.0 MB - 9.9 MB */
                u = context.getString(useBits ? R.string.Mbps : R.string.MBps);
                s = String.format(Locale.ENGLISH, "%.1f", speed / 1000000.0);
            } else if (speed < 100000000) {
                /* 10 MB - 99 MB */
                u = context.getString(useBits ? R.string.Mbps : R.string.MBps);
                s = String.valueOf(speed / 1000000);
            } else if (speed >= 100000000) {
                /* 99+ MB */
                u = context.getString(useBits ? R.string.Mbps : R.string.MBps);
                s = context.getString(R.string.plus99);
            } else {
                s = context.getString(R.string.dash);
                u = context.getString(R.string.dash);
            }
            value = s;
            unit = u;
        }
    }

    private void refreshDisplays() {
        totalDisplay.update(totalSpeed);
        downloadDisplay.update(downloadSpeed);
        uploadDisplay.update(uploadSpeed);
    }

    public void updateSpeeds(long timeMs, long download, long upload) {
        long total = download + upload;

        long totalSpeed = 0, downloadSpeed = 0, uploadSpeed = 0;
        if (timeMs > 0) {
            // Scales bytes per timeMs to bytes per second; for example, 3000 bytes in 500 ms gives
            // 3000 * 1000 / 500 = 6000. A zero or negative interval leaves all three rates at
            // zero.
            totalSpeed = total * 1000 / timeMs;
            downloadSpeed = download * 1000 / timeMs;
            uploadSpeed = upload * 1000 / timeMs;
        }
        this.totalSpeed = totalSpeed;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
        refreshDisplays();
    }
}
