/*
 * Pager adapter that supplies two region-list fragments, with all regions at page 0 and the
 * filtered list at page 1. The page count comes from the constructor's size. getItem returns null
 * for any other position, so a size above 2 leaves the extra pages without a fragment.
 */
package secure.vpn.speedvpn.fast.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import secure.vpn.speedvpn.fast.fragment.AllRegionsFragment;
import secure.vpn.speedvpn.fast.fragment.FilteredRegionsFragment;

public class ToolsPagerAdapter extends FragmentPagerAdapter {

    Activity activity;
    int count = 0;
    public ToolsPagerAdapter(FragmentManager fragmentManager, int size, Activity activity) {
        super(fragmentManager);
        count = size;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new AllRegionsFragment();
            case 1:
                return new FilteredRegionsFragment();
        }

        return null;
    }
}
