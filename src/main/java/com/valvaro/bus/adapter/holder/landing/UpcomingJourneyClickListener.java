/*
 * Handles a tap on an upcoming journey row. It reads the journey at the tapped position from the
 * list captured at bind time and sends an analytics event with origin, destination and formatted
 * departure time. It then opens the journey's deeplink through DeepLinkRouter, using the holder's
 * context. The deeplink is followed only when it is non-blank and starts with the scheme prefix
 * checked here; otherwise the tap only sends the event.
 */
package com.valvaro.bus.adapter.holder.landing;

import android.net.Uri;
import android.view.View;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.AppUtils;
import com.linearlistview.LinearListView;
import com.valvaro.bus.R;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail;

import java.util.List;

import static com.zalreto.utilities.StringUtils.isBlank;

final class UpcomingJourneyClickListener implements LinearListView.OnItemClickListener {
    private final UpcomingJourneyViewHolder  holder;
    private final List list;

    private UpcomingJourneyClickListener(UpcomingJourneyViewHolder holder, List list) {
        this.holder = holder;
        this.list = list;
    }

    public static LinearListView.OnItemClickListener  create(UpcomingJourneyViewHolder holder, List list) {
        return new UpcomingJourneyClickListener(holder, list);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // This list is the same object the adapter shows after filterUpcoming trims it in place,
        // so the position matches the tapped row.
        final UpcomingJourneyDetail item = (UpcomingJourneyDetail) list.get(position);
        BusAnalytics.sendBusEvent(new BusJourneyParams(
                R.string.tz_bus_upcoming_journey_clicked,
                "bus_landing",
                "",
                item.from,
                item.to,
                AppUtils.formatDate(AppUtils.DatePattern.HH_MM_EEE_d_MMM_YYYY, item.doj)
        ));
        // A blank link, or one with any other scheme, is not resolved.
        if (!isBlank(item.deeplink) && item.deeplink.startsWith("garmefen://")) {
            DeepLinkRouter.resolveIntent(Uri.parse(item.deeplink)).performAction(holder.context);
        }
    }
}
