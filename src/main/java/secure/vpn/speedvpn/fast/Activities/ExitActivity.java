/*
 * Gives the user a last choice before leaving the app. The yes control ends the task stack, and
 * the no control sends the user back to StartActivity through startActivityWithAds.
 */
package secure.vpn.speedvpn.fast.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;

public class ExitActivity extends BaseAdActivity {

    private void onYesClicked(View view) {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, not only this screen.
        finishAffinity();
    }

    private void onNoClicked(View view) {
        startActivityWithAds(new Intent(ExitActivity.this, StartActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        loadAdmobNativeAd();

        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);

        yes.setOnClickListener(view -> onYesClicked(view));
        no.setOnClickListener(view -> onNoClicked(view));
    }
}
