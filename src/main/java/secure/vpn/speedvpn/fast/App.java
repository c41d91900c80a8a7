/*
 * Sets up app-wide services when the process starts. MultiDex is installed in attachBaseContext.
 * onCreate then runs the o.b call, AppOpenManager, the Prefs library and finally initSdk. initSdk
 * assembles client info, a notification config titled with the app name and a list of three
 * transport configs. It hands these to h6 and keeps the returned i6 in vpnClient.
 */
package secure.vpn.speedvpn.fast;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import c.a.i.m.c_2;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.g6;
import com.anchorfree.sdk.h6;
import com.anchorfree.sdk.i6;
import com.anchorfree.sdk.x4;
import com.google.android.gms.ads.o;
import com.northghost.caketube.i_2;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import secure.vpn.speedvpn.fast.service.AppOpenManager;

public class App extends Application {

    private i6 vpnClient;

    public void initSdk() {
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .c("https://backend.northghost.com")
                .e("YOUR_CARRIER_ID")
                .d();

        NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .build();

        // The calls run in a fixed order: the transport list is passed to h6.m before h6.d creates
        // the client, and the notification and log settings follow it.
        List<g6> transportConfigList = new ArrayList<>();
        transportConfigList.add(x4.a());
        transportConfigList.add(i_2.a());
        transportConfigList.add(i_2.b());

        h6.m(transportConfigList, c_2.a);
        UnifiedSDKConfig unifiedSDKConfig = UnifiedSDKConfig.newBuilder()
                .b(false)
                .a();

        vpnClient = h6.d(clientInfo, unifiedSDKConfig);

        h6.l(notificationConfig);
        h6.k(Log.VERBOSE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here and again in onCreate; both calls are kept.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        o.b(this, initializationStatus -> {
        });
        AppOpenManager.init(this);
        MultiDex.install(this);
        // Prefs uses the package name as its file name, private mode and the default shared
        // preferences flag. It is built before initSdk runs.
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        initSdk();

    }
}
