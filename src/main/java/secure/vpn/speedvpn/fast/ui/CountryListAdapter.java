/*
 * Binds a list of d_2 entries into free-server rows inside an ad-aware list, showing each entry's
 * flag and localized country name, and opens MainActivity for the tapped entry. The base
 * NativeAdAdapter calls onCreateItemViewHolder and onBindItem for data rows, and getDataCount
 * reports how many there are. Tapping a row passes the entry's a() value to MainActivity in the
 * "c" extra.
 */
package secure.vpn.speedvpn.fast.ui;

import android.content.Intent;
import android.util.Log;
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
import secure.vpn.speedvpn.fast.R;
import secure.vpn.speedvpn.fast.service.BaseAdActivity;
import secure.vpn.speedvpn.fast.service.NativeAdAdapter;

public class CountryListAdapter extends NativeAdAdapter<d_2> {

    private final BaseAdActivity context;
    private List<d_2> countries;
    e_2 vpnHelper;
    Locale locale;
    /**
     * vpnHelper, locale and country are rewritten on every bind, so they only hold the most
     * recently bound row.
     */
    d_2 country;

    public CountryListAdapter(BaseAdActivity context, List<d_2> countries, int viewType) {
        super(context,viewType);
        this.context = context;
        this.countries = countries;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bind((CountryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CountryViewHolder(inflater.inflate(R.layout.row_server_list_free, parent, false));
    }

    @Override
    public int getDataCount() {
        return countries.size();
    }

    @Override
    public int getDataViewType(int position) {
        // All data rows share view type 0, so they all use the same holder layout.
        return 0;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView flagIcon;
        ImageView limitIcon;

        public CountryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.region_title);
            limitIcon = itemView.findViewById(R.id.region_limit);
            flagIcon = itemView.findViewById(R.id.country_flag);

        }
    }

    public void bind(CountryViewHolder holder, final int position) {
        vpnHelper = new e_2();
        country = countries.get(position);
        locale = new Locale("",country.a());
        // Finds a drawable named after the lowercased a() value, e.g. "US" maps to drawable/us;
        // getIdentifier returns 0 when no such drawable exists.
        int resourceId = context.getResources().getIdentifier("drawable/" + country.a().toLowerCase(Locale.ROOT), null, context.getPackageName());

        holder.flagIcon.setImageResource(resourceId);
        Log.d("--click--","value: "+country.a().toLowerCase());
        // A Locale built with only a country gives that country's name in the device's default
        // language.
        holder.titleView.setText(locale.getDisplayCountry());
        holder.limitIcon.setImageResource(R.drawable.ic_signal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reads the list again at the captured position rather than the country field,
                    // which by now holds whichever row was bound last.
                    d_2 selectedCountry = countries.get(position);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("c", selectedCountry.a());
                    Log.d("CountrySelct", selectedCountry.a());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

            }
        });

    }

}
