/*
 * Binds one flight-leg row of an itinerary list in which flight legs and layovers alternate, so
 * adapter position pos maps to legs.get(pos / 2) and n legs fill 2n - 1 rows. The constructor
 * looks up the child views once and tints both timeline dots with the theme's primary color. bind
 * then fills the airport, airline, terminal, time and date texts, trims the timeline ends on the
 * first and last rows, widens the ticket when there is only one leg, and hands the leg's
 * travellers to a TravellerAdapter.
 */
package com.valvaro.flightsv2.view.viewholder.leg;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.flights.res.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.bumptech.glide.Glide;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.adapter.TravellerAdapter;
import com.valvaro.flightsv2.model.Leg;

import java.util.List;

public class FlightLegViewHolder extends LegViewHolder {

    private final LinearLayout ticketLayout;
    private final TextView srcAirportName;
    private final TextView desAirportName;
    private final TextView srcTerminal;
    private final TextView desTerminal;
    private final TextView srcAirportCode;
    private final TextView desAirportCode;
    private final ImageView airlineIcon;
    private final TextView airlineName;
    private final TextView airlineCode;
    private final TextView duration;
    private final TextView srcTime;
    private final TextView desTime;
    private final TextView srcDate;
    private final TextView desDate;
    private final ImageView destinationDot;
    private final View startDottedLine;
    private final View endDottedLine;
    private final LinearListView travellersList;
    private final ImageView departDot;

    public FlightLegViewHolder(View view) {
        super(view);

        ticketLayout = (LinearLayout) view.findViewById(R.id.flight_ticket_view_ll);
        srcAirportName = (TextView) view.findViewById(R.id.tv_src_airport_name);
        desAirportName = (TextView) view.findViewById(R.id.tv_des_airport_name);
        srcTerminal = (TextView) view.findViewById(R.id.tv_src_terminal);
        desTerminal = (TextView) view.findViewById(R.id.tv_des_terminal);
        srcAirportCode = (TextView) view.findViewById(R.id.tv_src_airport_code);
        desAirportCode = (TextView) view.findViewById(R.id.tv_des_airport_code);
        airlineIcon = (ImageView) view.findViewById(R.id.iv_airline_icon);
        airlineName = (TextView) view.findViewById(R.id.tv_airline_name);
        airlineCode = (TextView) view.findViewById(R.id.tv_airline_code);
        duration = (TextView) view.findViewById(R.id.tv_flight_duration);
        srcTime = (TextView) view.findViewById(R.id.tv_src_time);
        desTime = (TextView) view.findViewById(R.id.tv_des_time);
        srcDate = (TextView) view.findViewById(R.id.tv_src_date);
        desDate = (TextView) view.findViewById(R.id.tv_des_date);
        destinationDot = (ImageView) view.findViewById(R.id.iv_destination_dot);
        startDottedLine = view.findViewById(R.id.view_timeline_start_dotted);
        endDottedLine = view.findViewById(R.id.view_timeline_ending_dotted);
        travellersList = (LinearListView) view.findViewById(R.id.travellers_list_view);
        departDot = (ImageView) view.findViewById(R.id.iv_depart_dot);

        // The tint is applied to the dots' background drawables, so a drawable swapped in later
        // needs its own tint, as bind does for the last row.
        AppUtils.applyColorFilter(departDot.getBackground(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, departDot.getContext()));
        AppUtils.applyColorFilter(destinationDot.getBackground(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, destinationDot.getContext()));
    }

    private Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void bind(@NonNull List<Leg> legs, int pos) {
        // Even positions hold legs and odd positions hold layovers, so halving the position gives
        // the leg index: with three legs, rows 0, 2 and 4 bind legs 0, 1 and 2.
        Leg currentLeg= legs.get(pos/2);

        // airport name
        if (currentLeg.srcAirport != null) {
            // A missing airport object leaves both the name view and the code view untouched.
            ViewUtils.setText(srcAirportName, currentLeg.srcAirport.name);
            ViewUtils.setText(srcAirportCode, currentLeg.srcAirport.code);
        }
        if (currentLeg.desAirport != null) {
            ViewUtils.setText(desAirportName, currentLeg.desAirport.name);
            ViewUtils.setText(desAirportCode, currentLeg.desAirport.code);
        }

        // airline details
        if (currentLeg.airline != null) {
            // Glide is given the application context, so the icon request is not tied to the
            // hosting activity's lifecycle, and the light gray color is shown until the icon
            // loads.
            Glide.with(ZalretoApplication.getInstanceContext())
                    .load(currentLeg.airline.iconUrl)
                    .placeholder(R.color.light_gray)
                    .into(airlineIcon);
            ViewUtils.setText(airlineName, currentLeg.airline.name);
            // The airline code view shows the leg's flight number rather than a field of the
            // airline object.
            ViewUtils.setText(airlineCode, currentLeg.flightNo);
        }

        ViewUtils.setText(srcTerminal, currentLeg.departTerminal);
        ViewUtils.setText(desTerminal, currentLeg.arrivalTerminal);

        // flight duration
        ViewUtils.setText(duration, currentLeg.duration);

        // source and destination date, time
        ViewUtils.setText(srcTime, currentLeg.departTime);
        ViewUtils.setText(desTime, currentLeg.arrivalTime);
        ViewUtils.setText(srcDate, currentLeg.departDate);
        ViewUtils.setText(desDate, currentLeg.arrivalDate);

        // dotted line
        startDottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        endDottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // the starting dotted should not be visible on first item
        if (pos == 0) {
            ViewUtils.setVisibility(startDottedLine, View.INVISIBLE);
        }

        // Total rows for legs and layovers together: three legs give 3 * 2 - 1 = 5, so the last
        // row is position 4, while one leg gives 1, making position 0 both the first and the last
        // row.
        int itemsInView = legs.size() * 2 - 1;
        // for the last item the end dotted line is hidden and the destination dot gets the end icon
        if (pos == itemsInView - 1) {
            // Replacing the background drops the tint set in the constructor, so the new icon is
            // tinted again on the next line.
            destinationDot.setBackgroundResource(R.drawable.tz_flights_right_aligned_icon_);
            AppUtils.applyColorFilter(destinationDot.getBackground(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, destinationDot.getContext()));
            ViewUtils.setVisibility(endDottedLine, View.INVISIBLE);
        }

        // with a single leg the ticket spans the full width
        if (itemsInView == 1) {
            // Width becomes MATCH_PARENT and height WRAP_CONTENT, and these params replace
            // whatever the layout declared for the ticket.
            LinearLayout.LayoutParams top_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ticketLayout.setLayoutParams(top_card);
        }

        // flight traveller adapter
        TravellerAdapter travellerAdapter = new TravellerAdapter(currentLeg.travellers);
        // A new adapter is built on each bind, so the traveller rows reflect the leg that was just
        // bound.
        travellersList.setAdapter(travellerAdapter);
    }
}
