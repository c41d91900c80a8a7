/*
 * Base activity that ties screens into AdsManager. It registers a connectivity receiver, preloads
 * an interstitial on creation when no loading dialog is used, and sends navigation through
 * startActivityWithAds, which uses the shared counters to decide whether an interstitial comes
 * before the next screen. The loading dialog is static so the ad callbacks can dismiss it without
 * a reference to any activity. Subclasses override the two network hooks and call the native-ad
 * helpers with their own containers.
 */
package secure.vpn.speedvpn.fast.service;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.f0.a_2;

import secure.vpn.speedvpn.fast.R;

public class BaseAdActivity extends AppCompatActivity {

    private static Dialog loadingDialog;
    BroadcastReceiver connectivityReceiver;
    private a_2 adHolder = null;

    /**
     * Does nothing when no dialog was created yet or it is already hidden.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    private void loadInterstitialAd() {
        AdsManager.loadInterstitial(this);
    }

    private void createLoadingDialog() {
        // Each call replaces the static dialog, so the one dismissed later is the one made by the
        // latest navigation.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.ad_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The subclass layout must contain a ViewGroup with id native_ad_container.
     */
    protected void loadCustomNativeAd() {
        AdsManager.loadBannerAd(this, findViewById(R.id.native_ad_container));
    }

    protected void loadAdmobNativeAd() {
        AdsManager.loadNativeAdIfAdmob(this, findViewById(R.id.native_ad_container));
    }

    public void loadNativeAdInto(ViewGroup nativeAdContainer) {
        AdsManager.loadNativeAdIfAdmob(this, nativeAdContainer);
    }

    protected void onNetworkDisconnected() {

    }

    protected void onNetworkConnected() {

    }

    /**
     * The ad type is displayAdsOrder[alternativeAdIndex] when alternativeAds is on, otherwise the
     * first entry. With displayLoader, a fresh interstitial is loaded behind the dialog; without
     * it, the preloaded one is used. On the Admob path, activityIndex is advanced by the ad
     * callbacks, not here. Example with activityCount 3: index 0 tries an ad, then indexes 1 and 2
     * navigate directly, and the counter returns to 0.
     */
    public void startActivityWithAds(Intent intent) {
        // An ad is only tried when the activity counter has wrapped back to 0.
        if (AdsManager.activityIndex == 0) {
            if (AdsManager.adConfig.displayAdsOrder.isEmpty()) {
                startActivity(intent);
                return;
            }
            String type = AdsManager.adConfig.displayAdsOrder.get(AdsManager.adConfig.alternativeAds ? AdsManager.alternativeAdIndex : 0);
            if (AdsManager.adConfig.displayLoader) {
                createLoadingDialog();
                loadingDialog.show();
                switch (type) {
                    case "GG":
                        return;
                    case "Admob":
                        AdsManager.showInterstitialBeforeIntent(this, intent);
                        AdsManager.alternativeAdIndex = ++AdsManager.alternativeAdIndex % AdsManager.adConfig.displayAdsOrder.size();
                        return;
                    default:
                        // An unknown type dismisses the dialog and falls through to plain
                        // navigation below.
                        dismissLoadingDialog();
                        break;
                }
            } else {
                switch (type) {
                    case "GG":
                        return;
                    case "Admob":
                        AdsManager.startWithInterstitial(this, intent);
                        AdsManager.alternativeAdIndex = ++AdsManager.alternativeAdIndex % AdsManager.adConfig.displayAdsOrder.size();
                        return;
                    default:
                        break;
                }
            }
        }
        // Reached when the counter is non-zero, the order list names an unknown type, or after the
        // loader dismissal above.
        AdsManager.activityIndex = ++AdsManager.activityIndex % AdsManager.adConfig.activityCount;
        startActivity(intent);
    }

    public void loadSmallNativeAdInto(ViewGroup nativeAdContainer) {
        AdsManager.loadSmallNativeAd(this, nativeAdContainer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new NetworkChangeReceiver(new NetworkChangeReceiver.ConnectivityListener() {

            @Override
            public void onConnected() {
                onNetworkConnected();
            }

            @Override
            public void onDisconnected() {
                onNetworkDisconnected();
            }
        });
        registerReceiver(connectivityReceiver, intentFilter);

        // The preload is only needed in non-loader mode, because loader mode loads a fresh ad on
        // each navigation.
        if (!AdsManager.adConfig.displayLoader) {
            loadInterstitialAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate.
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * A null intent is ignored rather than passed to the framework.
     */
    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            super.startActivity(intent);
        }
    }


}
