// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the listener the start-up call reports to.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
