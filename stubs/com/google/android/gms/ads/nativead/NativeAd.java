// Stand-in for the Google Mobile Ads SDK (not served here; an ad service is not rebuilt):
// the native ad under the letter names AdsManager's binders read (`a` advertiser, `b` body,
// `c` call to action, `d` headline, `e` icon, `f` star rating). No native ad is ever made.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Image e();

    public abstract Double f();

    public abstract static class Image {

        public abstract Drawable a();
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
