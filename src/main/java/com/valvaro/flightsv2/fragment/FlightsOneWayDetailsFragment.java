/*
 * Shows one direction, onward or return, of a flight itinerary. newInstance puts a FlightDetails
 * and a trip-type string into the arguments, and onCreate reads them back and picks the matching
 * OneWayFlightDetails. onCreateView inflates the layout and fills the header: cities, cabin,
 * stops, duration and amenity badges. onViewCreated then sets up the horizontal legs list, the
 * reinforcements list and a throttled click on the baggage row, which opens a baggage and
 * cancellation child fragment and reports the tap to analytics. The steps depend on lifecycle
 * order: bindViews needs oneWayDetails from onCreate, and onViewCreated uses view fields cached by
 * bindViews.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.generated.resources.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.FlightDetailsAdapter;
import com.valvaro.flightsv2.adapter.ReinforcementsAdapter;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.OneWayFlightDetails;
import com.valvaro.flightsv2.mvp.fragments.FlightsBaggageNCancellationFragment;

import org.parceler.Parcels;

public class FlightsOneWayDetailsFragment extends BaseFragment {

    /**
     * onCreate picks the onward details only for this exact value; any other trip type, including
     * null or blank, selects the return details.
     */
    public static final String ONWARD_TYPE = "onward";

    public static final String RETURN_TYPE = "return";

    private static final String KEY_FLIGHT_DETAIL = "key_flight_detail";

    private static final String KEY_TRIP_TYPE = "trip_type";

    private static final String KEY_SCREEN_NAME = "key_screen_name";

    private static final String BAGGAGE_FRAGMENT_TAG = "baggageNCancellation";

    private ImageView routeArrowView, rightArrowView;

    private RecyclerView connectingFlightsView;

    private LinearListView reinforcementsView;

    private RelativeLayout baggagePolicyView;

    private TextView sourceCityView, destinationCityView, travelClassView, stopsView, durationView;

    private FlightDetails flightDetails;

    private String tripType, screenName;

    private OneWayFlightDetails oneWayDetails;

    private FlightDetailsTracker analyticsTracker;

    private LinearLayout depReturnLayout, refundableView, freeMealView, handBaggageView, amenitiesView;

    private FlightDetailsAdapter legsAdapter;

    /**
     * Parceler wraps the details so they can live in the argument Bundle; screenName is later
     * handed to the legs adapter, the baggage fragment and the tracker.
     */
    public static FlightsOneWayDetailsFragment newInstance(@NonNull FlightDetails flightDetails, String tripType, String screenName) {
        FlightsOneWayDetailsFragment flightsOneWayDetailsFragment = new FlightsOneWayDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FLIGHT_DETAIL, Parcels.wrap(FlightDetails.class, flightDetails));
        bundle.putString(KEY_TRIP_TYPE, tripType);
        bundle.putString(KEY_SCREEN_NAME , screenName);
        flightsOneWayDetailsFragment.setArguments(bundle);
        return flightsOneWayDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a check, so the fragment must be built through
        // newInstance.
        flightDetails = (FlightDetails) Parcels.unwrap(getArguments().getParcelable(KEY_FLIGHT_DETAIL));
        tripType = getArguments().getString(KEY_TRIP_TYPE);
        screenName = getArguments().getString(KEY_SCREEN_NAME);
        // If unwrapping gives null, oneWayDetails stays null, and both bindViews and onViewCreated
        // then skip all data binding.
        if ( flightDetails != null ) {
            // For example, "onward" selects onwardFlightDetails, while "return", "" or null select
            // returnFlightDetails.
            if ( !StringUtils.isBlank(tripType) && tripType.equals(ONWARD_TYPE) ) {
                oneWayDetails = flightDetails.onwardFlightDetails;
            } else {
                oneWayDetails = flightDetails.returnFlightDetails;
            }
        }
        // A new ReviewModule subcomponent is built on every onCreate just to obtain the tracker
        // used by showBaggageFragment.
        analyticsTracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).bookingStarter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_flights_one_way_details, container, false);
        bindViews(view);
        return view;
    }

    /**
     * References are kept in fields rather than locals because onViewCreated later needs the legs
     * list, the reinforcements list and the baggage row.
     */
    private void bindViews(View view) {
        depReturnLayout = (LinearLayout) view.findViewById(R.id.ll_dep_return_layout);
        sourceCityView = (TextView) view.findViewById(R.id.tv_source_city);
        routeArrowView = (ImageView) view.findViewById(R.id.iv_route_arrow);
        destinationCityView = (TextView) view.findViewById(R.id.tv_destination_city);
        travelClassView = (TextView) view.findViewById(R.id.tv_travel_class);
        stopsView = (TextView) view.findViewById(R.id.tv_num_of_stops);
        durationView = (TextView) view.findViewById(R.id.tv_trip_duration);
        connectingFlightsView = (RecyclerView) view.findViewById(R.id.rv_connecting_flights);
        reinforcementsView = (LinearListView) view.findViewById(R.id.llv_re_inforcements);
        baggagePolicyView = (RelativeLayout) view.findViewById(R.id.rl_baggage_n_policy);
        amenitiesView = (LinearLayout) view.findViewById(R.id.flight_amenities_view);
        refundableView = (LinearLayout) view.findViewById(R.id.refundable_view_ll);
        freeMealView = (LinearLayout) view.findViewById(R.id.free_meal_view_ll);
        handBaggageView = (LinearLayout) view.findViewById(R.id.hand_baggage_view_ll);
        rightArrowView = (ImageView) view.findViewById(R.id.right_arrow_iv);
        // Tints the arrow's background drawable with the current theme's colorPrimary.
        DrawableUtils.applyColorFilter(
                rightArrowView.getBackground(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, rightArrowView.getContext()));

        if ( oneWayDetails != null ) {
            // Both cities are set together or not at all, so the route never shows only one end.
            if ( oneWayDetails.src != null && oneWayDetails.des != null ) {
                ViewUtils.setText(sourceCityView, oneWayDetails.src.city);
                ViewUtils.setText(destinationCityView, oneWayDetails.des.city);
            }

            // The cabin label is set only when there is at least one leg; otherwise the view keeps
            // whatever the layout gives it.
            if ( oneWayDetails.legs != null && oneWayDetails.legs.size() > 0 ) {
                // The trailing "  |  " separates the cabin text from the stops text that follows
                // it.
                ViewUtils.setText(travelClassView, oneWayDetails.cabin + "  |  ");
            }

            ViewUtils.setText(stopsView, oneWayDetails.stops + "  |  ");
            ViewUtils.setText(durationView, oneWayDetails.duration);

            // Amenity flags are numeric: 0 hides the badge, and any other value, such as 1, shows
            // it.
            ViewUtils.setVisibility(
                    refundableView,
                    oneWayDetails.isRefundable == 0 ? View.GONE : View.VISIBLE);

            ViewUtils.setVisibility(
                    freeMealView,
                    oneWayDetails.hasFreeMeal == 0 ? View.GONE : View.VISIBLE);

            ViewUtils.setVisibility(
                    handBaggageView,
                    oneWayDetails.isHandbaggageFare == 0 ? View.GONE : View.VISIBLE);

            // With all three flags at 0, the enclosing amenities row is hidden as well, so no
            // empty container remains.
            if ( oneWayDetails.isRefundable == 0
                    && oneWayDetails.hasFreeMeal == 0
                    && oneWayDetails.isHandbaggageFare == 0 )
                ViewUtils.setVisibility(amenitiesView, View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This uses the same null check as bindViews. With no details or no legs,
        // the connecting flights list, the reinforcements and the baggage click handler are all
        // left unset.
        if ( oneWayDetails != null && oneWayDetails.legs != null ) {
            // The legs scroll sideways in their normal, non-reversed order.
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(ZalretoApplication.getInstanceContext(), LinearLayoutManager.HORIZONTAL, false);
            connectingFlightsView.setLayoutManager(linearLayoutManager);
            legsAdapter = new FlightDetailsAdapter(oneWayDetails.legs, screenName);
            connectingFlightsView.setAdapter(legsAdapter);

            // setting adapter for reinforcements
            ReinforcementsAdapter reinforcementsAdapter = new ReinforcementsAdapter();
            reinforcementsView.setAdapter(reinforcementsAdapter);

            // Throttling drops rapid repeat taps so one tap adds one baggage fragment; the empty
            // error handler ignores stream errors.
            subscriptions.add(
                    com.zalreto.utilities.rx.ViewObservables.throttledClicks(baggagePolicyView)
                            .subscribe(aVoid -> showBaggageFragment(), throwable -> { })
            );
        }
    }

    /**
     * Opens only when onwardFlightDetails and travellers are both set, even for a return view; the
     * trip type then decides which direction's details are passed. The traveller count is sent as
     * text, e.g. 3 becomes "3".
     */
    final void showBaggageFragment() {
        if ( flightDetails.onwardFlightDetails != null && flightDetails.travellers != null ) {
            FlightsBaggageNCancellationFragment f = ONWARD_TYPE.equals(tripType) ?
                    FlightsBaggageNCancellationFragment.newInstance(
                            flightDetails.onwardFlightDetails ,
                            screenName,
                            String.valueOf(flightDetails.travellers.getTravellersCount())
                    ) :
                    FlightsBaggageNCancellationFragment.newInstance(
                            flightDetails.returnFlightDetails,
                            screenName,
                            String.valueOf(flightDetails.travellers.getTravellersCount())
                    );

            // The fragment is added by tag without a container id, and commitAllowingStateLoss
            // lets the commit go through even after state has been saved.
            getChildFragmentManager().beginTransaction().add(f, BAGGAGE_FRAGMENT_TAG).commitAllowingStateLoss();
            // Tracking happens only after the fragment has been added, so taps blocked by the
            // guard are not reported.
            analyticsTracker.trackBaggagePolicyClick(flightDetails, screenName, tripType);
        }
    }
}
