// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// an ad type BaseAdActivity declares a field of under this letter name and never sets.
package com.google.android.gms.ads.f0;

public abstract class a_2 {
}
