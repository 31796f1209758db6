/*
 * Shows at most three upcoming journeys on the landing page. The constructor sets a bold header
 * and makes the list clickable. When the item carries a non-empty upcoming list, bind trims that
 * list in place with filterUpcoming, hands it to an UpcomingJourneyAdapter and attaches an
 * UpcomingJourneyClickListener. The context comes from the LandingAdapter and is package-visible
 * so the click listener can launch deeplinks with it.
 */
package com.valvaro.bus.adapter.holder.landing;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.LandingAdapter;
import com.valvaro.bus.adapter.UpcomingJourneyAdapter;
import com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem;
import com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail;

import java.util.Iterator;
import java.util.List;

import static com.zalreto.utilities.StringUtils.isBlank;
import static com.zalreto.utilities.StringUtils.isEmptyList;

public class UpcomingJourneyViewHolder extends BaseLandingViewHolder<BusLandingUpcomingJourneyItem> {
    private LinearListView upcomingList;
    Context                context;

    public UpcomingJourneyViewHolder(View itemView, LandingAdapter listener) {
        super(itemView);
        this.context = listener.context;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        TextView headerView = (TextView) itemView.findViewById(R.id.header_coupon_textview);
        headerView.setText(context.getString(R.string.tz_bus_upcoming_journey));
        headerView.setTypeface(headerView.getTypeface(), Typeface.BOLD);
        upcomingList = (LinearListView) itemView.findViewById(R.id.tz_upcoming_journey_llv);
        upcomingList.setClickable(true);
        upcomingList.setFocusableInTouchMode(true);
    }

    @Override
    public void bind(BusLandingUpcomingJourneyItem item) {
        // A null item, null journeys or an empty list binds nothing, and the row keeps any earlier
        // adapter and listener.
        if (item != null && item.journeys != null && !isEmptyList(item.journeys.upcoming)) {
            List<UpcomingJourneyDetail> upcoming = item.journeys.upcoming;
            // filterUpcoming changes and returns the same list object, so the listener on the next
            // line sees the filtered list too. The item's own upcoming list is shortened as well.
            upcomingList.setAdapter(new UpcomingJourneyAdapter(context, filterUpcoming(upcoming)));
            upcomingList.setOnItemClickListener(UpcomingJourneyClickListener.create(this, upcoming));
        }
    }

    // Removes, in place, incomplete or past journeys and every entry after the third one.
    private List<UpcomingJourneyDetail> filterUpcoming(List<UpcomingJourneyDetail> upcoming) {
        if (!isEmptyList(upcoming)) {
            Iterator<UpcomingJourneyDetail> iterator = upcoming.iterator();
            int iterationCount = 0;
            while (iterator.hasNext()) {
                UpcomingJourneyDetail detail = iterator.next();
                // The count rises only for kept entries, so the first three valid journeys of
                // the source list survive. For example, with five entries where the second is
                // past, the output is the first, third and fourth.
                if (iterationCount > 2
                        || detail == null
                        || isBlank(detail.from)
                        || isBlank(detail.to)
                        || isBlank(detail.deeplink)
                        || detail.doj <= System.currentTimeMillis()) {
                    // Iterator.remove lets entries be dropped during the walk without a
                    // ConcurrentModificationException; the list must support removal.
                    iterator.remove();
                } else {
                    iterationCount++;
                }
            }
        }
        // The list returned is the one passed in; journeys without a from, to or deeplink, or with
        // a doj at or before the current time in milliseconds, are gone from it.
        return upcoming;
    }
}
