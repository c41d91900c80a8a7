// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// an ad error with its message (`c()`).
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }

    /**
     * Only the message here; the SDK's toString gives a JSON description.
     */
    @Override
    public String toString() {
        return message;
    }
}
