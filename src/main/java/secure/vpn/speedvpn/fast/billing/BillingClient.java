/*
 * Binds to the store's billing service, checks that both product types are supported, reads owned
 * purchases and runs the buy flow, turning every store response code into a BillingResult.
 * startSetup must have connected before queryInventoryAsync or launchPurchaseFlow is called, since
 * both use the service field it sets. A buy spans two calls: launchPurchaseFlow saves the request
 * code and listener, and the activity must pass its result to handleActivityResult, which clears
 * them and checks the returned purchase with verify.
 */
package secure.vpn.speedvpn.fast.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Client of the Play Store's in-app billing service, version 3. The service is called on the
 * calling (main) thread; every listener is called later on the main looper. A purchase counts only
 * when its signature verifies against the base64 RSA public key, so with an empty key none does.
 */
public class BillingClient {
    static final int OK = 0;
    /**
     * Given to a purchase the user backs out of; see handleActivityResult.
     */
    private static final int USER_CANCELED = 1;
    /** The client's own failures. */
    private static final int ERROR = -1;
    private static final int API_VERSION = 3;
    /**
     * Checked at setup and read at inventory time in this order, so a later type's failure or
     * purchase overrides an earlier one's.
     */
    private static final String[] TYPES = {"inapp", "subs"};
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    public interface SetupListener {
        void onSetupResult(BillingResult result);
    }

    public interface InventoryListener {
        void onInventoryResult(BillingResult result, Inventory inventory);
    }

    public interface PurchaseListener {
        void onPurchaseResult(BillingResult result, Purchase purchase);
    }

    private final Activity activity;
    private final String base64Key;
    /**
     * Listener calls are posted here, so a listener runs after the calling method has returned,
     * even when the result is known at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private ServiceConnection connection;
    private IInAppBillingService service;
    /**
     * The pending buy flow: purchaseListener is null when there is none, and a new flow overwrites
     * an older one.
     */
    private int requestCode;
    private PurchaseListener purchaseListener;

    public BillingClient(Activity activity, String base64Key) {
        this.activity = activity;
        this.base64Key = base64Key;
    }

    public void enableDebugLogging(boolean debug) {
        this.debug = debug;
    }

    public void startSetup(final SetupListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                BillingResult result = result(OK, "Setup successful");
                try {
                    // Every type is checked even after a failure, so when both fail the result
                    // names the last one, subs.
                    for (String type : TYPES) {
                        int response = service.isBillingSupported(API_VERSION, activity.getPackageName(), type);
                        if (response != OK)
                            result = result(response, "Billing not supported for " + type);
                    }
                } catch (RemoteException e) {
                    result = result(ERROR, "Billing service failed: " + e);
                }
                // Called directly rather than posted, because the system delivers
                // onServiceConnected on the main thread.
                listener.onSetupResult(result);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // onServiceConnected sets the service again if the binding comes back.
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        // A failed bind never brings a callback, so the failure is reported here instead, posted
        // to keep the listener asynchronous.
        if (!activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            BillingResult result = result(ERROR, "Billing service unavailable");
            handler.post(() -> listener.onSetupResult(result));
        }
    }

    /**
     * The service calls run here on the caller's thread; only the listener is posted. A type whose
     * response is not OK, or any purchase that fails verify, ends the whole query, and the
     * listener then gets a null inventory.
     */
    public void queryInventoryAsync(boolean querySkuDetails, final InventoryListener listener) {
        Inventory inventory = new Inventory();
        BillingResult result = result(OK, "Inventory refreshed");
        try {
            for (String type : TYPES) {
                Bundle owned = service.getPurchases(API_VERSION, activity.getPackageName(), type, null);
                int response = owned.getInt(RESPONSE_CODE);
                if (response != OK)
                    throw new BillingResultException(response, "Owned items of " + type + " not read");
                // The two lists run in parallel: signature i signs data i.
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                for (int i = 0; i < data.size(); i++) {
                    Purchase purchase = verify(data.get(i), signatures.get(i));
                    // Keyed by sku, so a subs purchase with the same productId as an inapp one
                    // replaces it.
                    inventory.purchases.put(purchase.getSku(), purchase);
                }
            }
        } catch (RemoteException e) {
            result = result(ERROR, "Billing service failed: " + e);
        } catch (BillingResultException e) {
            result = e.getResult();
        }
        BillingResult done = result;
        handler.post(() -> listener.onInventoryResult(done, done.isSuccess() ? inventory : null));
    }

    /**
     * The activity parameter shadows the field, so the buy result comes back to the activity
     * passed here. On any outcome other than a started intent, the listener is told the failure
     * with a null purchase.
     */
    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
                                   PurchaseListener listener, String payload) {
        BillingResult result;
        try {
            Bundle buy = service.getBuyIntent(API_VERSION, activity.getPackageName(), sku, itemType, payload);
            int response = buy.getInt(RESPONSE_CODE);
            if (response == OK) {
                PendingIntent intent = buy.getParcelable("BUY_INTENT");
                // Saved before the intent starts, so its result cannot arrive before they are set.
                this.requestCode = requestCode;
                purchaseListener = listener;
                activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            result = result(response, "Unable to buy " + sku);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            // A failure to start also drops a listener left from an earlier flow, so
            // handleActivityResult ignores that flow's result.
            purchaseListener = null;
            result = result(ERROR, "Purchase of " + sku + " not started: " + e);
        }
        BillingResult failed = result;
        handler.post(() -> listener.onPurchaseResult(failed, null));
    }

    /**
     * Returns false when the result is not for the pending flow, leaving it to the activity; true
     * means it was taken and the listener will be called once.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null)
            return false;
        PurchaseListener listener = purchaseListener;
        // Cleared first, so a repeated result with the same code is ignored.
        purchaseListener = null;
        int response = data == null ? ERROR : data.getIntExtra(RESPONSE_CODE, OK);
        // Example: RESULT_CANCELED with no RESPONSE_CODE extra reads 0, OK, which becomes 1,
        // USER_CANCELED; a non-zero store code is kept as it is.
        if (resultCode != Activity.RESULT_OK && response == OK)
            response = USER_CANCELED;
        BillingResult result = result(response, response == OK ? "Purchase successful" : "Purchase failed");
        Purchase purchase = null;
        // Only an OK response reads the purchase data; a signature that fails turns the success
        // into the client's error, and the purchase stays null.
        if (result.isSuccess()) {
            try {
                purchase = verify(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
            } catch (BillingResultException e) {
                result = e.getResult();
            }
        }
        BillingResult done = result;
        Purchase bought = purchase;
        handler.post(() -> listener.onPurchaseResult(done, bought));
        return true;
    }

    public void dispose() {
        if (connection != null)
            activity.unbindService(connection);
        connection = null;
        service = null;
        purchaseListener = null;
    }

    /**
     * Decodes the key, checks SHA1withRSA over the UTF-8 bytes of data and only then parses the
     * JSON; any failure on the way, null or bad base64 included, ends in the same error.
     */
    private Purchase verify(String data, String signature) throws BillingResultException {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT))));
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            if (verifier.verify(Base64.decode(signature, Base64.DEFAULT)))
                return new Purchase(data);
        } catch (GeneralSecurityException | JSONException | RuntimeException e) {
            // A key, signature or purchase that does not parse verifies nothing.
        }
        throw new BillingResultException(result(ERROR, "Purchase signature does not verify"));
    }

    /**
     * Every result passes through here, so debug logging sees each code and message.
     */
    private BillingResult result(int response, String message) {
        if (debug)
            Log.d("BillingClient", response + ": " + message);
        return new BillingResult(response, message);
    }
}
