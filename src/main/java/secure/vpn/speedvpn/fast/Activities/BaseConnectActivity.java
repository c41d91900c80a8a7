/*
 * Shared base for the VPN connect screen. It binds the main layout, drives the power button and
 * the navigation drawer, and shows a connection timer and download and upload rates, while
 * subclasses supply the VPN calls through the abstract methods. Each state that reaches
 * refreshVpnState is stored in vpnState, which updateButtonState, the traffic loop and the
 * connecting thread all read; the same method starts or resets the timer. Three handler loops run
 * beside it: a one-second traffic sample started in onCreate, a one-second timer started on
 * CONNECTED, and a ten-second status refresh kept between onResume and onPause while connected.
 */
package secure.vpn.speedvpn.fast.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.f.c.e_2;
import c.a.i.o.o;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.partner.api.e.b_2;
import com.anchorfree.sdk.h6;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import secure.vpn.speedvpn.fast.DebouncedClickListener;
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.callback.BuilderConsumer;
import secure.vpn.speedvpn.fast.dialog.MenuItem;
import secure.vpn.speedvpn.fast.formatting.ByteCountFormatter;
import secure.vpn.speedvpn.fast.service.AdsManager;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;
import secure.vpn.speedvpn.fast.traffic.TrafficMeter;
import secure.vpn.speedvpn.fast.ui.NavigationToolsAdapter;

/**
 * Subclasses must implement the connect, disconnect, state-query and server-lookup hooks;
 * everything else here only calls them and reacts to their callbacks.
 */
public abstract class BaseConnectActivity extends BaseAdActivity {

    protected static final String TAG = MainActivity.class.getSimpleName();
    LinearLayout selectCountryLayout;
    TextView downloadText;
    TextView uploadText;
    TextView connectionStateText;
    TextView timerText;
    NavigationToolsAdapter navigationToolsAdapter;
    TextView flagNameText;
    public ImageView imageView;
    private String buttonAction;
    ImageView menuOpenButton;
    ImageView powerButton;
    LottieAnimationView lottieAnimationView;

    /**
     * Starts true so the first CONNECTED state shows the "Server Connected" toast;
     * updateButtonState clears it after that toast, and the disconnect dialog's confirm sets it
     * back so the next connection toasts again.
     */
    boolean notify=true;


    private Handler handler = new Handler();

    private List<MenuItem> menuItems;

    private RecyclerView navigationRecyclerView;

    private DrawerLayout drawerLayout;

    private long startTimestamp = 0L;
    private long stopTimestamp = 0L;


    /**
     * Stays null until the end of onCreate, and scheduleTrafficUpdate returns early while it is
     * null, so no sampling happens before then.
     */
    Handler trafficHandler = null;
    private TrafficMeter trafficMeter;
    /**
     * 0 while the timer is stopped and 1 while it runs; startTimer sets it to 1 and the IDLE
     * branch of refreshVpnState sets it back to 0.
     */
    private int timerState = 0;
    /**
     * Incremented every 300 ms by the thread from startConnectingAnimation for as long as a
     * connecting state lasts.
     */
    int connectingTicks = 0;

    Handler connectingHandler = new Handler();



