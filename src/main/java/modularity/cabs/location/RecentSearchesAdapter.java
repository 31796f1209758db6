/*
 * RecyclerView adapter for the flat list built by OfflineRecentSearchesFragment, where rows with
 * the sentinel latitude are headers and all others are selectable places. getItemViewType picks
 * the layout from the latitude, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder fills the text and, for place rows, wires a click that reports the place to the
 * host OfflineLocationPickerActivity.
 */
package modularity.cabs.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.R;
import com.zalreto.data.Place;
import com.zalreto.view.TextView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private Context context;
    private List<Place> items = new ArrayList<>();

    public RecentSearchesAdapter(Context c) {
        context = c;
    }

    /**
     * Copies the given places into the adapter's own list, so later changes to the caller's list
     * do not show until the next call, and then triggers a full refresh.
     */
    public void setItems(List<Place> places) {
        items.clear();
        items.addAll(places);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.tz_offline_recent_searches_info_layout, parent, false);
            holder = new SearchTextViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.tz_offline_search_item_layout, parent, false);
            holder = new AddressViewHolder(view);
        }
        // Stays null only for a view type other than the two getItemViewType returns, which cannot
        // occur.
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        if (holder instanceof SearchTextViewHolder) {
            SearchTextViewHolder searchTextViewHolder = (SearchTextViewHolder) holder;
            searchTextViewHolder.searchText.setText(items.get(position)
                    .getAddress());
        } else if (holder instanceof AddressViewHolder) {
            ((AddressViewHolder) holder).addressText.setText(items.get(position)
                    .getAddress());
            ((AddressViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the position bound at that time, and clicks are
                    // ignored unless the adapter's context is the picker activity.
                    if (context instanceof OfflineLocationPickerActivity) {
                        onItemClicked(items.get(position));
                    }
                }
            });
        }
    }

    private void onItemClicked(Place place) {
        // Coordinates are truncated to int before the zero test, so any value strictly between -1
        // and 1 counts as zero. Lat 12.97, lon 77.59 gives 12 and 77 and returns the point with
        // code 1, while lat 0.5 falls through to the address-only path with code 2.
        if ((int) place.getLat() != 0 && (int) place.getLon() != 0) {
            ((OfflineLocationPickerActivity) context).returnResult(1,
                    new LatLng(place.getLat(), place.getLon()),
                    null,
                    place.getAddress(),
                    null,
                   "recent_rides");
        } else if (!TextUtils.isEmpty(place.getAddress())) {
            ((OfflineLocationPickerActivity) context).returnResult(2,
                    null,
                    null,
                    place.getAddress(),
                    null,
                   "recent_rides");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Double.compare against the -3000 sentinel matches header rows exactly and sends every
        // other row to the item layout.
        return Double.compare(OfflineRecentSearchesFragment.NO_LOCATION_LATITUDE, items.get(position)
                .getLat()) == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    public class SearchTextViewHolder extends RecyclerView.ViewHolder {
        public TextView searchText;

        public SearchTextViewHolder(View itemView) {
            super(itemView);
            searchText = (TextView) itemView.findViewById(R.id.tv_recent_search_text);
        }
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView addressText;

        public AddressViewHolder(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.tv_recent_address);
        }
    }
}
