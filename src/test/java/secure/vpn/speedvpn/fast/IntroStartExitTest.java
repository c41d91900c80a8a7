/*
 * Drives the intro, start and exit screens under Robolectric and checks which screen each one
 * opens next. Before each test, setUp resets the host and the ad state. Each test then builds a
 * fresh activity and reads its visible text by walking the view tree from the content view. The
 * next screen comes from the shadow's queue of started intents. Slides advance by tapping a view
 * found by its text, and timing rules are exercised by idling the main looper's fake clock.
 */
package secure.vpn.speedvpn.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import secure.vpn.speedvpn.fast.Activities.ExitActivity;
import secure.vpn.speedvpn.fast.Activities.IntroActivity;
import secure.vpn.speedvpn.fast.Activities.MainActivity;
import secure.vpn.speedvpn.fast.Activities.StartActivity;
import secure.vpn.speedvpn.fast.service.AdsManager;
import secure.vpn.speedvpn.fast.service.api.ListModel;

@RunWith(RobolectricTestRunner.class)
public class IntroStartExitTest {

    @Before
    public void setUp() {
        // Puts AdsManager's static index and config at known values, so that the ad path taken by
        // startActivityWithAds-style navigation does not depend on what an earlier test left
        // there.
        Host.install();
        AdsManager.activityIndex = 0;
        AdsManager.adConfig = new ListModel();
    }

    /**
     * This is the store where the intro's "firstTime" flag lives, as the first two tests show by
     * reading and writing it.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Every text the screen shows, in layout order. */
    private static List<String> texts(Activity activity) {
        // Starting from android.R.id.content leaves out the window decor's own views, so index 0
        // is the layout's first text.
        List<String> out = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), out);
        return out;
    }

    /**
     * Walks depth-first in child order. A TextView, including a Button, is recorded and not
     * descended into. Visibility is not checked, so hidden texts are listed too.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Clicks every TextView whose text equals word exactly and case-sensitively. If nothing
     * matches, nothing happens, and only the asserts that follow reveal the miss.
     */
    private static void tap(View view, String word) {
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), word);
            }
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so a second call gives
     * null unless another screen was started in between.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsThreeSlidesThenStart() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View content = intro.findViewById(android.R.id.content);
        assertEquals("Be Safe", texts(intro).get(0));
        assertEquals("Premium VPN App is Very Fast & Secure. And Easy to Use", texts(intro).get(1));
        assertEquals("Next", texts(intro).get(2));
        tap(content, "Next");
        assertEquals("Online Freedom", texts(intro).get(0));
        assertTrue(texts(intro).get(1).startsWith("Bypass censorship"));
        tap(content, "Next");
        assertEquals("Privacy & Security", texts(intro).get(0));
        assertTrue(texts(intro).get(1).startsWith("Using free WI-fi"));
        // Turning slides only changes views, so nothing has been launched before "Done".
        assertNull(started(intro));
        tap(content, "Done");
        assertEquals(StartActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());
        // The default passed here is true, so reading false proves that "Done" wrote the flag.
        assertFalse(prefs().getBoolean("firstTime", true));
    }

    @Test
    public void laterLaunchGoesStraightToStart() {
        // commit writes synchronously, so the flag is already stored when IntroActivity's onCreate
        // reads it.
        prefs().edit().putBoolean("firstTime", false).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void startButtonOpensMainOnceWithinTwoSeconds() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(texts(start).contains("Start"));
        View button = start.findViewById(R.id.startbtn);
        // A device has been up far longer than the 2 s the button waits between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.performClick();
        assertEquals(MainActivity.class.getName(), started(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        button.performClick();
        assertNull(started(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        button.performClick();
        assertEquals(MainActivity.class.getName(), started(start));
    }

    @Test
    public void backOnStartOpensExit() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        assertEquals(ExitActivity.class.getName(), started(start));
    }

    @Test
    public void exitNoReturnsToStart() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertTrue(texts(exit).contains("Do you want to exit?"));
        exit.findViewById(R.id.no).performClick();
        assertEquals(StartActivity.class.getName(), started(exit));
    }

    @Test
    public void exitYesClosesTheTask() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        // Only finishing is checked; no next screen is expected from "Yes".
        assertTrue(exit.isFinishing());
    }
}
