/*
 * Tests the plan-purchase screen against Store, a recording fake of the billing service, bound to
 * the same intent that Host.install uses. A plan tap shows a loading dialog and asks the store
 * about 2 s later. A refusal or an unbindable service ends in a toast. An item the store reports
 * as owned, or returns from a purchase result, sets a BillingHelper flag only when its signature
 * verifies against AdsManager.adConfig.inappKey. Each test makes a new RSA pair to sign that data
 * and clears BillingHelper's static flags first.
 */
package secure.vpn.speedvpn.fast.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.StoreBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import secure.vpn.speedvpn.fast.Activities.UnlockAllActivity;
import secure.vpn.speedvpn.fast.Host;
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class UnlockAllTest {
    /**
     * The bind action is used both to register Store and, in one test, to make binding fail.
     */
    static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    /**
     * The purchase data is always this JSON. Tests vary only the text that gets signed, so a
     * mismatch makes verification fail.
     */
    static final String YEAR = "{\"productId\":\"vpn_year\"}";

    /** The unpaid store, recording what it is asked; a test may give it owned items or a buy intent. */
    static class Store extends StoreBillingService {
        /**
         * Holds "sku/type" from the last getBuyIntent call, and stays null until the store is
         * asked.
         */
        String asked;
        /**
         * When set, returned for "inapp" getPurchases queries. Other types still get the parent's
         * unpaid answer.
         */
        Bundle owned;
        /**
         * When set, returned from getBuyIntent in place of the parent's unpaid answer.
         */
        Bundle buy;

        @Override
        public Bundle getBuyIntent(int v, String p, String sku, String type, String payload) {
            asked = sku + "/" + type;
            return buy != null ? buy : super.getBuyIntent(v, p, sku, type, payload);
        }

        @Override
        public Bundle getPurchases(int v, String p, String type, String token) {
            return owned != null && type.equals("inapp") ? owned : super.getPurchases(v, p, type, token);
        }
    }

    Store store = new Store();
    KeyPair keys;

    @Before
    public void setUp() throws Exception {
        BillingHelper.premiumUnlocked = false;
        Arrays.fill(BillingHelper.purchased, false);
        Host.install();
        // After this, the bind intent is answered by this recording store rather than the plain
        // one from Host.install.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Store"), store);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // A new pair for each test means a signature made in one test never verifies in another.
        keys = generator.generateKeyPair();
    }

    @After
    public void tearDown() {
        // ownsYear and buyYear put a public key into the shared config, so it is cleared after
        // each test.
        AdsManager.adConfig.inappKey = "";
    }

    UnlockAllActivity start() {
        UnlockAllActivity activity = Robolectric.buildActivity(UnlockAllActivity.class).setup().get();
        // Runs what creation posted to the main looper, such as the service connection, so the
        // screen is bound before a test taps.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Signs with the private key and Base64-encodes the result. The app checks it against
     * inappKey, the matching public key in Base64.
     */
    String sign(String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes());
        return Base64.encodeToString(signer.sign(), Base64.DEFAULT);
    }

    @Test
    public void planTapAsksStoreForThatPlanAndRefusalUnlocksNothing() {
        UnlockAllActivity activity = start();
        activity.findViewById(R.id.iv_three).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the loading dialog shows, the request has not yet reached the store.
        assertNull(store.asked);

        later(2000);
        assertFalse(loading.isShowing());
        assertEquals("vpn_month3/subs", store.asked);
        assertEquals("Something Went Wrong! Please Try Again", ShadowToast.getTextOfLatestToast());
        // Four all-false flags mean no plan was unlocked by the refusal.
        assertArrayEquals(new boolean[4], BillingHelper.purchased);
    }

    @Test
    public void noBillingServiceSaysPleaseTryAgain() {
        // Binding for this action now fails, so a plan tap toasts straight away and opens no
        // loading dialog.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BIND);
        UnlockAllActivity activity = start();
        activity.findViewById(R.id.iv_month).performClick();
        assertEquals("Please Try Again!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void closeFinishesScreen() {
        UnlockAllActivity activity = start();
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Reports true only when tapping the yearly plan finds the owned YEAR item, toasts "Already
     * Purchased!" and sets flag 3. signedData decides whether the signature matches YEAR.
     */
    boolean ownsYear(String signedData) throws Exception {
        Arrays.fill(BillingHelper.purchased, false);
        AdsManager.adConfig.inappKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);
        store.owned = new Bundle();
        store.owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(YEAR)));
        store.owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList(sign(signedData))));
        start().findViewById(R.id.iv_one_yr).performClick();
        return "Already Purchased!".equals(ShadowToast.getTextOfLatestToast()) && BillingHelper.purchased[3];
    }

    @Test
    public void ownedSkuCountsOnlyWhenItsSignatureVerifies() throws Exception {
        // A signature over the month JSON does not match the YEAR data, so the item is not treated
        // as owned.
        assertFalse(ownsYear("{\"productId\":\"vpn_month\"}"));
        assertTrue(ownsYear(YEAR));
    }

    UnlockAllActivity buyYear(String signedData) throws Exception {
        Arrays.fill(BillingHelper.purchased, false);
        AdsManager.adConfig.inappKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);
        store.buy = new Bundle();
        // Any PendingIntent will do here; it only gives the screen something to launch for result.
        store.buy.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        UnlockAllActivity activity = start();
        activity.findViewById(R.id.iv_one_yr).performClick();
        later(2000);
        assertEquals("vpn_year/inapp", store.asked);
        assertEquals(1010, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // Feeds back the result the store would deliver, with YEAR as data and a signature over
        // signedData.
        shadowOf(activity).callOnActivityResult(1010, Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", YEAR).putExtra("INAPP_DATA_SIGNATURE", sign(signedData)));
        later(500);
        return activity;
    }

    @Test
    public void purchaseUnlocksOnlyWhenItsSignatureVerifies() throws Exception {
        // Rejected data gives this toast, which ends with a period, unlike the refusal toast in
        // the first test.
        buyYear("{\"productId\":\"vpn_month\"}");
        assertFalse(BillingHelper.purchased[3]);
        assertEquals("Something Went Wrong! Please Try Again.", ShadowToast.getTextOfLatestToast());

        assertTrue(buyYear(YEAR).isFinishing());
        assertTrue(BillingHelper.purchased[3]);
    }
}
