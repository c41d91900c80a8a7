package secure.vpn.speedvpn.fast.service.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad settings read by AdsManager, AppOpenManager, BaseAdActivity and BillingHelper. The defaults
 * turn every ad off: no units, no display order, empty texts, false flags.
 */
public class ListModel {

    /**
     * Never null by default, so readers can go into adMob without a check.
     */
    public AdMob adMob = new AdMob();
    /**
     * Ad types ("Admob", "GG") tried by startActivityWithAds; empty means a plain start.
     */
    public List<String> displayAdsOrder = new ArrayList<>();
    public boolean alternativeAds = false;
    public boolean displayLoader = false;
    /**
     * Activity starts between ad attempts; the modulo in the ad code needs it above 0.
     */
    public int activityCount = 1;
    public boolean customAd = false;
    public boolean customNative = false;
    public String imageUrl = "";
    public String clickDirection = "";
    public String mTitle = "";
    public String accountName = "";
    public String privacyPolicyUrl = "";
    /**
     * Empty by default, like the other texts above.
     */
    public String inappKey = "";

    /**
     * Ad unit IDs per ad kind, each list indexed by a rotating counter.
     */
    public static class AdMob {
        /**
         * Empty by default; any index into these lists must first be checked against the list's
         * size.
         */
        public List<String> interstitialAd = new ArrayList<>();
        public List<String> nativeAd = new ArrayList<>();
        public List<String> appOpenId = new ArrayList<>();
    }
}
