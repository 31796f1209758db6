/*
 * Lists deal filter rows of several kinds, letting each DealFilterItem choose its own view type
 * and thus its layout and holder. The adapter creates no subscriptions itself. Instead it hands
 * the caller's CompositeSubscription and its two PublishSubjects to the holders, so filter clicks
 * flow out through those subjects to whoever created the adapter. Binding passes each item and its
 * position to the holder's bind.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.adapter.holder.CheckboxFilterViewHolder;
import com.valvaro.deals_v2.adapter.holder.DealFilterBaseHolder;
import com.valvaro.deals_v2.adapter.holder.DealFilterButtonGroupHolder;
import com.valvaro.deals_v2.adapter.holder.DealFilterHeaderHolder;
import com.valvaro.deals_v2.adapter.holder.DealFilterViewMoreHolder;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import deals.config.R;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class DealFilterAdapter extends RecyclerView.Adapter<DealFilterBaseHolder> {

    private Context context;
    private List<DealFilterItem> items;
    private CompositeSubscription clicks;
    /**
     * Handed only to view-more holders.
     */
    private PublishSubject<DealFilterViewMoreItem> viewMoreClicks;
    /**
     * Carries no payload. It is shared by the checkbox and button-group holders, so any selection
     * change from either kind can be observed in one place.
     */
    private PublishSubject<Void> checkClicks;

    public DealFilterAdapter(Context context, List<DealFilterItem> filterList,
                             CompositeSubscription clicks, PublishSubject<DealFilterViewMoreItem> viewMoreClicks,
                             PublishSubject<Void> checkClicks) {
        this.context = context;
        this.items = filterList;
        this.clicks = clicks;
        this.viewMoreClicks = viewMoreClicks;
        this.checkClicks = checkClicks;
    }

    // view types: 1 header, 2 checkbox, 4 button group, 3 view more
    public DealFilterBaseHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        DealFilterBaseHolder holder = null;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.tz_item_header_listing_coupons, parent, false);
            holder = new DealFilterHeaderHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.tz_item_checkbox_filter_deals, parent, false);
            holder = new CheckboxFilterViewHolder(view, clicks, checkClicks);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.tz_item_holder_button_filter_deal, parent, false);
            // The button-group holder is the only one that also receives the context.
            holder = new DealFilterButtonGroupHolder(view, context, clicks, checkClicks);
        } else if (viewType == 3){
            View view = inflater.inflate(R.layout.tz_item_view_more_filter_deal, parent, false);
            holder = new DealFilterViewMoreHolder(view, clicks, viewMoreClicks);
        }
        return holder;
    }

    public void bindHolder(DealFilterBaseHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public DealFilterBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DealFilterBaseHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so every value an item returns must be one that
        // createHolder handles.
        return items.get(position).getItemViewType();
    }
}
