package secure.vpn.speedvpn.fast;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import secure.vpn.speedvpn.fast.Activities.IntroActivity;

/**
 * The README's start: runs the app in Robolectric, its host, from the launcher activity and prints
 * what the screen shows. Not one of the tests; run with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Unlike texts() in the tests, this prints only visible views and skips empty texts. The walk
     * starts at the decor view, so it also covers what the window adds around the content.
     */
    @Test
    public void start() {
        // The same setup as the tests, so the printed screen matches what they check.
        Host.install();
        Activity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
