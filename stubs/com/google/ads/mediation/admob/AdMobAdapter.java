// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the AdMob adapter, named only as the class network extras are meant for.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
