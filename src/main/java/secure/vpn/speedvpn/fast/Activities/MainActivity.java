package secure.vpn.speedvpn.fast.Activities;

import android.widget.ImageView;
import android.widget.TextView;

import c.a.i.m.c_2;
import c.a.i.o.o;

import com.anchorfree.partner.api.e.b_2;
import com.anchorfree.sdk.h6;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.Locale;

import secure.vpn.speedvpn.fast.R;

/**
 * The main screen: connects to the country chosen in a server list through the VPN SDK.
 */
public class MainActivity extends BaseConnectActivity {

    /**
     * Null until a server list passes the "c" extra or a refresh reports the session's country;
     * connectToVpn passes it to startVpn as it is.
     */
    private String selectedCountry;

    @Override
    protected void setupAfterContentView() {
        // The server lists send the chosen country code as the "c" extra; it is shown before the
        // base looks up its views, so a connect started from onCreate already has it.
        selectedCountry = getIntent().getStringExtra("c");
        if (selectedCountry != null) {
            showCountry(selectedCountry);
        }
    }

    /**
     * The label comes from a Locale with an empty language, so it is the bare country name, e.g.
     * "DE" gives "Germany". The flag drawable is the lower-cased code, e.g. drawable/de.
     */
    private void showCountry(String code) {
        ((TextView) findViewById(R.id.txt_flag_name)).setText(new Locale("", code).getDisplayCountry());
        ((ImageView) findViewById(R.id.imageView)).setImageResource(
                getResources().getIdentifier("drawable/" + code.toLowerCase(Locale.ROOT), null, getPackageName()));
    }

    @Override
    protected void onStatusRefresh() {
        // The periodic refresh shows the country the running session goes through.
        loadCurrentServer(new b_2<String>() {
            @Override
            public void a(c.a.f.c.e_2 error) {
            }

            @Override
            public void b(String country) {
                // An empty country means no session runs, so the last chosen country stays on
                // screen.
                if (!country.isEmpty()) {
                    selectedCountry = country;
                    showCountry(country);
                }
            }
        });
    }

    /** Shows the state a start or stop of the session ends in, and its error if it fails. */
    private final c_2 refreshWhenDone = new c_2() {
        @Override
        public void a() {
            refreshVpnState();
        }

        @Override
        public void b(o e) {
            showToast(e.getMessage());
            refreshVpnState();
        }
    };

    @Override
    protected void connectToVpn() {
        h6.c().startVpn(selectedCountry, refreshWhenDone);
        // Refreshing at once shows the connecting state before the start callback arrives.
        refreshVpnState();
    }

    @Override
    protected void disconnectFromVpn() {
        h6.c().stopVpn(refreshWhenDone);
    }

    @Override
    protected void loadCurrentServer(b_2<String> callback) {
        // Answers at once, on the calling thread, with whatever the SDK holds now.
        callback.b(h6.c().currentCountry());
    }

    @Override
    protected void isConnected(b_2<Boolean> callback) {
        h6.g(new c.a.i.m.b_2<VPNState>() {
            @Override
            public void a(o e) {
                callback.a(e);
            }

            @Override
            public void b(VPNState state) {
                // Only CONNECTED counts; any state on the way there reports false.
                callback.b(state == VPNState.CONNECTED);
            }
        });
    }
}
