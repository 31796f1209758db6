/*
 * Renders a filter section as a titled grid of icon options. Each bind builds a new
 * GridLayoutManager whose column count is the section's showCount. It also builds a new
 * HotelIconFilterAdapter over the section's attributes. The adapter gets the shared click
 * subscription container and the image URL metadata passed in at construction.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.HotelIconFilterAdapter;
import com.valvaro.hotels.models.HotelFilterSort;
import com.valvaro.hotels.models.HotelImageUrlMeta;

import rx.subscriptions.CompositeSubscription;

public class FilterGridViewHolder extends BindableViewHolder<HotelFilterSort> {
    private RecyclerView gridView;
    private TextView headerView;
    private Context context;
    private CompositeSubscription clickSubject;
    private HotelImageUrlMeta imageMeta;

    public FilterGridViewHolder(View itemView, Context context, CompositeSubscription clickSubject, HotelImageUrlMeta imageMeta) {
        super(itemView);
        this.context = context;
        this.imageMeta = imageMeta;
        this.clickSubject = clickSubject;
        headerView = (TextView) itemView.findViewById(ResourceIds.IdRes.header_grid);
        gridView = (RecyclerView) itemView.findViewById(ResourceIds.IdRes.recycler_view_grid);
    }

    @Override
    public void bind(HotelFilterSort item, int position) {
        ViewUtils.setText(headerView, item.title);
        // showCount sets the number of columns. For example, showCount 4 with six attributes lays
        // out a row of four and then a row of two.
        gridView.setLayoutManager(new GridLayoutManager(itemView.getContext(), item.showCount));
        gridView.setAdapter(new HotelIconFilterAdapter(item.attributes, context, clickSubject, imageMeta));
    }
}
