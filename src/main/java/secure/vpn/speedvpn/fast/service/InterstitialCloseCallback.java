/*
 * Full-screen callback for the ad shown by InterstitialStartCallback. Whether the a() override
 * runs or showing fails, it dismisses the shared loading dialog and opens the intent stored in
 * that outer callback.
 */
package secure.vpn.speedvpn.fast.service;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialCloseCallback extends FullScreenContentCallback {

    final InterstitialStartCallback outer;

    InterstitialCloseCallback(InterstitialStartCallback outer) {
        this.outer = outer;
    }

    @Override
    public void a() {
        BaseAdActivity.dismissLoadingDialog();
        // Only this path advances activityIndex; after a show failure the counter stays at 0 and
        // the next navigation tries again.
        AdsManager.activityIndex = ++AdsManager.activityIndex % AdsManager.adConfig.activityCount;
        AdsManager.startIntent(outer.activity, outer.intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        BaseAdActivity.dismissLoadingDialog();
        AdsManager.startIntent(outer.activity, outer.intent);

    }

    @Override
    public void d() {

    }
}
