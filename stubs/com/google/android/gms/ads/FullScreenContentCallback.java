// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the callback of a full-screen ad (`a()` dismissed, `d()` shown). No ad is ever shown here,
// so the stand-in never calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void a() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void d() {
    }
}
