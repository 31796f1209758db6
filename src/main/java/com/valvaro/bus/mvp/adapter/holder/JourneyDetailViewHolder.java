/*
 * Binds one bus booking to a card showing the travel date, route, bus name and a partially
 * cancelled label. Tapping the card opens the booking's deeplink through DeepLinkRouter when the
 * link carries the expected scheme. The action is marked to skip the landing flow. It runs against
 * the context passed in at construction.
 */
package com.valvaro.bus.mvp.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.models.BusJourneyParams;

public class JourneyDetailViewHolder extends RecyclerView.ViewHolder {

    private BusBookingsData.JourneyDetail journey;
    private TextView journeyDay, journeyDate, sourceText, destinationText, travelsText, journeyDateText;
    private TextView cancelledText;
    private RelativeLayout detailLayout;
    /**
     * Needed by the click handler to perform the resolved deeplink action.
     */
    Context context;

    private static final String TAG = JourneyDetailViewHolder.class.getSimpleName();

    public JourneyDetailViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        bindViews();

    }

    /**
     * Looks up every view once at construction, so bind only has to set their contents.
     */
    private void bindViews() {
        detailLayout = (RelativeLayout) itemView.findViewById(AppResources.IdRes.tz_layout_booking_detail);
        journeyDay = (TextView) itemView.findViewById(AppResources.IdRes.tz_tv_bus_journey_day);
        journeyDate = (TextView) itemView.findViewById(AppResources.IdRes.tz_tv_bus_journey_date);
        journeyDateText = (TextView) itemView.findViewById(AppResources.IdRes.tz_bus_journey_date_text);
        sourceText = (TextView) itemView.findViewById(AppResources.IdRes.tz_tv_bus_title_source);
        destinationText = (TextView) itemView.findViewById(AppResources.IdRes.tz_tv_bus_title_destination);
        travelsText = (TextView)itemView.findViewById(AppResources.IdRes.tz_bus_travels);
        cancelledText = (TextView)itemView.findViewById(AppResources.IdRes.tz_bus_booking_partially_cancelled);


    }

    public void bind(final BusBookingsData.JourneyDetail  journey) {
        // A null journey leaves the views showing whatever they showed before.
        if(null != journey) {
            this.journey = journey;

            // Only the value 1 counts as partially cancelled. The analytics event is sent on every
            // bind that shows the label, for example each time the card is bound again while
            // scrolling.
            if(journey.isPartiallyCancelled == 1) {
                ViewUtils.show(cancelledText);
                BusAnalytics.sendBusEvent(new BusJourneyParams(AppResources.StringRes.tz_bus_booking_upcoming_partially_cancelled_shown,
                        "bus_e_ticket","",
                        journey.ticketId,journey.transactionId));
            } else {
                ViewUtils.hide(cancelledText);
            }

            // All three date texts come from the same journey.doj, formatted as weekday, day of
            // month and full date.
            ViewUtils.setText(journeyDay, AppUtils.formatDate(AppUtils.DatePattern.EEE, journey.doj));
            ViewUtils.setText(journeyDate, AppUtils.formatDate(AppUtils.DatePattern.DD, journey.doj));
            ViewUtils.setText(journeyDateText, AppUtils.formatDate(AppUtils.DatePattern.MMM_DD_YYYY, journey.doj));

            // Blank fields are set to empty text so a recycled card doesn't keep the previous
            // booking's values.
            ViewUtils.setText(sourceText,StringUtils.isBlank(journey.from)?"":journey.from);
            ViewUtils.setText(destinationText,StringUtils.isBlank(journey.to)?"":journey.to);
            ViewUtils.setText(travelsText,StringUtils.isBlank(journey.busName)?"":journey.busName);

            // only in-app deeplinks are opened from the booking card
            ViewObservables.throttledClicks(detailLayout)
                    .subscribe(v -> {
                        // Blank deeplinks, and any without the expected scheme prefix, are
                        // ignored, so the tap does nothing.
                        if(!StringUtils.isBlank(journey.deeplink) && journey.deeplink.startsWith("garmefen://")) {
                            IntentAction action = DeepLinkRouter.resolveIntent(Uri.parse(journey.deeplink));
                            // The extra is added before performAction so the opened screen can
                            // read it.
                            action.putExtra("bus_no_landing_flow", "true");
                            action.performAction(context);
                        }
                        },
                            JourneyDetailViewHolder::logError);
        }
    }

    /**
     * Error handler for the click stream; errors are logged under this class's tag.
     */
    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

}
