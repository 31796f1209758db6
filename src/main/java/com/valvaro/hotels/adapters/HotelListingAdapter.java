/*
 * Drives a recycler list of listing content sections, where each section's kind comes from its
 * ContentItem's item type. That type is returned as the view type, and createHolder turns it into
 * a popular destinations holder or a recently viewed holder. Binding tags the row view with its
 * item, then hands the item and its position to the holder.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.ContentItem;
import com.valvaro.hotels.view.ClickableViewHolder;
import com.valvaro.hotels.view.PopularDestinationHolder;
import com.valvaro.hotels.view.RecentlyViewedHolder;

import java.util.List;

public class HotelListingAdapter extends RecyclerView.Adapter {

    Context context;
    private List<ContentItem> items;
    private String searchKey;
    private LayoutInflater inflater;

    public HotelListingAdapter(Context context, String searchKey, List<ContentItem> items) {
        this.context = context;
        this.items = items;
        this.searchKey = searchKey;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Each holder receives the search key at creation. The recently viewed holder also gets the
     * item count as it stands when that holder is made.
     */
    public ClickableViewHolder createHolder(ViewGroup parent, int viewType) {
        ClickableViewHolder holder = null;
        View view;
        // 2: popular destinations, 3: recently viewed hotels
        switch (viewType) {
            case 2:
                view = inflater.inflate(R.layout.tz_view_popular_destination, parent, false);
                holder = new PopularDestinationHolder(context, searchKey, view);
                break;

            case 3:
                view = inflater.inflate(R.layout.tz_view_recently_viewed_hotels, parent, false);
                holder = new RecentlyViewedHolder(context, searchKey, view, items.size());
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClickableViewHolder) holder, position);
    }

    public void bindHolder(ClickableViewHolder holder, int position) {
        ContentItem content = items.get(position);
        // Keeps the item as the row view's tag, so it can be read back from the view alone.
        holder.itemView.setTag(content);
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Has no bounds or null handling, so the list must hold a non-null item at each position
        // below getItemCount.
        return items.get(position).getItemType();
    }
}
