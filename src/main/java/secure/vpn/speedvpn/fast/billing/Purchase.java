package secure.vpn.speedvpn.fast.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store's INAPP_PURCHASE_DATA JSON describes it.
 */
public class Purchase {
    private final String sku;

    /**
     * Throws JSONException when the text is not a JSON object or has no "productId"; verify then
     * treats the purchase as not verifying.
     */
    Purchase(String json) throws JSONException {
        sku = new JSONObject(json).getString("productId");
    }

    public String getSku() {
        return sku;
    }
}
