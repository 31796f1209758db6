/*
 * Shows a trip's legs in a RecyclerView, with a leg card followed by a layover separator before
 * each later leg, so n legs produce 2n-1 rows. Even positions map to leg position/2, and odd
 * positions map to the layover before leg position/2+1. Each bind of a leg row logs a trip-details
 * analytics event. The event carries the furthest leg index seen, whether that index has reached
 * 2, and the stop count. getItemCount caches the row count in totalCount, and the leg holder reads
 * it to style the final row.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.flights.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.Leg;

import java.util.List;

public class FlightDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are only compared with each other. onCreateViewHolder treats any type other
     * than VIEW_TYPE_LEG as a separator.
     */
    private final static int VIEW_TYPE_LEG = 900;
    private final static int VIEW_TYPE_SEPARATOR = 901;
    private final FlightDetailsTracker tracker;
    private List<Leg> legs;
    /**
     * Held per adapter instance. It is only refreshed in getItemCount, and bindLeg reads it to
     * find the last row.
     */
    private int totalCount;
    /**
     * stopCount is the number of legs minus one when there are several legs, and 0 otherwise.
     * maxViewedIndex is the highest leg index bound so far and only ever grows.
     */
    private int stopCount, maxViewedIndex;
    /**
     * hasScrolled starts as "no" and switches to "yes" for good once leg index 2 has been bound.
     * tripLabel is passed through unchanged to every tracking event.
     */
    private String tripLabel, hasScrolled = "no";

    /**
     * legList must not be null, because its size is read right away. The tracker comes from the
     * application component extended with a ReviewModule.
     */
    public FlightDetailsAdapter(List<Leg> legList, String source) {
        legs = legList;
        // Example: three legs give stopCount 2, and a single leg leaves it at 0.
        if (legs.size() > 1) {
            stopCount = legs.size() - 1;
        }
        this.tripLabel = source;
        tracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).bookingStarter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LEG) {
            View ticketView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_single_flight_detail_item, parent, false);
            return new TicketViewHolder(ticketView);
        }
        View separatorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tz_flight_details_item_seperator, parent, false);
        return new SeparatorViewHolder(separatorView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Even positions are legs, odd positions are the layover before the following leg
        if (holder instanceof TicketViewHolder) {
            // Example: position 4 binds legs[2].
            Leg leg = legs.get(position / 2);
            TicketViewHolder vh = (TicketViewHolder) holder;
            vh.bindLeg(leg, position);
            // Tracking runs on every bind of a leg row, so scrolling back over a row logs the
            // event again.
            trackTripDetails(position);
        } else {
            // Example: position 3 binds legs[2]. The separator shows that leg's layover time and
            // its departure city, which is where the traveller waits between legs[1] and legs[2].
            Leg newLeg = legs.get((position / 2) + 1);
            SeparatorViewHolder sepHolder = (SeparatorViewHolder) holder;
            sepHolder.bind(newLeg);
        }
    }

    private void trackTripDetails(int position) {
        // Example: binding positions 0, 2 and 4 moves maxViewedIndex through 0, 1 and 2. At 2,
        // hasScrolled becomes "yes". Scrolling back to position 0 leaves both values unchanged.
        if (maxViewedIndex <= (position / 2)) {
            maxViewedIndex = position / 2;
        }
        if (maxViewedIndex >= 2) {
            hasScrolled = "yes";
        }
        tracker.logEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_trip_details), tripLabel, hasScrolled, String.valueOf(maxViewedIndex), String.valueOf(stopCount));
    }

    @Override
    public int getItemCount() {
        // Example: 3 legs give 5 rows (leg, stop, leg, stop, leg). The formula needs at least one
        // leg, because an empty list would give -1.
        totalCount = (legs.size() * 2) - 1;
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The even/odd split must match onBindViewHolder, which uses position/2 to pick the leg.
        if (position % 2 == 0) {
            return VIEW_TYPE_LEG;
        }
        return VIEW_TYPE_SEPARATOR;
    }

    /**
     * This holder is an inner class, not a static one, so bindLeg can read the adapter's
     * totalCount.
     */
    private class TicketViewHolder extends RecyclerView.ViewHolder {

        private final TextView srcAirportName, desAirportName, srcTerminal, desTerminal, srcAirportCode,
                desAirportCode, airlineName, airlineCode, duration, srcTime, desTime, srcDate, desDate;
        private final ImageView airlineIcon, destinationDot, departDot;
        private final RelativeLayout ticketLayout;
        private final View timelineStart, timelineEnd;

        private Context getContext() {
            return itemView.getContext();
        }

        public TicketViewHolder(View itemView) {
            super(itemView);
            ticketLayout = (RelativeLayout) itemView.findViewById(R.id.rl_flight_ticket_layout);
            srcAirportName = (TextView) itemView.findViewById(R.id.tv_src_airport_name);
            desAirportName = (TextView) itemView.findViewById(R.id.tv_des_airport_name);
            srcTerminal = (TextView) itemView.findViewById(R.id.tv_src_terminal);
            desTerminal = (TextView) itemView.findViewById(R.id.tv_des_terminal);
            srcAirportCode = (TextView) itemView.findViewById(R.id.tv_src_airport_code);
            desAirportCode = (TextView) itemView.findViewById(R.id.tv_des_airport_code);
            airlineIcon = (ImageView) itemView.findViewById(R.id.iv_airline_icon);
            airlineName = (TextView) itemView.findViewById(R.id.tv_airline_name);
            airlineCode = (TextView) itemView.findViewById(R.id.tv_airline_code);
            duration = (TextView) itemView.findViewById(R.id.tv_flight_duration);
            srcTime = (TextView) itemView.findViewById(R.id.tv_src_time);
            desTime = (TextView) itemView.findViewById(R.id.tv_des_time);
            srcDate = (TextView) itemView.findViewById(R.id.tv_src_date);
            desDate = (TextView) itemView.findViewById(R.id.tv_des_date);
            destinationDot = (ImageView) itemView.findViewById(R.id.iv_destination_dot);
            timelineStart = itemView.findViewById(R.id.view_timeline_start_dotted);
            timelineEnd = itemView.findViewById(R.id.view_timeline_ending_dotted);
            departDot = (ImageView) itemView.findViewById(R.id.iv_depart_dot);
            // The dot backgrounds are tinted with the theme's accent and primary colors once, when
            // the holder is created, not on each bind.
            DrawableUtils.applyColorFilter(departDot.getBackground(), AppUtils.getThemeAttributeValue(R.attr.colorAccent, departDot.getContext()));
            DrawableUtils.applyColorFilter(destinationDot.getBackground(), AppUtils.getThemeAttributeValue(R.attr.colorPrimary, airlineIcon.getContext()));
        }

        public void bindLeg(@NonNull Leg leg, int position) {
            if (leg.srcAirport != null) {
                ViewUtils.setText(srcAirportName, leg.srcAirport.name);
                ViewUtils.setText(srcAirportCode, leg.srcAirport.code);
            }
            if (leg.desAirport != null) {
                ViewUtils.setText(desAirportName, leg.desAirport.name);
                ViewUtils.setText(desAirportCode, leg.desAirport.code);
            }
            if (leg.airline != null) {
                Glide.with(ZalretoApplication.getInstanceContext()).load(leg.airline.iconUrl).placeholder(R.color.light_gray).into(airlineIcon);
                ViewUtils.setText(airlineName, leg.airline.name);
                ViewUtils.setText(airlineCode, leg.flightNo);
            }
            ViewUtils.setText(srcTerminal, leg.departTerminal);
            ViewUtils.setText(desTerminal, leg.arrivalTerminal);
            ViewUtils.setText(duration, leg.duration);
            ViewUtils.setText(srcTime, leg.departTime);
            ViewUtils.setText(desTime, leg.arrivalTime);
            ViewUtils.setText(srcDate, leg.departDate);
            ViewUtils.setText(desDate, leg.arrivalDate);
            timelineStart.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            timelineEnd.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Only the first row hides the dotted line leading into the departure dot.
            if (position == 0) {
                ViewUtils.setVisibility(timelineStart, View.INVISIBLE);
            }
            // The last row sits at totalCount - 1, which is 4 for three legs. It swaps the
            // destination dot drawable and hides the trailing line. The primary-color filter is
            // applied again because setBackgroundResource installs a new drawable without the
            // earlier tint.
            if (position == totalCount - 1) {
                destinationDot.setBackgroundResource(R.drawable.tz_flights_right_aligned_icon_);
                ViewUtils.setVisibility(timelineEnd, View.INVISIBLE);
                DrawableUtils.applyColorFilter(destinationDot.getBackground(), AppUtils.getThemeAttributeValue(R.attr.colorPrimary, airlineIcon.getContext()));

            }
            // With a single leg, the card gets brand-new params of full width and wrap-content
            // height. New RelativeLayout params carry no layout rules or margins from the XML.
            if (totalCount == 1){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                ticketLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * This holder is static because it needs no adapter state, only the leg it is given.
     */
    private static class SeparatorViewHolder extends RecyclerView.ViewHolder {

        private final TextView layoverTime, layoverAirport;
        private final View dottedLine;

        public SeparatorViewHolder(View itemView) {
            super(itemView);
            layoverTime = (TextView) itemView.findViewById(R.id.tv_layover_time);
            layoverAirport = (TextView) itemView.findViewById(R.id.tv_layover_at);
            dottedLine = itemView.findViewById(R.id.dotted_line);
        }

        public void bind(Leg leg) {
            ViewUtils.setText(layoverTime, leg.layover);
            dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            if (leg.srcAirport != null) {
                // The city is prefixed with "at ". When the leg has no source airport, this text
                // is not set at all.
                ViewUtils.setText(layoverAirport, "at " + leg.srcAirport.city);
            }
        }
    }
}
