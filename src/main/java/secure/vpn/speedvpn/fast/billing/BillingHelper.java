/*
 * Tracks which of four subscription or one-time products the user owns, and starts purchases for
 * them, on top of a BillingClient. Constructing a helper replaces the static client and runs
 * setup. On success it sets premiumUnlocked and queries owned items. The inventory and purchase
 * listeners then set flags in the static purchased array, which isPurchased reads. Because client,
 * purchased and premiumUnlocked are static, every helper instance shares them, and release()
 * disposes the client for all of them.
 */
package secure.vpn.speedvpn.fast.billing;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import secure.vpn.speedvpn.fast.service.AdsManager;

public class BillingHelper
{
    private Activity activity;
    public static BillingClient client;
    /**
     * One flag per entry of skus, in the same order; the shown code only ever sets them to true.
     */
    public static boolean[] purchased= {false,false,false,false};
    public static boolean premiumUnlocked;

    public static final String[] skus= {"vpn_month","vpn_month3","vpn_month6","vpn_year"};
    /**
     * Purchase type for the entry of skus at the same index, passed to launchPurchaseFlow.
     */
    public static final String[] skuTypes={"subs","subs","subs","inapp"};

    /**
     * Equals 5, past the end of skus; isPurchased ignores the index when checkAll is true, as it
     * is for callers passing this value.
     */
    public static int unlockAllIndex= skus.length + 1;

    public BillingHelper(Activity activity)
    {
        this.activity=activity;
        this.client=new BillingClient(this.activity, AdsManager.adConfig.inappKey);
        client.enableDebugLogging(true);
        client.startSetup(new BillingClient.SetupListener()
        {
            @Override
            public void onSetupResult(BillingResult result)
            {
                if(result.isSuccess())
                {
                    premiumUnlocked=true;
                    client.queryInventoryAsync(true,inventoryListener);
                }
            }
        });
    }

    public void purchase(int index)
    {
       // index must be 0 to 3, since it indexes both skus and skuTypes.
       client.launchPurchaseFlow(activity,getSku(index),skuTypes[index],1010,purchaseListener,"");
    }

    public void release()
    {
        if(client!=null)
            client.dispose();
        client=null;
    }

    public String getSku(int index)
    {
        return skus[index];
    }

    public int getSkuCount()
    {
        return skus.length;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(client!=null)
            client.handleActivityResult(requestCode,resultCode,data);
    }

    public boolean isPurchased(int index,boolean checkAll)
    {
        // With checkAll, returns true if any product is owned, e.g. only vpn_year owned gives true
        // whatever index is passed.
        if(checkAll)
        {
            for (int x=0; x < getSkuCount(); x++)
            {
                if(purchased[x])
                    return true;
            }
        }
        else
        {
            return purchased[index];
        }
        return false;
    }

    BillingClient.InventoryListener inventoryListener = new BillingClient.InventoryListener()
    {

        @Override
        public void onInventoryResult(BillingResult result, Inventory inventory)
        {
            if(!result.isFailure())
            {
                for(int x=0;x<getSkuCount();x++)
                {
                   if(inventory.hasPurchase(getSku(x)))
                       purchased[x]=true;
                }
            }
        }
    };

    BillingClient.PurchaseListener purchaseListener= new BillingClient.PurchaseListener()
    {

        @Override
        public void onPurchaseResult(BillingResult result, Purchase purchase)
        {
            if(result.isFailure())
            {
                Toast.makeText(activity, "Something Went Wrong! Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            for(int x=0;x<getSkuCount();x++)
            {
                if (purchase.getSku().equalsIgnoreCase(getSku(x))) {
                    purchased[x]=true;
                }
            }
        }
    };
}
