package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valvaro.deals_v2.adapter.holder.FilterChipViewHolder;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealFilterViewMoreItem;
import deals.config.R;
import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of quick filter chips above a deal list: the filter values marked as quick filters.
 * Ticking a chip changes the value's selection and reports that the filters changed.
 */
public class QuickFilterAdapter extends RecyclerView.Adapter<FilterChipViewHolder> {

    private final Context context;
    private final List<DealFilterAttribute> items = new ArrayList<>();
    private final PublishSubject<DealFilterAttribute> selectionSubject = PublishSubject.create();
    private final PublishSubject<Boolean> changes = PublishSubject.create();
    private int totalCount;
    private String url;

    public QuickFilterAdapter(Context context, CompositeSubscription subscriptions) {
        this.context = context;
        subscriptions.add(selectionSubject.subscribe(attribute -> changes.onNext(true)));
    }

    /** Emits true each time a chip is ticked or unticked. */
    public Observable<Boolean> filterChanges() {
        return changes.asObservable();
    }

    /** Keeps the quick filter values of the given filter rows. */
    public void setItems(List<DealFilterItem> filterItems) {
        items.clear();
        for (DealFilterItem item : filterItems) {
            if (item instanceof DealFilterAttribute) {
                addQuickFilter((DealFilterAttribute) item);
            } else if (item instanceof DealFilterViewMoreItem && ((DealFilterViewMoreItem) item).invisibleFilterAttr != null) {
                for (DealFilterAttribute attribute : ((DealFilterViewMoreItem) item).invisibleFilterAttr) {
                    addQuickFilter(attribute);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void addQuickFilter(DealFilterAttribute attribute) {
        if (attribute.isQuickFilterAttribute) {
            items.add(attribute);
        }
    }

    public List<DealFilterAttribute> getItems() {
        return items;
    }

    /** The size and link of the list the chips filter. */
    public void setCounts(int totalCount, String url) {
        this.totalCount = totalCount;
        this.url = url;
    }

    @Override
    public FilterChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterChipViewHolder(LayoutInflater.from(context).inflate(R.layout.tz_item_button_filter_deal, parent, false),
                selectionSubject);
    }

    @Override
    public void onBindViewHolder(FilterChipViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
