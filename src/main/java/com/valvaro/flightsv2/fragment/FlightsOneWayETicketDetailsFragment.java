/*
 * Shows one direction of a booked e-ticket. newInstance stores the ticket and turns a boolean into
 * a trip-type string, and onCreate uses that string to pick onward or return details from the
 * ticket's flightDetails. onCreateView only inflates; bindViews, called from onViewCreated, fills
 * the header and ticket status, sets up the horizontal legs list and links the baggage row to a
 * child fragment. onCreate and bindViews use eTicket, its flightDetails and the chosen direction
 * without null checks, so the arguments must carry all of them.
 */
package com.valvaro.flightsv2.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.generated.resources.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.ConnectingFlightsAdapter;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.model.OneWayFlightDetails;
import com.valvaro.flightsv2.mvp.fragments.FlightsBaggageNCancellationFragment;

import org.parceler.Parcels;

public class FlightsOneWayETicketDetailsFragment extends BaseFragment {

    private static final String KEY_ETICKET_DETAIL = "key_flight_e_ticket_detail";

    private static final String KEY_TRIP_TYPE = "trip_type";

    private static final String KEY_SCREEN_NAME = "key_screen_name";

    private static final String ONWARD_TYPE = "onward";

    private static final String RETURN_TYPE = "return";

    private static final String BAGGAGE_FRAGMENT_TAG = "baggageNCancellation";

    private String tripType, screenName;

    private FlightETicketModel eTicket;

    private OneWayFlightDetails oneWayDetails;

    private FlightDetailsTracker analyticsTracker;

    /**
     * The trip type is stored as a string so onCreate can handle it the same way as the details
     * fragment does.
     */
    public static FlightsOneWayETicketDetailsFragment newInstance(@NonNull FlightETicketModel flightDetails, boolean isRoundTrip, String screenName) {
        FlightsOneWayETicketDetailsFragment fragment = new FlightsOneWayETicketDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ETICKET_DETAIL, Parcels.wrap(FlightETicketModel.class, flightDetails));
        // true stores "onward" and false stores "return".
        bundle.putString(KEY_TRIP_TYPE, isRoundTrip ? ONWARD_TYPE : RETURN_TYPE);
        bundle.putString(KEY_SCREEN_NAME, screenName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read unchecked, so construction must go through newInstance.
        eTicket = (FlightETicketModel) Parcels.unwrap(getArguments().getParcelable(KEY_ETICKET_DETAIL));
        tripType = getArguments().getString(KEY_TRIP_TYPE);
        screenName = getArguments().getString(KEY_SCREEN_NAME);
        // "onward" selects the onward details; any other value, including blank, selects the
        // return details.
        if ( !StringUtils.isBlank(tripType) && tripType.equals(ONWARD_TYPE) ) {
            oneWayDetails = eTicket.flightDetails.onwardFlightDetails;
        } else {
            oneWayDetails = eTicket.flightDetails.returnFlightDetails;
        }
        analyticsTracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).bookingStarter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_flights_one_way_e_ticket_details, container, false);
    }

    /**
     * The views are locals here because only the click lambda outlives this method, and it reads
     * fields instead.
     */
    private void bindViews(View view) {
        TextView sourceCityView = (TextView) view.findViewById(R.id.tv_source_city),
                destinationCityView = (TextView) view.findViewById(R.id.tv_destination_city),
                travelClassView = (TextView) view.findViewById(R.id.tv_travel_class),
                statusView = (TextView) view.findViewById(R.id.jrny_status_tv),
                stopsView = (TextView) view.findViewById(R.id.tv_num_of_stops),
                durationView = (TextView) view.findViewById(R.id.tv_trip_duration);

        RecyclerView connectingFlightsView = (RecyclerView) view.findViewById(R.id.rv_connecting_flights);
        RelativeLayout baggagePolicyView = (RelativeLayout) view.findViewById(R.id.rl_baggage_n_policy);

        ImageView rightArrowView =  (ImageView) view.findViewById(R.id.right_arrow_iv);
        DrawableUtils.applyColorFilter(
                rightArrowView.getBackground(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, rightArrowView.getContext()));

        // Both cities are set together or not at all.
        if ( oneWayDetails.src != null && oneWayDetails.des != null ) {
            ViewUtils.setText(sourceCityView, oneWayDetails.src.city);
            ViewUtils.setText(destinationCityView, oneWayDetails.des.city);
        }

        if ( oneWayDetails.legs != null && oneWayDetails.legs.size() > 0 ) {
            // The cabin text comes from the ticket's overall flightDetails, not the per-direction
            // object, and is shown only when at least one leg exists.
            ViewUtils.setText(travelClassView, eTicket.flightDetails.cabin + "  |  ");
        }

        ViewUtils.setText(stopsView, oneWayDetails.stops + "  |  ");
        ViewUtils.setText(durationView, oneWayDetails.duration);

        // View.GONE is passed as the fallback visibility for the status view.
        ViewUtils.setTextOrVisibility(statusView, eTicket.ticketStatus, View.GONE);

        // setting connecting flights recyclerview..
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ZalretoApplication.getInstanceContext(), LinearLayoutManager.HORIZONTAL, false);
        // The legs scroll sideways in their normal order.
        connectingFlightsView.setLayoutManager(linearLayoutManager);
        ConnectingFlightsAdapter connectingFlightsAdapter = new ConnectingFlightsAdapter(oneWayDetails.legs, screenName);
        connectingFlightsView.setAdapter(connectingFlightsAdapter);

        // Throttling drops rapid repeat taps; stream errors are ignored by the empty handler.
        subscriptions.add(
                com.zalreto.utilities.rx.ViewObservables.throttledClicks(baggagePolicyView)
                        .subscribe(aVoid -> showBaggageFragment(), throwable -> { })
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * The traveller count comes from the first leg's travellers list. For example, 2 entries give
     * "2". This needs at least one leg with a travellers list, or get(0) or size() fails.
     */
    final void showBaggageFragment() {
        FlightsBaggageNCancellationFragment f =
                FlightsBaggageNCancellationFragment.newInstance(
                        oneWayDetails,
                        screenName,
                        String.valueOf(oneWayDetails.legs.get(0).travellers.size())
                );
        // The fragment is added by tag with no container, and the commit is allowed even after
        // state has been saved.
        getChildFragmentManager().beginTransaction().add(f, BAGGAGE_FRAGMENT_TAG).commitAllowingStateLoss();
    }

}
