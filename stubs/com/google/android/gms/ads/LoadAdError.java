// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the error a load reports; here every load reports one ("no fill").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
