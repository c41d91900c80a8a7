package secure.vpn.speedvpn.fast.service;

import android.os.Bundle;

import secure.vpn.speedvpn.fast.R;

/**
 * Shows an interstitial on a splash screen, then finishes.
 */
public class SplashSingleInstance extends BaseAdActivity {

    /**
     * Back is ignored so the screen stays until the ad flow finishes.
     */
    @Override
    public void onBackPressed() {
        // Prevent the user from using the back button
        // Do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Show interstitial ad
        AdsManager.showInterstitialAd(this, this::finish);
    }

    interface FinishCallback {
        void execute();
    }
}
