/*
 * Keeps one app-open ad loaded and shows it when the app process comes to the foreground. init()
 * creates the single instance. That instance registers for activity callbacks, to track the
 * started or resumed activity, and observes the process lifecycle. On each process ON_START it
 * either launches SplashSingleInstance in a new task or calls showAd(). The splash path is taken
 * when adConfig.mTitle is "1" and an interstitial id exists. showAd() displays the held ad on
 * currentActivity and rotates appOpenIndex, or starts a load when no ad is held.
 */
package secure.vpn.speedvpn.fast.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.x.a_2;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared across instances. The show callback's d() sets it and a() clears it,
     * and showAd() refuses to start while it is set.
     */
    private static boolean isShowingAd = false;

    private a_2 appOpenAd = null;
    private Activity currentActivity;
    private final Application application;


    private AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static AppOpenManager instance;

    public static void init(Application application) {
        instance = new AppOpenManager(application);
    }

    /**
     * Needs init() to have run first, because it reads instance without a null check.
     */
    static void clearAd() {
        if (instance.isAdAvailable())
            instance.appOpenAd = null;
    }

    public void loadAd() {
        // Loads only when no ad is held and at least one app-open id is configured. The id used is
        // the one at appOpenIndex.
        if (!isAdAvailable() && !AdsManager.adConfig.adMob.appOpenId.isEmpty()) {
            a_2.a_3 loadCallback =
                    new a_2.a_3() {
                        @Override
                        public void a(LoadAdError loadAdError) {
                            Log.e("AppOpenManager", "onAdFailedToLoad: " + loadAdError.c());
                        }

                        @Override
                        public void b(a_2 ad) {
                            // Stored for showAd(); isAdAvailable() stays true from here until the
                            // ad is cleared.
                            appOpenAd = ad;
                        }
                    };
            AdRequest request = createAdRequest();
            a_2.a(
                    application,
                    AdsManager.adConfig.adMob.appOpenId.get(AdsManager.appOpenIndex),
                    request,
                    1, // portrait orientation
                    loadCallback);
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfReady() {
        if (instance == null)
            return;
        showAd();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears on the destruction of any activity, not just the tracked one. The next start or
        // resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When mTitle is "1", the interstitial path replaces the app-open ad, and if no
        // interstitial id exists nothing is shown.
        if (AdsManager.adConfig.mTitle.equals("1")) {
            if (!AdsManager.adConfig.adMob.interstitialAd.isEmpty()) {
                Intent intent = new Intent(currentActivity, SplashSingleInstance.class);
                // Required because the activity is started from the Application context, which has
                // no task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        } else {
            showAd();
        }
        Log.d("AppOpenManager", "onStart");

    }

    public void showAd() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void a() {
                            // Dropping the ad and reloading gets the next one ready for the
                            // following foreground start.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void d() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.c(currentActivity);
            // Moves to the next id, wrapping to zero; with three ids, index 2 becomes (2 + 1) % 3
            // = 0.
            AdsManager.appOpenIndex = (AdsManager.appOpenIndex + 1) % AdsManager.adConfig.adMob.appOpenId.size();

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // When no ad is held this starts a load for a later call. When an ad is held but
            // showing is flagged, loadAd does nothing.
            loadAd();
        }
    }
}
