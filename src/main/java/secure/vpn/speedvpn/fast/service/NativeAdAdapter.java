/*
 * RecyclerView adapter base that places native ad rows between a subclass's data rows.
 * getItemViewType returns 1 for ad rows, so a data view type of 1 would be handled as an ad. Ad
 * rows get a NativeViewHolder whose container the host activity fills with a large or small native
 * ad. Data rows are mapped back to a data index by subtracting the ad rows up to them.
 */
package secure.vpn.speedvpn.fast.service;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import secure.vpn.speedvpn.fast.R;

public abstract class NativeAdAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseAdActivity host;
    /**
     * 0 selects the large ad through loadNativeAdInto; any other value selects the small one.
     */
    private final int viewType;
    public NativeAdAdapter(BaseAdActivity host,int viewType) {
        this.host = host;
        this.viewType = viewType;
    }
    abstract public int getDataCount();
    public abstract int getDataViewType(int position);
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * Counts ad rows from 0 through adsPosition inclusive and subtracts them. Example: row 8 has
     * ads at 0 and 7, so it maps to data index 6; row 1 maps to 0.
     */
    private int toDataPosition(int adsPosition) {
        int adsCount = 0;
        for (int i = 0; i <= adsPosition; i++) {
            if (getItemViewType(i) == 1) adsCount++;
        }
        return adsPosition - adsCount;
    }

    /**
     * Counts ads among all rows, data and ads together, so for 7 data items ads at 0 and 7 give
     * 9 rows and every item gets a row.
     */
    @Override
    public int getItemCount() {
        int dataCount = getDataCount();
        int adsCount = 0;
        // The bound grows as ads are counted, so each ad found extends the scan to cover the data
        // rows it pushed down.
        for (int i = 0; i < dataCount + adsCount; i++) {
            if (getItemViewType(i) == 1) adsCount++;
        }
        return dataCount + adsCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every 7th position holds a native ad.
        if (position % 7 == 0) {
            return 1;
        }
        return getDataViewType(position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind requests a fresh ad into the container, so scrolling an ad row back into view
        // loads again.
        if (getItemViewType(position) == 1) {
            NativeViewHolder nativeViewHolder = (NativeViewHolder) holder;
            if (viewType == 0) {
                host.loadNativeAdInto(nativeViewHolder.container);
            } else {
                host.loadSmallNativeAdInto(nativeViewHolder.container);
            }
        } else {
            Log.d("TAG", "onBindViewHolder: "+position+" "+toDataPosition(position)+" "+getItemCount()+" "+getDataCount());
            onBindItem(holder, toDataPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the parameter, not the viewType field, which only chooses the ad size.
        if (viewType == 1) {
            return new NativeViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_native_ad, parent, false));
        } else {
            return onCreateItemViewHolder(parent,viewType);
        }
    }

    static class NativeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        NativeViewHolder(View adView) {
            super(adView);
            container = adView.findViewById(R.id.native_ad_container);
        }
    }
}