    /**
     * Holds the last state delivered to refreshVpnState and is null before the first delivery,
     * which is why updateTrafficStats checks it before comparing.
     */
    VPNState vpnState;
    private Handler timerHandler = new Handler();
    /**
     * Taken from uptimeMillis, which is monotonic, so changes to the wall clock do not shift the
     * timer, though it does not advance during deep sleep.
     */
    private long timerStartTime = 0L;
    long elapsedSinceStart = 0;
    long accumulatedTime = 0;
    long totalElapsed = 0;
    /**
     * Bound explicitly to the main looper, so the status loop always runs on the UI thread
     * whatever thread posts it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    // Refreshes the VPN state every 10 seconds while the activity is visible
    private final Runnable statusRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            BaseConnectActivity.this.refreshVpnState();
            BaseConnectActivity.this.onStatusRefresh();
            // Posting itself again from run keeps the loop alive; stopStatusRefresh removes the
            // pending copy to end it.
            BaseConnectActivity.this.uiHandler.postDelayed(BaseConnectActivity.this.statusRefreshRunnable, 10000L);
        }
    };


    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            BaseConnectActivity.this.elapsedSinceStart = SystemClock.uptimeMillis() - BaseConnectActivity.this.timerStartTime;
            BaseConnectActivity.this.totalElapsed = BaseConnectActivity.this.accumulatedTime + BaseConnectActivity.this.elapsedSinceStart;
            // Example: totalElapsed 3723500 ms gives 3723 seconds, 62 minutes and 1 hour, so the
            // text reads 01:02:03 after the modulo steps below.
            int seconds = (int) (BaseConnectActivity.this.totalElapsed / 1000);
            int minutes = seconds / 60;
            int hours = minutes / 60;
            BaseConnectActivity.this.timerText.setText(String.format("%02d", hours)+ ":"+ String.format("%02d", minutes % 60)+ ":"+
                    String.format("%02d", seconds % 60));
            // Re-queues this runnable a second later, so the timer text is rebuilt once a second.
            // A disconnect or onDestroy removes it from timerHandler.
            BaseConnectActivity.this.timerHandler.postDelayed(this, 1000);

        }
    };


  /**
   * Guarded on trafficHandler so a call before onCreate finishes is a no-op instead of a crash.
   */
  private void scheduleTrafficUpdate() {
       if ( trafficHandler == null) {
            return;
        }
       trafficHandler.postDelayed(this::updateTrafficStats,1000);
    }


    /**
     * Blocks the connect flow while the flag label still reads "select country" in any letter
     * case; otherwise it asks the subclass whether a tunnel is up and picks disconnect or connect
     * from the answer.
     */
    private void onPowerButtonClick(View view) {
        if (!flagNameText.getText().toString().equals(null) && flagNameText.getText().toString().equalsIgnoreCase("select country")) {
            e.a.a.e_2.b(BaseConnectActivity.this, "Select country", Toast.LENGTH_SHORT).show();
        } else {
            isConnected(new b_2<Boolean>() {
                @Override
                public void a(e_2 error) {
                    Toast.makeText(BaseConnectActivity.this,error.getMessage()+"", Toast.LENGTH_LONG).show();
                }

                @Override
                public void b(Boolean isConnected) {
                    // Connected means the click is a request to disconnect, which goes through the
                    // confirmation dialog; not connected refreshes the state and then asks the
                    // subclass to connect.
                    if (isConnected) {
                        buttonAction = "Disconnect";
                        showDisconnectDialog();
                    } else {
                        buttonAction = "Connect";
                        refreshVpnState();
                        connectToVpn();
                    }
                }
            });
        }
    }

