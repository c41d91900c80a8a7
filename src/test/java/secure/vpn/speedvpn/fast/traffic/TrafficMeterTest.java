/*
 * Feeds one sample to a new TrafficMeter and checks the download text, value and unit joined by a
 * space.
 */
package secure.vpn.speedvpn.fast.traffic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrafficMeterTest {

    /**
     * Each call uses a fresh meter and no upload bytes, so only this one sample shapes the result.
     */
    private static String speed(long timeMs, long bytes) {
        TrafficMeter meter = new TrafficMeter(RuntimeEnvironment.getApplication());
        meter.updateSpeeds(timeMs, bytes, 0);
        return meter.downloadDisplay.value + " " + meter.downloadDisplay.unit;
    }

    @Test
    public void speedsAreScaledPerSecondAndShownInDecimalSteps() {
        // 499999 bytes in 500 ms is 999998 B/s, shown as 999 kB/s, not rounded up to 1 MB/s.
        assertEquals("999 kB/s", speed(500, 499999));
        assertEquals("2.5 MB/s", speed(1000, 2500000));
        assertEquals("45 MB/s", speed(1000, 45000000));
        assertEquals("99+ MB/s", speed(1000, 100000000));
        // Zero elapsed time gives 0 rather than a division by zero.
        assertEquals("0 kB/s", speed(0, 5000));
    }
}
