// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the native loader's listener (`r()` an ad event, never reached here since no ad is made).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void r() {
    }
}
