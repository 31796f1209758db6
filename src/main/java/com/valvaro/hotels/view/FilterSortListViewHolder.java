/*
 * Shows a filter or sort section as a titled vertical list. Each bind replaces the LinearListView
 * adapter with a new HotelFilterAdapter over the section's attributes and key. The adapter shares
 * the click subscription container given at construction.
 */
package com.valvaro.hotels.view;

import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.HotelFilterAdapter;
import com.valvaro.hotels.models.HotelFilterSort;

import rx.subscriptions.CompositeSubscription;

public class FilterSortListViewHolder extends BindableViewHolder<HotelFilterSort> {
    private TextView viewMoreTitleView;
    private LinearListView listView;
    private CompositeSubscription clickSubject;

    public FilterSortListViewHolder(View itemView, CompositeSubscription clickSubject) {
        super(itemView);
        viewMoreTitleView = (TextView) itemView.findViewById(ResourceIds.IdRes.title_view_more);
        listView = (LinearListView) itemView.findViewById(ResourceIds.IdRes.list_view);
        this.clickSubject = clickSubject;
    }

    @Override
    public void bind(HotelFilterSort filterSort, int position) {
        ViewUtils.setText(viewMoreTitleView, filterSort.title);
        // A fresh adapter on every bind means no list state from the previously bound section
        // carries over.
        listView.setAdapter(new HotelFilterAdapter(listView.getContext(), filterSort.attributes, filterSort.key, clickSubject));
    }
}
