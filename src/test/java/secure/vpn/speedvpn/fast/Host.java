package secure.vpn.speedvpn.fast;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.vending.billing.StoreBillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part under Robolectric: what Android starts for the app before its first screen.
 */
public final class Host {

    /**
     * Call before building any screen in a test, so the resets and the billing binding below apply
     * to it.
     */
    public static void install() {
        // A launch is a new process on a device; here one ProcessLifecycleOwner serves every test
        // in the JVM, so its count of started screens begins again.
        Object owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        // With both flags true the owner counts the app as stopped, so the first screen started
        // sends ON_START again, as on a fresh launch.
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // Robolectric starts no manifest provider, so ProcessLifecycleOwner would get no events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The Play Store's billing service, answering unpaid.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", StoreBillingService.class.getName()),
                new StoreBillingService());
    }
}
