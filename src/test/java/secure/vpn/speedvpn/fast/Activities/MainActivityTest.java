/*
 * Robolectric tests that drive MainActivity only through its views, the main looper and the
 * default ad config: power without and with a chosen country, the connect timer and speed texts,
 * the disconnect confirmation dialog, connect on start, and the navigation drawer. Host.install
 * runs before each test and the static ad state is reset, so results do not depend on test order.
 * The tests expect VPN start and stop results to arrive as queued tasks, so a click is followed by
 * idle before the outcome is checked.
 */
package secure.vpn.speedvpn.fast.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import secure.vpn.speedvpn.fast.Host;
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.AdsManager;
import secure.vpn.speedvpn.fast.service.api.ListModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.install();
        // AdsManager keeps static state between tests; index 0 and a fresh ListModel, whose
        // defaults turn every ad off, let starts and clicks go through with no ad step.
        AdsManager.activityIndex = 0;
        AdsManager.adConfig = new ListModel();
    }

    /**
     * setup() takes the activity through create, start and resume; a null country sends no "c"
     * extra, as when the screen opens without a server pick.
     */
    private static MainActivity start(String country) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (country != null) {
            intent.putExtra("c", country);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    @Test
    public void powerWithoutCountryConnectsNothing() {
        MainActivity main = start(null);
        assertEquals("Select Country", text(main, R.id.txt_flag_name));
        // Without a chosen country, power only shows a toast, and the state stays Disconnected.
        main.findViewById(R.id.iv_off).performClick();
        idle();
        assertEquals("Select country", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(main, R.id.connection_state));
    }

    @Test
    public void connectsCountsAndDisconnects() {
        MainActivity main = start("DE");
        assertEquals("Germany", text(main, R.id.txt_flag_name));
        assertEquals(R.drawable.de, shadowOf(((ImageView) main.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.iv_off).performClick();
        // Checked before idle: the start result is still queued, so the state reads Connecting.
        assertEquals("Connecting", text(main, R.id.connection_state));
        idle();
        assertEquals("Connected", text(main, R.id.connection_state));
        assertEquals("Server Connected", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_on_btn, shadowOf(((ImageView) main.findViewById(R.id.iv_off)).getDrawable()).getCreatedFromResId());

        // Robolectric moves its clock on by a frame after each redraw; without that the timer
        // ticks every 1000 ms of clock, as on a device.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // 65 s after connecting the timer reads 00:01:05, as hours, minutes and seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals("00:01:05", text(main, R.id.txt_timer));
        // Speeds are a number and a kB/s or MB/s unit; the values themselves vary.
        assertTrue(text(main, R.id.txt_download).matches("\\S+ (kB/s|MB/s)"));
        assertTrue(text(main, R.id.txt_upload).matches("\\S+ (kB/s|MB/s)"));

        main.findViewById(R.id.iv_off).performClick();
        idle();
        // The confirmation dialog is cancelable; NEGATIVE keeps the session, POSITIVE stops it.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("VPN Remains Connected", ShadowToast.getTextOfLatestToast());
        assertEquals("Connected", text(main, R.id.connection_state));

        main.findViewById(R.id.iv_off).performClick();
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Server Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(main, R.id.connection_state));
        assertEquals(R.drawable.ic_off_btn, shadowOf(((ImageView) main.findViewById(R.id.iv_off)).getDrawable()).getCreatedFromResId());
    }

    /** Counts the texts set on a view from now on. */
    private static int[] countTexts(MainActivity main, int id) {
        // A one-element array lets the anonymous watcher raise a count that the caller reads.
        int[] count = {0};
        ((TextView) main.findViewById(id)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
                count[0]++;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return count;
    }

    @Test
    public void timerTicksOnceThroughRefreshesRestartsOnReconnectAndStopsAtDestroy() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("c", "US")).setup();
        MainActivity main = controller.get();
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        main.findViewById(R.id.iv_off).performClick();
        idle();
        // Resumed while connected, the screen refreshes the state every 10 s.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        int[] timerTexts = countTexts(main, R.id.txt_timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After 35 s, during which the 10 s refreshes have run, the timer text changes exactly 10
        // times in the next 10 s, once a second, so no extra timer was started.
        assertEquals(10, timerTexts[0]);

        main.findViewById(R.id.iv_off).performClick();
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        main.findViewById(R.id.iv_off).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Disconnect, then connect again: 5 s later the timer reads 00:00:05, so it restarted from
        // zero instead of going on.
        assertEquals("00:00:05", text(main, R.id.txt_timer));

        controller.pause().stop().destroy();
        timerTexts = countTexts(main, R.id.txt_timer);
        int[] speedTexts = countTexts(main, R.id.txt_download);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After destroy neither the timer nor the download speed is set again over 5 s, so both
        // periodic updates stopped.
        assertEquals(0, timerTexts[0]);
        assertEquals(0, speedTexts[0]);
    }

    @Test
    public void connectStartConnectsOnOpenAndAReopenedMainShowsTheSession() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With connectStart set to "on", a screen opened with a country connects without a click.
        prefs.edit().putString("connectStart", "on").commit();
        MainActivity main = start("JP");
        idle();
        assertEquals("Connected", text(main, R.id.connection_state));

        prefs.edit().remove("connectStart").commit();
        // Opened with no extra while the session runs, the screen takes its country from the
        // session, Japan, and shows Connected.
        MainActivity reopened = start(null);
        idle();
        assertEquals("Japan", text(reopened, R.id.txt_flag_name));
        assertEquals("Connected", text(reopened, R.id.connection_state));
    }

    /** The drawer's animation only moves when the layout is asked to scroll as time passes. */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 16 ms move the clock 1.6 s frame by frame, calling computeScroll at each
        // step.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Opens the drawer with its button, taps the entry at position, checks the drawer has closed
     * again and returns the intent that tap started, or null if none.
     */
    private static Intent tapEntry(MainActivity main, int position) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.iv_menu_open).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView entries = main.findViewById(R.id.navigation_rv);
        entries.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerEntriesOpenTheirTargets() {
        MainActivity main = start(null);
        RecyclerView entries = main.findViewById(R.id.navigation_rv);
        // Five entries, which the taps below check in order: upgrade, developer page, rate, share
        // and terms.
        assertEquals(5, entries.getAdapter().getItemCount());
        assertEquals("Upgrade to VIP", ((TextView) entries.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.txt_tool_name)).getText().toString());

        assertEquals(UnlockAllActivity.class.getName(), tapEntry(main, 0).getComponent().getClassName());
        assertEquals("market://developer?id=Example+Studio&hl=en", tapEntry(main, 1).getDataString());
        assertEquals("market://details?id=secure.vpn.speedvpn.fast", tapEntry(main, 2).getDataString());
        // Sharing goes through a chooser; the text inside it carries the app's store link.
        Intent share = tapEntry(main, 3);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=secure.vpn.speedvpn.fast"));
        assertEquals("https://terms.example/?m=1", tapEntry(main, 4).getDataString());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.iv_menu_open).performClick();
        settle(drawer);
        // Back while the drawer is open only closes the drawer and leaves the activity running.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        // The country selector opens the server list screen.
        main.findViewById(R.id.iv_select_country).performClick();
        assertEquals(Servers.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