    // The ids are the ones given to the entries in initNavigation
    private void onMenuItemClick(MenuItem menuItem) {

        int id = menuItem.getId();
        if (id == 7) {
            drawerLayout.closeDrawer(GravityCompat.START);
            AdsManager.openPrivacyPolicy(this);
        } else if (id == 5) {
            drawerLayout.closeDrawer(GravityCompat.START);
            AdsManager.shareApp(this);
        } else if (id == 3) {
            drawerLayout.closeDrawer(GravityCompat.START);
            AdsManager.rateApp(this);
        } else if (id == 1) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivityWithAds(new Intent(getApplicationContext(),UnlockAllActivity.class));
        } else if (id == 2) {
            drawerLayout.closeDrawer(GravityCompat.START);
            AdsManager.openDeveloperPage(this);
        }
    }

    /**
     * Counters and time from the previous sample, kept so each sample can turn device totals into
     * per-interval deltas.
     */
    private long lastRxBytes;
    private long lastTxBytes;
    private long lastSampleTime;

    /**
     * TrafficStats totals count all traffic on the device since boot, not only the tunnel, so the
     * rates come from the difference between two samples one second apart.
     */
    private void updateTrafficStats() {
        long totalRxBytes = TrafficStats.getTotalRxBytes();
        long totalTxBytes = TrafficStats.getTotalTxBytes();
        // Each delta is the bytes moved since the last sample; elapsed is the matching time in ms,
        // so with about 1000 ms between samples the delta is roughly bytes per second.
        long rxDelta = totalRxBytes - lastRxBytes;
        long txDelta = totalTxBytes - lastTxBytes;
        long now = System.currentTimeMillis();
        long elapsed = now - lastSampleTime;
        lastRxBytes = totalRxBytes;
        lastTxBytes = totalTxBytes;
        lastSampleTime = now;
        trafficMeter = new TrafficMeter(this);
        trafficMeter.updateSpeeds(elapsed, rxDelta, txDelta);
        Log.e("speed-->>","down-->>"+ trafficMeter.downloadDisplay.value +"    upload-->>"+ trafficMeter.uploadDisplay.value);
        // Real rates are shown only while vpnState is CONNECTED; in any other state, including
        // before the first state arrives, both readouts show zero with the meter's unit.
        if (vpnState != null && trafficMeter != null && trafficMeter.uploadDisplay != null
                && trafficMeter.downloadDisplay != null && vpnState.equals(VPNState.CONNECTED)) {
            downloadText.setText(trafficMeter.downloadDisplay.value
                    + " " + trafficMeter.downloadDisplay.unit);
            uploadText.setText(trafficMeter.uploadDisplay.value
                    + " " + trafficMeter.uploadDisplay.unit);
        } else {

            downloadText.setText("0  " + trafficMeter.downloadDisplay.unit);


            uploadText.setText("0  " + trafficMeter.uploadDisplay.unit);
        }


        // This re-arms the one-second sampling loop. onDestroy removes the pending sample, which
        // ends it.
        scheduleTrafficUpdate();



    }


    protected abstract void onStatusRefresh();

    protected abstract void connectToVpn();

    protected abstract void setupAfterContentView();

    /**
     * The positive button disconnects and re-arms the connected toast; the negative button only
     * shows a message and leaves the connection as it is.
     */
    protected void showDisconnectDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Do you want to disconnect?");

        builder.setPositiveButton("Disconnect", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BaseConnectActivity.this.disconnectFromVpn();
                notify = true;
                e.a.a.e_2.b(BaseConnectActivity.this, "Server Disconnected", Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                e.a.a.e_2.d(BaseConnectActivity.this, "VPN Remains Connected", Toast.LENGTH_SHORT).show();
            }
        });

        builder.show();
    }

    protected abstract void disconnectFromVpn();

    protected abstract void loadCurrentServer(b_2<String> callback);

    protected void showConnectionStateView() {
        connectionStateText.setVisibility(View.VISIBLE);
    }

    /**
     * Implementations report the answer by calling b on the callback with the Boolean; every
     * caller here branches only on that value.
     */
    protected abstract void isConnected(b_2<Boolean> callback);

    /**
     * An open drawer swallows the first back press so the user returns to the main screen instead
     * of leaving it.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Called before any view field below is bound, so a subclass implementation must not touch
        // those fields; they are still null at this point.
        setupAfterContentView();

        drawerLayout = findViewById(R.id.drawer_layout);
        menuOpenButton = findViewById(R.id.iv_menu_open);
        lottieAnimationView = findViewById(R.id.animation_view);
        selectCountryLayout = findViewById(R.id.iv_select_country);
        powerButton = findViewById(R.id.iv_off);
        timerText = findViewById(R.id.txt_timer);
        downloadText = findViewById(R.id.txt_download);
        connectionStateText = findViewById(R.id.connection_state);
        uploadText = findViewById(R.id.txt_upload);
        imageView=findViewById(R.id.imageView);
        flagNameText = findViewById(R.id.txt_flag_name);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();


        navigationRecyclerView = findViewById(R.id.navigation_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        navigationRecyclerView.setLayoutManager(layoutManager);

        initNavigation();


        // Only the country row is registered with this listener, so the id check always matches
        // here; the 2000 passed in goes to the debounced listener's constructor.
        DebouncedClickListener clickListener = new DebouncedClickListener(2000) {
            @Override
            public void onSafeClick(View view) {
                if (view.getId() == R.id.iv_select_country) {
                    startActivityWithAds(new Intent(getApplicationContext(), Servers.class));
                }
            }
        };
        selectCountryLayout.setOnClickListener(clickListener);


        menuOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START, true);
            }
        });



        powerButton.setOnClickListener(view -> onPowerButtonClick(view));



        // With the "connectStart" preference set to "on", launching the screen runs the same
        // connect-or-disconnect flow as a power button press.
        if (Prefs.contains("connectStart") && Prefs.getString("connectStart", "").equals("on")) {
            isConnected(new b_2<Boolean>() {
                @Override
                public void a(e_2 error) {
                    Toast.makeText(BaseConnectActivity.this,error.getMessage()+"", Toast.LENGTH_LONG).show();

                }

                @Override
                public void b(Boolean isConnected) {
                    if (isConnected) {
                        buttonAction = "Disconnect";
                        showDisconnectDialog();
                    } else {
                        buttonAction = "Connect"; refreshVpnState();


                        connectToVpn();


                    }
                }
            });


        }
        if ((!Prefs.contains("noti") || !Prefs.getString("noti", "off").equals("off")) && Prefs.contains("noti")) {
            Prefs.getString("noti", "off").equals("on");
        }

 // Created last, after every view is bound, so the first sample can safely write to the download
 // and upload texts.
 trafficHandler = new Handler();
        scheduleTrafficUpdate();




     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing all callbacks on trafficHandler ends the sampling loop; the status loop is not
        // touched here because onPause already removed it.
        trafficHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacks(timerRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ten-second loop while the screen is not visible; stopStatusRefresh also runs
        // one final refresh.
        stopStatusRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status loop restarts only when the subclass reports a live connection, so an idle
        // screen does no periodic polling.
        isConnected(new b_2<Boolean>() {
            @Override
            public void a(e_2 error) {

            }

            @Override
            public void b(Boolean aBoolean) {
                if (aBoolean) {
                    startStatusRefresh();
                }
            }
        });

    }

    /**
     * Only sets the label for IDLE; for the connecting states it shows the connecting animation,
     * and for CONNECTED it hides it and toasts once per connection.
     */
    protected void updateButtonState() {
        if (vpnState == VPNState.IDLE) {
            connectionStateText.setText("Not Selected");
        } else {
            // PAUSED and any other state outside these checks change nothing in this method.
            if (vpnState != VPNState.CONNECTING_VPN && vpnState != VPNState.CONNECTING_CREDENTIALS) {
                if (vpnState == VPNState.CONNECTED) {
                  powerButton.setVisibility(View.VISIBLE);
                   lottieAnimationView.setVisibility(View.GONE);
                    if (notify) {
                        e.a.a.e_2.d(BaseConnectActivity.this, "Server Connected", Toast.LENGTH_SHORT).show();
                        notify = false;

                    }

                }
            } else {
                powerButton.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The background thread polls vpnState every 300 ms and exits once it leaves CONNECTING_VPN
     * and CONNECTING_CREDENTIALS; CONNECTING_PERMISSIONS is not in the loop condition, so in that
     * state it ends at once.
     */
    protected void startConnectingAnimation() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTING_CREDENTIALS) {
                    connectingTicks++;
                    connectingHandler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    protected void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removing first means repeated calls never leave two copies of the loop queued; note that
     * stopStatusRefresh also triggers a refresh, so the loop's first run refreshes a second time
     * right away.
     */
    protected void startStatusRefresh() {
        stopStatusRefresh();
        uiHandler.post(statusRefreshRunnable);
    }

    protected void stopStatusRefresh() {
        uiHandler.removeCallbacks(statusRefreshRunnable);
        refreshVpnState();
    }

    protected void startTimer() {
        // timerState is 1 while the timer runs, so the later CONNECTED refreshes leave it as it is.
        if (timerState==0) {
            timerState = 1;
            // The runnable is posted before accumulatedTime is updated, but it only runs later on
            // the looper, so its first tick already sees the new sum.
            this.timerStartTime = SystemClock.uptimeMillis();
            this.timerHandler.postDelayed(this.timerRunnable, 0L);
            // Only elapsedSinceStart from the previous run is added here; a disconnect resets both.
            this.accumulatedTime += this.elapsedSinceStart;
        }
    }

    protected void applyDataLimits(long downloadedBytes, long uploadedBytes) {
        ByteCountFormatter.formatByteCount(downloadedBytes, false);
        ByteCountFormatter.formatByteCount(uploadedBytes, false);
    }

    protected void refreshVpnState() {


        // Every state that arrives is stored in vpnState before the switch, so the other readers
        // see it even in the branches that return early.
        h6.g(new c.a.i.m.b_2<VPNState>() {
            @Override
            public void a(o error) {

            }

            @Override
            public void b(VPNState state) {
                vpnState = state;
                switch (state) {
                    case IDLE:
                        timerHandler.removeCallbacks(timerRunnable);
                        timerState = 0;
                        // Clearing both counters makes the next connection's timer start again
                        // from 00:00:00.
                        accumulatedTime = elapsedSinceStart = 0;
                        // The label set by updateButtonState for IDLE is overwritten a few lines
                        // below by the disconnected text, which is the one that stays.
                        updateButtonState();
                        powerButton.setEnabled(true);
                        connectionStateText.setText(R.string.disconnected);
                        timerText.setVisibility(View.GONE);
                        showConnectionStateView();
                        powerButton.setImageResource(R.drawable.ic_off_btn);
                        return;
                    // The timer is neither stopped nor reset here, and the download and upload
                    // readouts keep their last visibility.
                    case PAUSED:
                        powerButton.setImageResource(R.drawable.ic_off_btn);
                        connectionStateText.setText("Not Selected");
                        return;
                    case CONNECTING_VPN:
                    // The three connecting states break out of the switch instead of returning, so
                    // they reach the connecting-label code after it.
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        updateButtonState();
                        break;
                    case CONNECTED:
                        downloadText.setVisibility(View.VISIBLE);

                        uploadText.setVisibility(View.VISIBLE);
                        updateButtonState();
                        powerButton.setEnabled(true);
                        connectionStateText.setText(R.string.connected);

                        // Every CONNECTED refresh reaches this call; startTimer starts the timer
                        // only when it is not running.
                        startTimer();
                        timerText.setVisibility(View.VISIBLE);
                        showConnectionStateView();
                        powerButton.setImageResource(R.drawable.ic_on_btn);
                        return;
                    default:
                        return;
                }
                // Reached only from the connecting states: the timer is hidden and a new
                // connecting thread starts on each such refresh.
                connectionStateText.setText(R.string.connecting);
                powerButton.setEnabled(true);
                timerText.setVisibility(View.GONE);
                startConnectingAnimation();
            }
        });
        // Runs on every refresh after the state request; the result handler posts its work to the
        // UI thread.
        loadCurrentServer(new b_2<String>() {
            @Override
            public void a(e_2 error) {

            }


            @Override
            public void b(final String str) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });
            }
        });
    }

    /**
     * The ids given here (1, 2, 3, 5, 7) are the only values onMenuItemClick handles, so a new
     * entry needs a matching branch there as well.
     */
    void initNavigation() {
        menuItems = new ArrayList<MenuItem>();
        menuItems.add(new MenuItem(R.drawable.ic_vip, R.string.upgrade_to_vip, 1));
        menuItems.add(new MenuItem(R.drawable.ic_more_app, R.string.apps_using_vpn, 2));
        menuItems.add(new MenuItem(R.drawable.ic_rate, R.string.rate_us, 3));
        menuItems.add(new MenuItem(R.drawable.ic_share, R.string.share, 5));
        menuItems.add(new MenuItem(R.drawable.ic_shield, R.string.setting, 7));

        navigationToolsAdapter = new NavigationToolsAdapter(this, 0, menuItems, new BuilderConsumer() {
            @Override
            public void accept(MenuItem menuItem) {
                onMenuItemClick(menuItem);
            }
        });
        navigationRecyclerView.setAdapter(navigationToolsAdapter);

    }


}
