/*
 * Robolectric tests of the Servers screen: its Free and Paid tabs and pager, the rows each list
 * builds, with an ad row at every seventh position, the intent a country row sends to
 * MainActivity, the VIP upgrade path and a failed server list request. setUp resets the static ad
 * and billing state, then builds the screen and runs the looper so that the server list has loaded
 * before each test reads it.
 */
package secure.vpn.speedvpn.fast.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import c.a.i.m.b_2;
import c.a.i.o.o;

import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.partner.api.i.a_2;
import com.anchorfree.sdk.Backend;
import com.anchorfree.sdk.h6;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import secure.vpn.speedvpn.fast.Host;
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.billing.BillingHelper;
import secure.vpn.speedvpn.fast.fragment.AllRegionsFragment;
import secure.vpn.speedvpn.fast.service.AdsManager;
import secure.vpn.speedvpn.fast.service.api.ListModel;
import secure.vpn.speedvpn.fast.ui.CountryListAdapter;

@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    private Servers servers;

    @Before
    public void setUp() {
        Host.install();
        // Static fields in AdsManager and BillingHelper outlive a test; clearing them keeps the
        // tests independent.
        AdsManager.activityIndex = 0;
        AdsManager.adConfig = new ListModel();
        BillingHelper.premiumUnlocked = false;
        Arrays.fill(BillingHelper.purchased, false);
        servers = Robolectric.buildActivity(Servers.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Page 0 is the AllRegionsFragment and page 1 the first other fragment found; the loading
     * animation must already be hidden, so a list is read only once loading has ended.
     */
    private RecyclerView list(int page) {
        for (Fragment fragment : servers.getSupportFragmentManager().getFragments()) {
            if ((fragment instanceof AllRegionsFragment) == (page == 0)) {
                assertEquals(View.GONE, fragment.getView().findViewById(R.id.animation_layout).getVisibility());
                return fragment.getView().findViewById(R.id.region_recycler_view);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Binds every row of the list's adapter; ad rows give null, country rows their holder. */
    private static List<RecyclerView.ViewHolder> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding each holder directly covers every row, including those a
            // laid-out list would not show yet.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // A row counts as an ad when it has a native_ad_container view.
            rows.add(holder.itemView.findViewById(R.id.native_ad_container) != null ? null : holder);
        }
        return rows;
    }

    private static String title(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.region_title)).getText().toString();
    }

    private static List<String> titles(List<RecyclerView.ViewHolder> rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            // Ad rows must sit exactly at positions 0, 7, 14 and so on, so each ad is followed by
            // up to six countries.
            assertEquals("ad row at " + i, i % 7 == 0, rows.get(i) == null);
            if (rows.get(i) != null) {
                titles.add(title(rows.get(i)));
            }
        }
        return titles;
    }

    @Test
    public void tabsAndPagerMoveTogetherAndBackCloses() {
        TabLayout tabs = servers.findViewById(R.id.tab_layout);
        ViewPager pager = servers.findViewById(R.id.viewPager);
        assertEquals("Free", tabs.getTabAt(0).getText());
        assertEquals("Paid", tabs.getTabAt(1).getText());
        // Both tabs are expected to be about equally wide, within 15 px.
        assertEquals(tabs.getTabAt(1).view.getWidth(), tabs.getTabAt(0).view.getWidth(), 15);
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        servers.findViewById(R.id.img_back).performClick();
        assertTrue(servers.isFinishing());
    }

    @Test
    public void freeListsEveryCountryAndOpensMainWithIt() {
        List<RecyclerView.ViewHolder> rows = rows(list(0));
        assertEquals(Arrays.asList("United States", "United Kingdom", "Germany", "France", "Canada", "Japan",
                "Netherlands", "Singapore"), titles(rows));

        // Position 3 is Germany: 0 is an ad, then come United States and United Kingdom.
        rows.get(3).itemView.performClick();
        Intent chosen = shadowOf(servers).getNextStartedActivity();
        // The chosen country code travels as the "c" extra that MainActivity reads.
        assertEquals("DE", chosen.getStringExtra("c"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, chosen).setup().get();
        assertEquals("Germany", ((TextView) main.findViewById(R.id.txt_flag_name)).getText().toString());
    }

    @Test
    public void paidListsCountriesWithServersAsVipAndAsksToUpgrade() {
        List<RecyclerView.ViewHolder> rows = rows(list(1));
        // Paid lists fewer countries than Free: France and Japan are absent.
        assertEquals(Arrays.asList("United States", "United Kingdom", "Germany", "Canada", "Netherlands",
                "Singapore"), titles(rows));
        TextView limit = rows.get(1).itemView.findViewById(R.id.region_limit);
        assertEquals("VIP", limit.getText().toString());
        // The VIP label is drawn in purple_200.
        assertEquals(ContextCompat.getColor(servers, R.color.purple_200), limit.getCurrentTextColor());

        // The test expects premiumUnlocked to be true after setup, and a click on a VIP row to
        // open UnlockAllActivity.
        assertTrue(BillingHelper.premiumUnlocked);
        rows.get(1).itemView.performClick();
        assertEquals(UnlockAllActivity.class.getName(),
                shadowOf(servers).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedListRequestEndsTheLoadingAndSaysWhy() {
        // Swaps the SDK backend by reflection, so the server list request fails at once with "No
        // network".
        ReflectionHelpers.setField(h6.c(), "backend", new Backend() {
            @Override
            public void c(b_2<a_2> callback) {
                callback.a(new o("No network"));
            }
        });
        servers = Robolectric.buildActivity(Servers.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On failure the free list gets no adapter, the paid list an empty one, and two toasts are
        // shown, the latest saying "No network".
        assertEquals(null, list(0).getAdapter());
        assertEquals(0, list(1).getAdapter().getItemCount());
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void everyCountryGetsARowBesideTheAds() {
        // Example counts: 6 countries give 7 rows with an ad at 0; 7 give 9 with ads at 0 and 7;
        // 13 give 16 with ads at 0, 7 and 14. (count + 5) / 6 is the count divided by 6, rounded
        // up.
        for (int count : new int[]{6, 7, 13}) {
            List<d_2> countries = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                countries.add(new d_2("US", i));
            }
            RecyclerView list = new RecyclerView(servers);
            list.setLayoutManager(new LinearLayoutManager(servers));
            list.setAdapter(new CountryListAdapter(servers, countries, 1));
            List<RecyclerView.ViewHolder> rows = rows(list);
            assertEquals(count + (count + 5) / 6, rows.size());
            assertEquals(count, titles(rows).size());
        }
    }
}
