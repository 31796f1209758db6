/*
 * Shows the attributes of one filter as a row of chip buttons. Each chip holder shares this
 * adapter's selectionSubject, and every emission on it runs a FilterClickAction. That action may
 * deselect another attribute in the single-select case, then refreshes the chips and signals
 * checkClicks. The constructor adds the subscription to the caller's CompositeSubscription, so its
 * lifetime follows that container.
 */
package com.valvaro.deals_v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.adapter.holder.FilterChipViewHolder;
import com.valvaro.deals_v2.model.DealFilterAttribute;
import com.valvaro.deals_v2.model.DealFilterButtonGroupItem;
import deals.config.R;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.Iterator;
import java.util.List;

public class FilterButtonGroupAdapter extends RecyclerView.Adapter<FilterChipViewHolder> {

    private Context context;
    private List<DealFilterAttribute> attributes;
    private PublishSubject<DealFilterAttribute> selectionSubject;
    /**
     * Package-private so FilterClickAction can read it. A value below 1 makes the group
     * single-select.
     */
    int multiValued;
    private int noneValued;

    public FilterButtonGroupAdapter(Context context, DealFilterButtonGroupItem filterList,
                                    CompositeSubscription subscriptions, PublishSubject<Void> checkClicks) {
        this.context = context;
        this.multiValued = filterList.isMultiValued;
        this.noneValued = filterList.isNoneValued;
        // The adapter keeps the item's own attribute list, so selection flags changed here are
        // visible through the DealFilterButtonGroupItem.
        this.attributes = filterList.radioAttributeList;
        // handling button clicks
        this.selectionSubject = PublishSubject.create();
        subscriptions.add(selectionSubject.subscribe(FilterClickAction.create(this, checkClicks)));
    }

    public FilterChipViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        FilterChipViewHolder holder = null;
        View view = inflater.inflate(R.layout.tz_item_button_filter_deal, parent, false);
        // Every chip, whatever the view type, uses the same layout and gets the shared selection
        // subject.
        holder = new FilterChipViewHolder(view, selectionSubject);
        return holder;
    }

    public void bindHolder(FilterChipViewHolder holder, int position) {
        holder.bind(attributes.get(position), position);
    }

    @Override
    public FilterChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FilterChipViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(attributes) ? 0 : attributes.size();
    }

    /**
     * Returns the first selected attribute whose value differs from the given one ignoring case,
     * or null if there is none. With A selected and B clicked, it returns A.
     */
    final DealFilterAttribute findOtherSelected(DealFilterAttribute filterAttribute) {
        Iterator<DealFilterAttribute> iterator = attributes.iterator();
        while (iterator.hasNext()) {
            DealFilterAttribute attribute = iterator.next();
            if (attribute.isSelected && !attribute.value.equalsIgnoreCase(filterAttribute.value)) {
                return attribute;
            }
        }
        return null;
    }
}
