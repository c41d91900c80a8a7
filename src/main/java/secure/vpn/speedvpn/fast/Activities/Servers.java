/*
 * Shows a two-tab server picker, Free and Paid, whose pages come from ToolsPagerAdapter. Tabs and
 * pager stay in step in both directions. A page listener moves the tab indicator when the user
 * swipes, and the tab-selected listener moves the pager when a tab is tapped. The adapter is built
 * after the tabs are added, so the tab count it receives is 2.
 */
package secure.vpn.speedvpn.fast.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;
import secure.vpn.speedvpn.fast.ui.ToolsPagerAdapter;

public class Servers extends BaseAdActivity {

    private ViewPager viewPager;
    private ToolsPagerAdapter pagerAdapter;
    private ImageView backButton;
    private TabLayout tabLayout;
    private String[] tabTitles;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tabTitles = new String[]{"Free", "Paid"};
        tabLayout = findViewById(R.id.tab_layout);

        for (int i = 0; i < tabTitles.length; i++) {
            // newTab creates a tab, setText sets its text and addTab adds it to the strip.
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }

        viewPager = findViewById(R.id.viewPager);

        // every tab but the last gets no weight, a fixed width and an end margin
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // With two tabs the bound getChildCount() - 1 is 1, so only the Free tab is changed and
        // Paid keeps its default layout. Width and margin are raw pixels, not dp. Each child's
        // params are cast to LinearLayout.LayoutParams, which throws if the strip lays its
        // children out another way.
        for (int i = 0; i < slidingTabStrip.getChildCount() - 1; i++) {
            View v = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.weight = 0;
            params.setMarginEnd(15);
            params.width = 10;
            v.setLayoutParams(params);
            tabLayout.requestLayout();

        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerAdapter = new ToolsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), this);
        viewPager.setAdapter(pagerAdapter);
        // This listener covers swipe-to-tab, while the listener below covers tap-to-page; removing
        // either one leaves tabs and pages out of sync in that direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }
}
