package secure.vpn.speedvpn.fast.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The verified purchases the store reports as owned, by sku.
 */
public class Inventory {
    /**
     * Package-private so that BillingClient fills it. It holds only purchases whose signature
     * verified.
     */
    final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
