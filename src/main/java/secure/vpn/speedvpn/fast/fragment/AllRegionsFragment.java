/*
 * Shows every server region in a list once an asynchronous request returns. onCreateView inflates
 * the layout and creates an empty regions list, and onViewCreated then starts the request. The
 * success callback copies all returned entries into that list, then attaches a new
 * CountryListAdapter and hides the loading layout. On failure the loading layout is hidden and the
 * error message is shown as a toast. The host is stored as listener only if it implements
 * FilteredRegionsFragment.FragmentListener.
 */
package secure.vpn.speedvpn.fast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.i.m.b_2;
import c.a.i.o.o;

import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.partner.api.i.a_2;
import com.anchorfree.sdk.h6;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;
import secure.vpn.speedvpn.fast.ui.CountryListAdapter;

public class AllRegionsFragment extends Fragment {

    private RecyclerView regionRecyclerView;
    private CountryListAdapter adapter;
    private ArrayList<d_2> regions;
    private RelativeLayout animationLayout;
    private FilteredRegionsFragment.FragmentListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on regions, regionRecyclerView and animationLayout, which onCreateView assigns.
        loadRegions();
        // This runs right after the request is started, so it logs the list as it stands then,
        // which can still be empty.
        Log.d("--vpn--", "onResponse: " + new Gson().toJson(regions));


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave listener null.
        if (context instanceof FilteredRegionsFragment.FragmentListener) {
            listener = (FilteredRegionsFragment.FragmentListener) context;
        }
    }

    /**
     * Requests the server list asynchronously; on failure the loading layout is hidden and the
     * error is shown.
     */
    private void loadRegions() {
        h6.c().b().c(new b_2<a_2>() {

            @Override
            public void a(o exception) {
                exception.printStackTrace();
                animationLayout.setVisibility(View.GONE);
                // Appending "" turns a null message into the text "null" rather than passing null
                // to makeText.
                Toast.makeText(animationLayout.getContext(), exception.getMessage() + "", Toast.LENGTH_LONG).show();
            }

            @Override
            public void b(a_2 serverList) {
                List<d_2> list = serverList.a();
                // Every entry is appended unfiltered, unlike FilteredRegionsFragment, which keeps
                // only entries whose b() is above zero.
                for (int i = 0; i < list.size(); i++) {
                    regions.add(list.get(i));
                }
                Log.d("--vpn--click--", "size: " + regions.size());

                // A new adapter is made once the data has arrived; getActivity() is cast to BaseAdActivity,
                // so the host must be one.
                adapter = new CountryListAdapter((BaseAdActivity) getActivity(), regions, 1);
                regionRecyclerView.setAdapter(adapter);
                animationLayout.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_two, container, false);
        regionRecyclerView = view.findViewById(R.id.region_recycler_view);
        regionRecyclerView.setHasFixedSize(true);
        regionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // The list is created along with the view, so a recreated view starts with an empty list
        // that a fresh request fills.
        regions = new ArrayList<d_2>();
        animationLayout = view.findViewById(R.id.animation_layout);

        return view;
    }
}
