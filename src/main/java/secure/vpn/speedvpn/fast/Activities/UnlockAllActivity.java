/*
 * Sells one of four subscription plans through BillingHelper. Each plan button stores its plan
 * number, 0 to 3, in the static BillingHelper.unlockAllIndex and calls startPurchase.
 * startPurchase checks state, shows a loading dialog and asks BillingHelper to purchase two
 * seconds later. The result returns through onActivityResult with request code 1010. Half a second
 * after that result is handed to BillingHelper, the activity either finishes or reports an error.
 * The BillingHelper made in onCreate is released in onDestroy.
 */
package secure.vpn.speedvpn.fast.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.billing.BillingHelper;
import secure.vpn.speedvpn.fast.dialog.LoadingDialog;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;

public class UnlockAllActivity extends BaseAdActivity {

    ImageView monthButton;
    ImageView threeMonthButton;
    ImageView sixMonthButton;
    ImageView oneYearButton;
    LoadingDialog.LoadingDialogBuilder loadingDialog;
    BillingHelper purchaseManager;

    private void onMonthClicked(View view) {
        BillingHelper.unlockAllIndex = 0;
        startPurchase();
    }

    private void onThreeMonthClicked(View view) {
        BillingHelper.unlockAllIndex = 1;
        startPurchase();
    }

    private void onSixMonthClicked(View view) {
        BillingHelper.unlockAllIndex = 2;
        startPurchase();
    }

    private void onOneYearClicked(View view) {
        BillingHelper.unlockAllIndex = 3;
        startPurchase();
    }

    public void startPurchase() {
        // The purchase flow starts only when the chosen plan is not yet owned and
        // BillingHelper.premiumUnlocked is true. Otherwise the toast below tells the two cases
        // apart, checking premiumUnlocked first.
        if (!purchaseManager.isPurchased(BillingHelper.unlockAllIndex, true) && BillingHelper.premiumUnlocked) {
            loadingDialog = new LoadingDialog.LoadingDialogBuilder(this);
            loadingDialog.setImageResource(0);
            loadingDialog.setTitle("");
            loadingDialog.setCancelable(true);
            loadingDialog.show();

            // The index is checked against the skus array before any purchase. For example, with
            // two entries the one-year button (index 3) fails here, and the dialog is dismissed at
            // once with an error toast.
            if (BillingHelper.unlockAllIndex < BillingHelper.skus.length) {
                // The runnable reads the static unlockAllIndex when it fires, not when it is
                // posted, so a different plan tapped within the 2000 ms is the one purchased.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // With no billing client the user gets a toast and is sent back, and no
                        // purchase starts.
                        if (BillingHelper.client != null) {
                            purchaseManager.purchase(BillingHelper.unlockAllIndex);
                        } else {
                            Toast.makeText(UnlockAllActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        }

                    }
                }, 2000);
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                Toast.makeText(UnlockAllActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
            }

        } else {
            String message = !BillingHelper.premiumUnlocked ? "Please Try Again!" : "Already Purchased!";
            Toast.makeText(UnlockAllActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            purchaseManager.onActivityResult(requestCode, resultCode, data);
            // Purchase state is checked 500 ms after the result is forwarded, not at once. Success
            // finishes the screen; anything else shows an error and goes back.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (purchaseManager.isPurchased(BillingHelper.unlockAllIndex, true)) {
                        finish();
                    } else {
                        Toast.makeText(UnlockAllActivity.this, "Something Went Wrong! Please Try Again.", Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                }
            }, 500);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_to_vpn);


        purchaseManager = new BillingHelper(this);
        threeMonthButton = findViewById(R.id.iv_three);
        sixMonthButton = findViewById(R.id.iv_six);
        monthButton = findViewById(R.id.iv_month);
        oneYearButton = findViewById(R.id.iv_one_yr);

        ImageView close = findViewById(R.id.iv_close);
        loadAdmobNativeAd();


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        monthButton.setOnClickListener(view -> onMonthClicked(view));
        threeMonthButton.setOnClickListener(view -> onThreeMonthClicked(view));
        sixMonthButton.setOnClickListener(view -> onSixMonthClicked(view));
        oneYearButton.setOnClickListener(view -> onOneYearClicked(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        purchaseManager.release();
    }

}
