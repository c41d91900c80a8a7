/*
 * Formats a byte count with one decimal and a prefix chosen by floor(log base 1000 or 1024). For
 * example, 1536 gives "1.5 KiB" in binary mode and "1.5 kB" in si mode, and values below the unit
 * print as "n B".
 */
package secure.vpn.speedvpn.fast.formatting;

import java.util.Locale;

public class ByteCountFormatter {

    public static String formatByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        double valueDouble = bytes;
        int exp = (int) (Math.log(valueDouble) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", valueDouble / Math.pow(unit, exp), pre);
    }
}
