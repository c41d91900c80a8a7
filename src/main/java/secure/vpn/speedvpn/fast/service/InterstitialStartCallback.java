/*
 * Load callback used by showInterstitialBeforeIntent, holding the activity and intent to open. On
 * success it shows the ad and hands the close handling to InterstitialCloseCallback. On failure it
 * logs, dismisses the loading dialog and opens the intent at once, leaving interstitialIndex
 * unchanged.
 */
package secure.vpn.speedvpn.fast.service;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialStartCallback extends InterstitialAdLoadCallback {
    final Activity activity;
    final Intent intent;

    InterstitialStartCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("AdsUtility", loadAdError.c());
        BaseAdActivity.dismissLoadingDialog();
        AdsManager.startIntent(activity, intent);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show(activity);
        // Wraps by list size, so with 2 ids the next navigation requests the other unit.
        AdsManager.interstitialIndex = ++AdsManager.interstitialIndex % AdsManager.adConfig.adMob.interstitialAd.size();
        // The close callback reads activity and intent from this object to finish navigation.
        interstitialAd.setFullScreenContentCallback(new InterstitialCloseCallback(this));
    }
}
