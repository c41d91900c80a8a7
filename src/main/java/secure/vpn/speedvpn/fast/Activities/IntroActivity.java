/*
 * Decides whether to show three onboarding slides, using a boolean kept in the default shared
 * preferences. onCreate reads the flag and either goes straight to j0 or builds the slides with
 * b0. The j0 override clears the flag and opens StartActivity.
 */
package secure.vpn.speedvpn.fast.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import io.github.dreierf.materialintroscreen.a_2;
import io.github.dreierf.materialintroscreen.k_2;

import secure.vpn.speedvpn.fast.R;

public class IntroActivity extends a_2 {
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prefs is assigned before this method can reach j0, and j0 dereferences prefs, so this
        // assignment must come first.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key defaults to true, so a fresh install shows the slides.
        boolean isFirstTime = prefs.getBoolean("firstTime", true);

        if (!isFirstTime) {
            this.j0();
        } else {
            this.b0(new k_2()
                    .a(R.color.colorPrimaryDark)
                    .c(R.color.colorPrimary)
                    .e(R.drawable.protection)
                    .f("Be Safe")
                    .d("Premium VPN App is Very Fast & Secure. And Easy to Use")
                    .b());

            this.b0(new k_2()
                    .a(R.color.colorPrimaryDark)
                    .c(R.color.colorPrimary)
                    .e(R.drawable.freedom)
                    .f("Online Freedom")
                    .d("Bypass censorship and get unlimited access to all of your favourite websites and apps without any fear of being monitored by someone. ")
                    .b());

            this.b0(new k_2()
                    .a(R.color.colorPrimaryDark)
                    .c(R.color.colorPrimary)
                    .e(R.drawable.privacy)
                    .f("Privacy & Security")
                    .d("Using free WI-fi and open connections puts your information at risk. We'll keep your sensitive information away from hackers and ISPs.")
                    .b());
        }


    }

    @Override
    public void j0() {
        startActivity(new Intent(IntroActivity.this, StartActivity.class));
        final SharedPreferences.Editor editor = prefs.edit();
        // This is the only place the flag becomes false, so the slides keep appearing on each
        // launch until j0 runs; apply writes the change to disk asynchronously.
        editor.putBoolean("firstTime", false);
        editor.apply();
        super.j0();
    }
}
