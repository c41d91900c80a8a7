/*
 * Loads and shows AdMob interstitial and native ads, shows a house banner built from the config,
 * and opens store, privacy and share pages, all through static state. adConfig supplies the ad
 * unit id lists, flags and counts. The rotating indexes interstitialIndex and nativeIndex pick
 * which unit id is requested next and wrap by list size after each use. Interstitials take two
 * routes: loadInterstitial caches one ad in loadedInterstitial for startWithInterstitial to show
 * later, while showInterstitialBeforeIntent and showInterstitialAd load and show in one pass.
 * Navigation helpers finish in startIntent, so the next screen opens after an ad closes or fails,
 * or at once when no ad is available.
 */
package secure.vpn.speedvpn.fast.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.api.ListModel;
import secure.vpn.speedvpn.fast.service.api.LocalAdModel;

@SuppressLint("InflateParams")
public class AdsManager {

    /**
     * Shared ad configuration: its id lists, flags, URLs and activityCount decide whether any ad
     * is requested and what the page helpers open.
     */
    public static ListModel adConfig = new ListModel();
    public static LiveData<List<LocalAdModel>> localAds = new MutableLiveData<>();
    /**
     * The one cached interstitial, filled by loadInterstitial and consumed by
     * startWithInterstitial; a non-null value means an ad is ready and also blocks a second
     * preload.
     */
    private static InterstitialAd loadedInterstitial;
    /**
     * Counts navigations modulo adConfig.activityCount. BaseAdActivity.startActivityWithAds tries
     * an ad only at 0, so with activityCount 3 every third navigation is a candidate.
     */
    public static int activityIndex = 0;
    /**
     * loadNativeAdIfAdmob checks this with a case-sensitive contains("Admob"), so no native ads
     * load until it holds that token.
     */
    static protected String adNetwork = "";
    static protected boolean adsEnabled = true;
    /**
     * Index into adConfig.displayAdsOrder, used only when alternativeAds is on; BaseAdActivity
     * advances it after each Admob attempt.
     */
    static protected int alternativeAdIndex = 0;
    static protected int spareIndexG = 0;
    /**
     * Selects the interstitial unit id; with three ids it moves 0, 1, 2, 0 as ads are shown.
     */
    static protected int interstitialIndex = 0;
    /**
     * Selects the native unit id; the large and small loaders share it, so both rotate through one
     * list.
     */
    static protected int nativeIndex = 0;
    static protected int appOpenIndex = 0;
    static protected int spareIndexK = 0;

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network the result is false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Preloads into loadedInterstitial without showing the ad. It returns early when no
     * interstitial ids are configured or an ad is already cached. The "npa" extra set to "1"
     * requests non-personalized ads.
     */
    static protected void loadInterstitial(Context ctx) {
        if (adConfig.adMob.interstitialAd.isEmpty()) {
            return;
        }
        if (loadedInterstitial != null) return;
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        // The index is not advanced here; startWithInterstitial advances it once the cached ad is
        // shown, so a failed preload retries the same id.
        String intAdMob = adConfig.adMob.interstitialAd.get(interstitialIndex);
        InterstitialAd.load(ctx, intAdMob, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("AdsUtility", adError.c());
                // Clearing the slot on failure lets the next call try again instead of staying
                // blocked.
                loadedInterstitial = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loadedInterstitial = ad;
            }
        });
    }

    /**
     * Opens the developer listing in the store app, or the web store page when no activity handles
     * the market scheme. An empty accountName falls back to a built-in developer id. NO_HISTORY
     * keeps the store screen out of this app's back stack. On API 21 and up, MULTIPLE_TASK with
     * NEW_DOCUMENT also opens it as a separate task; that flag does not exist below 21.
     */
    public static void openDeveloperPage(BaseAdActivity activity) {
        if (!adConfig.accountName.isEmpty()) {
            Uri uri = Uri.parse("market://developer?id=" + adConfig.accountName + "&hl=en");
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            try {
                activity.startActivity(in);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/developer?id=" + adConfig.accountName + "&hl=en")));
            }
        } else {
            Uri uri = Uri.parse("market://developer?id=Example+Studio&hl=en");
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            } else {
                in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            try {
                activity.startActivity(in);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
            }
        }
    }

    /**
     * Registers each asset view on the NativeAdView, then fills it. Icon, star rating and
     * advertiser are hidden when the matching value from nativeAd is null, so a missing asset
     * leaves no empty space. The casts require the layout's primary and body to be TextViews, cta
     * an AppCompatButton, icon an ImageView, rating_bar a RatingBar and secondary a TextView.
     */
    private static void populateLargeNativeAd(NativeAd nativeAd,
                                              NativeAdView adView) {

        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.media_view));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.secondary));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.c());

        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, once every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Same binding as the large variant, but only headline, call-to-action, icon and rating are
     * registered; the small layouts need no body or advertiser view.
     */
    private static void populateSmallNativeAd(NativeAd nativeAd,
                                              NativeAdView adView) {

        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.media_view));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.c());

        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Opens the configured privacy URL, or a built-in default when it is empty. Any exception,
     * such as having no browser, is swallowed, so the tap simply does nothing.
     */
    public static void openPrivacyPolicy(BaseAdActivity activity) {
        try {
            if (!adConfig.privacyPolicyUrl.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.privacyPolicyUrl)));
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/?m=1")));
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Opens this app's own store listing, found by package name, with the same flags as
     * openDeveloperPage. It falls back to the web listing when no store app handles the market
     * scheme.
     */
    public static void rateApp(BaseAdActivity activity) {
        String mPackageName = activity.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + mPackageName);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT :
                        Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + mPackageName)));
        }
    }

    /**
     * Sets adsEnabled back to true and then calls AppOpenManager.clearAd().
     */
    public static void enableAds() {
        adsEnabled = true;
        AppOpenManager.clearAd();
    }

    /**
     * Requests one native ad for the current nativeIndex unit. When it arrives, the big custom or
     * original layout is inflated according to adConfig.customNative, filled, and swapped in for
     * whatever the container held. Returns at once when no native ids are configured.
     */
    private static void loadLargeNativeAd(Activity activity, ViewGroup layout) {
        if (adConfig.adMob.nativeAd.isEmpty()) return;
        VideoOptions videoOptions = new VideoOptions.Builder().b(false).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The unit id is fixed when the builder is created; only the r() override below moves the
        // index on, so a load failure leaves it where it was.
        AdLoader.Builder builder = new AdLoader.Builder(activity, adConfig.adMob.nativeAd.get(nativeIndex));

        builder.forNativeAd(nativeAd -> {
            boolean useCustomAd = adConfig.customNative;
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(
                    useCustomAd ? R.layout.ad_native_big_custom : R.layout.ad_native_big_original,
                    layout, false);

            populateLargeNativeAd(nativeAd, adView);
            // Removing old children first means repeated loads into one container show a single
            // ad, not a stack.
            layout.removeAllViews();
            layout.addView(adView);
        });
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .b(true)
                        .build())
                .build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failed load is only logged; the container keeps its previous content.
                Log.e("AdsUtility", "onAdFailedToLoad: " + adError.toString());

            }

            @Override
            public void r() {
                super.r();
                // Pre-increment then modulo: with 2 ids, 0 becomes 1 and 1 becomes 0.
                nativeIndex = ++nativeIndex % adConfig.adMob.nativeAd.size();
            }

        })
                .withNativeAdOptions(adOptions)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadLargeNativeAd, using the small layouts and populateSmallNativeAd.
     * NativeAdAdapter reaches it when its viewType is non-zero.
     */
    static protected void loadSmallNativeAd(Activity activity, ViewGroup nativeParent) {
        if (adConfig.adMob.nativeAd.isEmpty()) return;
        AdLoader.Builder builder = new AdLoader.Builder(activity, adConfig.adMob.nativeAd.get(nativeIndex));

        builder.forNativeAd(nativeAd -> {
            boolean useCustomAd = adConfig.customNative;
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(
                    useCustomAd ? R.layout.ad_native_small_custom : R.layout.ad_native_small_original,
                    nativeParent, false);

            populateSmallNativeAd(nativeAd, adView);
            nativeParent.removeAllViews();
            nativeParent.addView(adView);
        });
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder()
                        .b(true)
                        .build())
                .build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("AdsUtility", "onAdFailedToLoad: " + adError.toString());

            }

            @Override
            public void r() {
                super.r();
                nativeIndex = ++nativeIndex % adConfig.adMob.nativeAd.size();
            }
        })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * When adConfig.customAd is set, builds a house banner from adConfig (image, title, click
     * target) and returns without requesting AdMob. If Glide cannot load the image, the banner is
     * removed and the AdMob native path is tried instead. Without customAd it goes straight to
     * that path.
     */
    static protected void loadBannerAd(BaseAdActivity activity, ViewGroup nativeParent) {
        if (adConfig.customAd) {
            View bannerCustomAdView = activity.getLayoutInflater().inflate(R.layout.ad_layout_custom, nativeParent, false);
            nativeParent.addView(bannerCustomAdView);
            bannerCustomAdView.findViewById(R.id.cv_customad).setOnClickListener(view -> {
                try {
                    // An empty clickDirection makes the tap do nothing, and any exception from a
                    // bad URL or missing handler is swallowed.
                    if (!adConfig.clickDirection.isEmpty()) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adConfig.clickDirection)));
                    }
                } catch (Exception e) {
                    // do nothing
                }
            });
            Glide.with(activity)
                    .load(adConfig.imageUrl)
                    .listener(new RequestListener<Drawable>() {


                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Replaces the broken banner with an AdMob native ad, which appears
                            // only if adNetwork contains "Admob".
                            nativeParent.removeView(bannerCustomAdView);
                            loadNativeAdIfAdmob(activity, nativeParent);

                            // Returning false leaves Glide's default failure handling in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The progress view is hidden only on success; on failure the whole
                            // banner is removed instead.
                            bannerCustomAdView.findViewById(R.id.progress).setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable into the ImageView as
                            // usual.
                            return false;
                        }
                    })
                    .into((ImageView) bannerCustomAdView.findViewById(R.id.iv_customad_image));
            ((TextView) bannerCustomAdView.findViewById(R.id.tv_customad_title)).setText(adConfig.mTitle);
            return;
        }
        loadNativeAdIfAdmob(activity, nativeParent);
    }

    /**
     * Always uses the large layout. For the small one, loadSmallNativeAd is called directly and
     * skips this network check.
     */
    static protected void loadNativeAdIfAdmob(Activity activity, ViewGroup nativeParent) {
        if (adNetwork.contains("Admob")) {
            loadLargeNativeAd(activity, nativeParent);
        }
    }

    /**
     * Loads and shows an interstitial in one pass and hands control back through
     * callback.execute(). The callback runs when no ids are configured, when loading fails, in the
     * a() override, or when showing fails, so the caller's flow continues on each of these paths.
     * loadedInterstitial is never filled here.
     */
    public static void showInterstitialAd(BaseAdActivity activity, SplashSingleInstance.FinishCallback callback) {
        if (adConfig.adMob.interstitialAd.isEmpty()) {
            callback.execute();
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        String intAdMob = adConfig.adMob.interstitialAd.get(interstitialIndex);
        InterstitialAd.load(activity, intAdMob, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("AdsUtility", loadAdError.c());
                        callback.execute();
                        loadedInterstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void a() {
                                super.a();
                                callback.execute();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                callback.execute();
                            }
                        });
                        interstitialAd.show(activity);
                        // Advancing after show() means the next request, from any path, uses the
                        // next unit id.
                        interstitialIndex = ++interstitialIndex % adConfig.adMob.interstitialAd.size();
                    }
                });
    }

    /**
     * Shares a plain-text store link for a fixed package id through the system chooser; failures
     * are swallowed.
     */
    public static void shareApp(BaseAdActivity activity) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "\nPlease try this application\n\n" + "https://play.google.com/store/apps/details" + "?id=" + "secure.vpn.speedvpn.fast" + "\n";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));

        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Used when startActivityWithAds has already shown the loading dialog. With no ids, the dialog
     * is dismissed and the intent opens at once. Otherwise InterstitialStartCallback takes over
     * dismissing the dialog and navigating. Unlike the other loaders, this request carries no
     * "npa" extra.
     */
    static protected void showInterstitialBeforeIntent(Activity activity, Intent intent) {
        if (adConfig.adMob.interstitialAd.isEmpty()) {
            BaseAdActivity.dismissLoadingDialog();
            startIntent(activity, intent);
            return;
        }
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        String intAdMob = adConfig.adMob.interstitialAd.get(interstitialIndex);
        InterstitialAd.load(activity, intAdMob, adRequest,
                new InterstitialStartCallback(activity, intent));
    }

    /**
     * Shows the ad preloaded by loadInterstitial, with no waiting. With no ids, or when nothing is
     * cached, the intent opens immediately.
     */
    static protected void startWithInterstitial(Activity activity, Intent intent) {
        if (adConfig.adMob.interstitialAd.isEmpty()) {
            startIntent(activity, intent);
            loadedInterstitial = null;
            return;
        }
        if (loadedInterstitial != null) {
            loadedInterstitial.show(activity);
            // The index moves on as soon as the cached ad is shown, before any callback runs.
            interstitialIndex = ++interstitialIndex % adConfig.adMob.interstitialAd.size();
            loadedInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void a() {
                    // Only the a() path advances activityIndex. After a failure to show, the
                    // counter stays at 0, so the next navigation tries an ad again.
                    activityIndex = ++activityIndex % adConfig.activityCount;
                    // Nothing here preloads a replacement; the next one comes from
                    // BaseAdActivity.onCreate of a later screen when displayLoader is off.
                    loadedInterstitial = null;
                    startIntent(activity, intent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    startIntent(activity, intent);
                    loadedInterstitial = null;
                }

                @Override
                public void d() {

                }
            });
        } else {
            startIntent(activity, intent);
        }
    }

    /**
     * Common exit point for the ad callbacks. For BaseAdActivity hosts it reaches the overridden
     * startActivity, which ignores a null intent.
     */
    static void startIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
