/*
 * Binds a list of d_2 entries into VIP server rows inside an ad-aware list. On tap it either sends
 * the user to MainActivity with the entry's a() value in the "c" extra, or opens UnlockAllActivity
 * through the ad-showing start. The constructor builds a BillingHelper, which replaces the shared
 * static billing client and starts its setup and inventory query, so the purchase state read on
 * tap fills in asynchronously.
 */
package secure.vpn.speedvpn.fast.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.partner.api.i.e_2;

import java.util.List;
import java.util.Locale;

import secure.vpn.speedvpn.fast.Activities.MainActivity;
import secure.vpn.speedvpn.fast.Activities.UnlockAllActivity;
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.billing.BillingHelper;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;
import secure.vpn.speedvpn.fast.service.NativeAdAdapter;

public class RegionListAdapter extends NativeAdAdapter<d_2> {

    private final BaseAdActivity context;
    private List<d_2> regions;
    BillingHelper billing;
    e_2 vpnHelper;


    public RegionListAdapter(BaseAdActivity context, List<d_2> regions, int viewType) {
        super(context,viewType);
        billing =new BillingHelper(context);
        this.context = context;
        this.regions = regions;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bind((RegionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RegionViewHolder(inflater.inflate(R.layout.row_region_list_item, parent, false));
    }

    @Override
    public int getDataCount() {
        return regions.size();
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView limitView;

        ImageView flagView;

        public RegionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.region_title);
            limitView = itemView.findViewById(R.id.region_limit);
            flagView = itemView.findViewById(R.id.country_flag);

        }
    }

    public void bind(RegionViewHolder holder, final int position) {
        vpnHelper = new e_2();
        d_2 region = regions.get(position);
        Locale locale = new Locale("",region.a());
        // The flag drawable is looked up by the lowercased a() value; a missing drawable gives
        // identifier 0.
        int resourceId = context.getResources().getIdentifier("drawable/" + region.a().toLowerCase(Locale.ROOT), null, context.getPackageName());
        holder.flagView.setImageResource(resourceId);
        holder.titleView.setText(locale.getDisplayCountry());
        // Every row gets the same VIP label in purple_200, whatever its entry.
        holder.limitView.setText("VIP");
        holder.limitView.setTextColor(context.getResources().getColor(R.color.purple_200));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlock screen opens only when setup has succeeded (premiumUnlocked true) and
                // no product is owned. For example, if setup succeeded and only vpn_month is
                // owned, the tap goes to MainActivity, and while premiumUnlocked is still false
                // every tap goes to MainActivity. The index argument is ignored because checkAll
                // is true.
                if (!(billing.isPurchased(BillingHelper.unlockAllIndex, true) || (!BillingHelper.premiumUnlocked))) {
                    context.startActivityWithAds(new Intent(context, UnlockAllActivity.class));
                } else {
                    // Shadows the outer region and re-reads the list at the captured position.
                    d_2 region = regions.get(position);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("c", region.a());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        });

    }
}
