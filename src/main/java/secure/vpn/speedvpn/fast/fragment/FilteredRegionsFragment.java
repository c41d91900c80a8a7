/*
 * Shows only the server regions whose b() value is positive, in a list that fills when an
 * asynchronous request returns. onCreateView creates the empty regions list and binds a
 * RegionListAdapter to it straight away, and onViewCreated starts the request. The success
 * callback appends the matching entries to that list, notifies the adapter and then hides the
 * loading layout. The host is kept as listener between onAttach and onDetach when it implements
 * FragmentListener.
 */
package secure.vpn.speedvpn.fast.fragment;

import android.content.Context;
import android.os.Bundle;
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

import java.util.ArrayList;

import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;
import secure.vpn.speedvpn.fast.ui.RegionListAdapter;

public class FilteredRegionsFragment extends Fragment {

    private RecyclerView regionRecyclerView;
    private RegionListAdapter adapter;
    private ArrayList<d_2> regions;
    private RelativeLayout animationLayout;
    private FragmentListener listener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadRegions();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        }
    }

    /**
     * On failure the loading layout is hidden and the error is shown.
     */
    private void loadRegions() {
        h6.c().b().c(new b_2<a_2>() {

            @Override
            public void a(o exception) {
                exception.printStackTrace();
                animationLayout.setVisibility(View.GONE);
                Toast.makeText(animationLayout.getContext(), exception.getMessage() + "", Toast.LENGTH_LONG).show();
            }

            @Override
            public void b(a_2 serverList) {
                // serverList.a() is called again on each test. Entries with b() of zero or less
                // are skipped; for example, values 2, 0, 5 keep the first and the third.
                for (int i = 0; i < serverList.a().size(); i++) {
                    if (serverList.a().get(i).b() > 0){
                        regions.add(serverList.a().get(i));
                    }
                }

                // The adapter was built around the same list in onCreateView, so it only needs to be told
                // the data changed.
                adapter.notifyDataSetChanged();
                animationLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference taken in onAttach.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_one, container, false);
        regionRecyclerView = view.findViewById(R.id.region_recycler_view);
        regionRecyclerView.setHasFixedSize(true);
        regionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        animationLayout = view.findViewById(R.id.animation_layout);

        regions = new ArrayList<d_2>();
        // The host activity must be a BaseAdActivity, or this cast throws ClassCastException.
        adapter = new RegionListAdapter((BaseAdActivity) getActivity(), regions, 1);
        regionRecyclerView.setAdapter(adapter);


        return view;
    }
    /**
     * It has no methods and only marks a host activity, so that the onAttach of both fragments
     * stores the host as listener.
     */
    public interface FragmentListener {

    }
}
