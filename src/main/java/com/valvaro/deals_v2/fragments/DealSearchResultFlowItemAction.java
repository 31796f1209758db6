/*
 * Turns a tapped FlowItem into a search. The item's toString text is passed as the query to the
 * fragment's onSearchEvent, so whatever toString returns is exactly what gets searched.
 */
package com.valvaro.deals_v2.fragments;

import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;

final class DealSearchResultFlowItemAction implements FlowItemClickListener {

    private final DealSearchResultFragment fragment;

    private DealSearchResultFlowItemAction(final DealSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public static FlowItemClickListener create(final DealSearchResultFragment fragment) {
        return new DealSearchResultFlowItemAction(fragment);
    }

    @Override
    public void onItemClick(final FlowItem flowItem) {
        fragment.onSearchEvent(flowItem.toString());
    }

}
