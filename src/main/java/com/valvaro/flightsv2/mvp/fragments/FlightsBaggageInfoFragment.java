/*
 * Baggage tab of the flight details dialog: lists every leg of a one-way trip and shows the
 * baggage terms of its first leg. onCreate reads the flight details, screen name, traveller count
 * and departure date from the arguments, onCreateView binds the views, and onViewCreated builds
 * the list. A screen event is logged through trackScreen, which runs both from onViewCreated and
 * from setUserVisibleHint, so the event is sent whichever of the two happens while the other
 * condition holds.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.FlightLegsAdapter;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.BaggageInfo;
import com.valvaro.flightsv2.model.OneWayFlightDetails;

import flights.config.R;

import org.parceler.Parcels;

public class FlightsBaggageInfoFragment extends BaseFragment {


  private static final String KEY_ONE_WAY_FLIGHT_DETAILS = "key_one_way_flight_details";
  private static final String KEY_SCREEN_NAME = "key_screen_name";
  private static final String KEY_TRAVELLERS_COUNT = "key_travellers_count";
  private static final String KEY_DEPART_DATE = "key_depart_date";
  private OneWayFlightDetails flightDetails;
  private RecyclerView baggageRecyclerView;
  private TextView termsHeaderView;
  private TextView termsDetailsView;
  private String screenName;
  private FlightDetailsTracker analytics;
  private String travellersCount;
  private String departDate;
  /**
   * Stays false until the hosting pager calls setUserVisibleHint(true), which keeps hidden tabs
   * from logging.
   */
  private boolean visibleToUser;

  public static FlightsBaggageInfoFragment newInstance(OneWayFlightDetails flightDetails,
      String screenName, String travellerCount, String departDate) {
    FlightsBaggageInfoFragment fragment = new FlightsBaggageInfoFragment();
    Bundle args = new Bundle();
    args.putParcelable(KEY_ONE_WAY_FLIGHT_DETAILS, Parcels.wrap(flightDetails));
    args.putString(KEY_SCREEN_NAME, screenName);
    args.putString(KEY_TRAVELLERS_COUNT, travellerCount);
    args.putString(KEY_DEPART_DATE, departDate);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are only set by newInstance, so the fragment must be created through it.
    flightDetails = Parcels.unwrap(getArguments().getParcelable(KEY_ONE_WAY_FLIGHT_DETAILS));
    screenName = getArguments().getString(KEY_SCREEN_NAME);
    travellersCount = getArguments().getString(KEY_TRAVELLERS_COUNT);
    departDate = getArguments().getString(KEY_DEPART_DATE);
    // The tracker comes from the flights component's ReviewModule subcomponent through
    // bookingStarter().
    analytics = FlightsApplication.getInstance()
        .component()
        .plus(new ReviewModule())
        .bookingStarter();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.tz_flights_baggage_info, container, false);
    bindViews(rootView);
    return rootView;
  }

  private void bindViews(View view) {
    baggageRecyclerView = (RecyclerView) view.findViewById(R.id.rv_baggage_info);
    termsHeaderView = (TextView) view.findViewById(R.id.tv_terms_n_condition_header);
    termsDetailsView = (TextView) view.findViewById(R.id.tv_terms_n_conditions_details);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With null details or an empty leg list, no adapter is set, the terms are not bound and
    // nothing is tracked from here.
    if (StringUtils.isNotNull(flightDetails) && !StringUtils.isEmptyList(flightDetails.legs)) {
      FlightLegsAdapter adapter = new FlightLegsAdapter(flightDetails.legs, screenName);
      baggageRecyclerView.setAdapter(adapter);
      baggageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
      // Only the first leg's baggage info feeds the terms section, even when the trip has several
      // legs.
      if (StringUtils.isNotNull(flightDetails.legs.get(0))) {
        bindTerms(flightDetails.legs.get(0).baggageInfo);
      }
      trackScreen();
    }
  }

  private void bindTerms(@Nullable BaggageInfo baggageInfo) {
    // With no baggage info or no notes, both terms views keep whatever the layout gave them.
    if (StringUtils.isNotNull(baggageInfo) && StringUtils.isNotNull(baggageInfo.notes)) {
      // Each terms view gets its text, with View.GONE passed to the helper as the visibility to
      // use in place of text.
      ViewUtils.setTextOrVisibility(termsHeaderView, baggageInfo.notes.title, View.GONE);
      ViewUtils.setFormattedTextOrVisibility(termsDetailsView, baggageInfo.notes.text,
          View.GONE);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The flag is saved first because trackScreen reads it, and it must hold when onViewCreated
    // later runs trackScreen.
    visibleToUser = isVisibleToUser;
    trackScreen();
  }

  private void trackScreen() {
    // Both checks are needed: a true hint can come before onCreate has read the details, and a
    // created view may not be visible.
    if (visibleToUser && flightDetails != null) {
      // The application context is used, so the call does not depend on this fragment being
      // attached when the hint arrives.
      Context context = ZalretoApplication.getInstanceContext();
      analytics.logFlightEvent(context.getString(R.string.tz_flights_baggage_cancellation_tabs),
          screenName, travellersCount, departDate, "tab_baggage_info");
    }

  }
}
