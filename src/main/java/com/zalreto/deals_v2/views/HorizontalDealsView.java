/*
 * Shows a deal collection in a RecyclerView, choosing a grid or a list adapter from the deal's
 * display type, and hides itself when there is nothing to show. The two segment setters store
 * analytics events that bind passes to the adapter, so they must be called before bind to take
 * effect.
 */
package com.zalreto.deals_v2.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.deals_v2.adapter.DealsAdapter;
import com.zalreto.deals_v2.adapter.GridDealsAdapter;
import com.zalreto.deals_v2.adapter.ListDealsAdapter;
import com.zalreto.deals_v2.model.Deal;
import com.zalreto.deals_v2.model.DealAnalyticsEvent;
import com.zalreto.directtalk.R;

public class HorizontalDealsView extends LinearLayout {
    private RecyclerView recyclerView;
    private DealsAdapter adapter; //holds and binds data to card in recycler view

    private DealAnalyticsEvent viewAllSegment;
    private DealAnalyticsEvent cardClickSegment;

    public HorizontalDealsView(Context context) {
        super(context);
    }

    public HorizontalDealsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAllSegmentEvent(DealAnalyticsEvent viewAllSegment) {
        this.viewAllSegment = viewAllSegment;
    }

    public void setCardClickSegmentEvent(DealAnalyticsEvent cardClickSegment) {
        this.cardClickSegment = cardClickSegment;
    }

    //binding card elements to view
    public void bind(Deal response) {
        // Inflated before the empty check, so a hidden view still holds the layout.
        View view = inflate(getContext(), R.layout.deals_horizontal_list, HorizontalDealsView.this);
        if ((response == null) || (response.items == null) || (response.items.length == 0)) {
            setVisibility(GONE);
        } else {
            recyclerView = (RecyclerView) view.findViewById(R.id.horizontal_deals_rv);
            recyclerView.setNestedScrollingEnabled(false);
            // The null test comes first because the comparison with 1 unboxes displayType; null or
            // any value other than 1 picks the list adapter, 1 picks the grid.
            if ((response.displayType == null) || (response.displayType != 1))
                adapter = new ListDealsAdapter(getContext(), response);
            else
                adapter = new GridDealsAdapter(getContext(), response);

            // Segments are passed as they stand, so they are null here if the setters were not
            // called.
            adapter.setSegments(viewAllSegment, cardClickSegment);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
