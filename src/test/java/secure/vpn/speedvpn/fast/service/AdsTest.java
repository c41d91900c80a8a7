/*
 * Checks the ad layer when no ad actually loads. It covers AppOpenManager's logging on the first
 * screen, and the path ExitActivity's "No" takes to StartActivity under different
 * AdsManager.adConfig settings. It also covers BaseAdActivity's connectivity hooks. setUp gives a
 * fresh ListModel and zeroes the three ad indexes, so each test adds only the settings it needs.
 */
package secure.vpn.speedvpn.fast.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import secure.vpn.speedvpn.fast.Activities.ExitActivity;
import secure.vpn.speedvpn.fast.Activities.StartActivity;
import secure.vpn.speedvpn.fast.App;
import secure.vpn.speedvpn.fast.Host;
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.api.ListModel;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Holds the activity that the last tapNo, or the preload test, built, so that started() reads
     * its launch queue.
     */
    private ExitActivity exit;

    @Before
    public void setUp() {
        Host.install();
        AdsManager.adConfig = new ListModel();
        AdsManager.activityIndex = 0;
        AdsManager.alternativeAdIndex = 0;
        AdsManager.interstitialIndex = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens ExitActivity and taps "No", which goes back to StartActivity through startActivityWithAds. */
    private void tapNo() {
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
    }

    /**
     * Like getNextStartedActivity, this removes the intent, so each screen launch is seen once.
     */
    private String started() {
        Intent intent = shadowOf(exit).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartsAndAppOpenManagerGetsOnStartFromFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // Clearing first means only log lines from this screen's start are counted.
        ShadowLog.clear();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Idling delivers the posted lifecycle events, which is when AppOpenManager logs onStart.
        idle();

        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            logs.add(item.msg);
        }
        assertTrue(logs.contains("onStart"));
        // With no ad loaded, it logs that it cannot show one and never that it will.
        assertTrue(logs.contains("Can not show ad."));
        assertFalse(logs.contains("Will show ad."));
    }

    @Test
    public void admobWithLoaderShowsDialogThenStartsScreenWhenLoadFails() {
        // Admob first in the order, the loader dialog on, and one interstitial unit make the
        // dialog path run.
        AdsManager.adConfig.displayAdsOrder.add("Admob");
        AdsManager.adConfig.displayLoader = true;
        AdsManager.adConfig.adMob.interstitialAd.add("unit-1");
        tapNo();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading ad...", shadowOf(dialog.getWindow().getDecorView()).innerText());
        // The next screen is held back while the loading dialog shows.
        assertNull(started());

        // Idling runs the ad load to its failure, after which the dialog is dismissed and
        // StartActivity is launched.
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(StartActivity.class.getName(), started());
    }

    @Test
    public void shippedSettingsStartScreenAtOnce() {
        // With the fresh ListModel, where nothing has been added, "No" launches StartActivity
        // without any dialog.
        tapNo();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(StartActivity.class.getName(), started());
    }

    @Test
    public void admobWithoutLoaderStartsScreenAtOnceWhenPreloadFailed() {
        AdsManager.adConfig.displayAdsOrder.add("Admob");
        AdsManager.adConfig.adMob.interstitialAd.add("unit-1");
        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Idling before the tap lets the preload attempt finish and fail. With no loader set, the
        // tap then launches at once.
        idle();

        exit.findViewById(R.id.no).performClick();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(StartActivity.class.getName(), started());
    }

    @Test
    public void connectivityBroadcastReachesBaseAdActivity() {
        // Built through setup so that BaseAdActivity's lifecycle runs before any broadcast is
        // sent.
        Watcher watcher = Robolectric.buildActivity(Watcher.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) watcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // A null active network is what should reach onNetworkDisconnected.
        shadowOf(cm).setActiveNetworkInfo(null);
        watcher.sendBroadcast(change);
        // The broadcast is delivered only once the main looper is idled.
        idle();
        assertEquals("disconnected", watcher.events);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        watcher.sendBroadcast(change);
        idle();
        assertEquals("disconnected connected", watcher.events);
    }

    /** A screen on BaseAdActivity that records what its network hooks receive. */
    public static class Watcher extends BaseAdActivity {
        /**
         * Hooks append in call order. The leading space in " connected" makes two events read
         * "disconnected connected".
         */
        String events = "";

        @Override
        protected void onNetworkConnected() {
            events += " connected";
        }

        @Override
        protected void onNetworkDisconnected() {
            events += "disconnected";
        }
    }
}
