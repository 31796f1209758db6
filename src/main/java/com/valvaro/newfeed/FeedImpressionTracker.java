/*
 * Reports card impressions: when ViewTimeTracker flushes items no longer being tracked, each one
 * seen for at least a second is sent as a feed card view event with its card type and its place in
 * the flushed batch. Sending requires both AppUtils.isMobileEndsWith4 and
 * AppUtils.isMobileEndsWith4Check to return true.
 */
package com.valvaro.newfeed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.feed.R2;

import java.util.List;

import modularity.core.Feed;
import modularity.core.ViewTimeTracker;

public class FeedImpressionTracker extends ViewTimeTracker<Feed> {

    private static final int DEFAULT_MIN_VIEW_TIME = 1000;

    public FeedImpressionTracker(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        super(recyclerView, layoutManager);
    }

    @Override
    protected void onFlush(List<TrackedItem> staleItems) {
        for (TrackedItem item : staleItems) {
            Feed feed = item.value;
            final long elapsed = item.getElapsed();
            // With the 1000 ms threshold, an item visible for 1500 ms is reported and one visible
            // for 800 ms is dropped.
            if(elapsed >= DEFAULT_MIN_VIEW_TIME) {
                int type = feed.cardType;
                if (AppUtils.isMobileEndsWith4()) {
                    // indexOf gives the first equal entry in staleItems, so desc1 is the item's
                    // place in this batch, not its adapter position.
                    sendCardView(item, staleItems.indexOf(item));
                }
            }
        }
    }

    private void sendCardView(TrackedItem item, int index) {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            builder
                .setEventCategory("feed")
                .setEventDescFromResource(R2.StringIds.tz_home_card_view)
                .setScreen("feed")
                .setContent(String.valueOf(item.value.cardType))
                .setDesc1(String.valueOf(index))
                .setDesc2(String.valueOf(10));
            ClickEvents.sendBasicClick(builder);
        }
    }
}
