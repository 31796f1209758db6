/*
 * Horizontal list of deals backed by a RecyclerView. Callers set the overlay listener and the two
 * tracking events, then call bind. bind inflates the layout, hides the view for an empty list,
 * picks an adapter from the list's layout type and hands it those settings. Setters called after
 * bind do not reach the adapter already created.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valvaro.deals_v2.adapter.DealListAdapter2;
import com.valvaro.deals_v2.adapter.MoreStoreDealsAdapter;
import com.valvaro.deals_v2.adapter.SimilarDealsAdapter;
import com.valvaro.deals_v2.adapter.SimilarOnlineAdapter;
import com.valvaro.deals_v2.callbacks.StringCallback;
import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealGenericList;

import deals.config.R;

public class HorizontalDealsView extends LinearLayout {
    private RecyclerView recyclerView;
    private DealListAdapter2 adapter;
    private DealBadge viewAllSegmentEvent;
    private DealBadge cardClickSegmentEvent;
    private StringCallback overlayListener;

    public HorizontalDealsView(Context context) {
        super(context);
    }

    public HorizontalDealsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAllSegmentEvent(DealBadge viewAllSegmentEvent) {
        this.viewAllSegmentEvent = viewAllSegmentEvent;
    }

    public void setCardClickSegmentEvent(DealBadge cardClickSegmentEvent) {
        this.cardClickSegmentEvent = cardClickSegmentEvent;
    }

    public void setOverlayListener(StringCallback overlayListener) {
        this.overlayListener = overlayListener;
    }

    public void bind(DealGenericList genericList) {
        View contentView = inflate(getContext(), R.layout.tz_deals_horizontal_list, this);
        if (genericList == null || genericList.data == null || genericList.data.length == 0) {
            setVisibility(GONE);
        } else {
            recyclerView = (RecyclerView)contentView.findViewById(R.id.horizontal_deals_rv);
            // Turned off so the list does not take part in nested scrolling with an enclosing
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);

            // Layout type 1 picks SimilarDealsAdapter and 4 picks MoreStoreDealsAdapter; null or
            // any other value, for example 2, falls back to SimilarOnlineAdapter.
            if (genericList.layoutType != null && genericList.layoutType == 1) {
                adapter = new SimilarDealsAdapter(getContext(), genericList);
            } else if (genericList.layoutType != null && genericList.layoutType == 4) {
                adapter = new MoreStoreDealsAdapter(getContext(), genericList);
            } else {
                adapter = new SimilarOnlineAdapter(getContext(), genericList);
            }

            // The link handler is set only when a listener exists; otherwise setLinkHandler is not
            // called.
            if (overlayListener != null) {
                adapter.setLinkHandler(overlayListener);
            }
            // If the setters were never called, null events are passed on as they are.
            adapter.setTrackingEvents(viewAllSegmentEvent, cardClickSegmentEvent);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
