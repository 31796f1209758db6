/*
 * Passes a tapped recent-search chip from the flow layout to
 * DealSearchActivity.onRecentTagSelected, where the chip's item id is used as an index into the
 * activity's recentTags list.
 */
package com.valvaro.deals.activities;

import com.zalreto.view.flowviewlayout.FlowItem;
import com.zalreto.view.flowviewlayout.FlowItemClickListener;

final class DealSearchTagClickListener implements FlowItemClickListener {

    final private DealSearchActivity activity;

    private DealSearchTagClickListener(DealSearchActivity activity) {
        this.activity = activity;
    }

    public static FlowItemClickListener create(DealSearchActivity activity) {
        return new DealSearchTagClickListener(activity);
    }

    @Override
    public void onItemClick(FlowItem flowItem) {
        activity.onRecentTagSelected(flowItem);
    }
}
