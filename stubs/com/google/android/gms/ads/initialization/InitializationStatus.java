// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the start-up status handed to the listener (the app reads nothing from it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
