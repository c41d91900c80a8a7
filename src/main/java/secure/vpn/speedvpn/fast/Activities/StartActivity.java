/*
 * Landing screen with a native ad and one start button that opens MainActivity; pressing back here
 * leads to ExitActivity instead of closing.
 */
package secure.vpn.speedvpn.fast.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import secure.vpn.speedvpn.fast.DebouncedClickListener;
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.AdsManager;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;

public class StartActivity extends BaseAdActivity {
    ImageView startButton;

    @Override
    public void onBackPressed() {
        // The static AdsManager.activityIndex is reset to 0 before startActivityWithAds runs.
        // super.onBackPressed is never called, so this activity stays open behind ExitActivity.
        AdsManager.activityIndex = 0;
        startActivityWithAds(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        loadCustomNativeAd();

        startButton = findViewById(R.id.startbtn);

        // A 2000 ms debounce drops repeated taps, so a double tap does not start MainActivity
        // twice.
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(2000) {
            @Override
            public void onSafeClick(View v) {
                if(v.getId() == R.id.startbtn) {
                    startActivityWithAds(new Intent(StartActivity.this, MainActivity.class));
                }
            }
        };

        startButton.setOnClickListener(debouncedClickListener);
    }
}
