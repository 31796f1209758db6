/*
 * Dialog that shows a flight's baggage, cancellation and date-change rules as tabs of a ViewPager,
 * drawn at the bottom of the screen. onCreate reads the arguments and builds the pager adapter
 * before any view exists; onCreateView inflates, binds views and styles the window; onViewCreated
 * sets the toolbar, links the tabs to the pager and fills the city names. If the flight details
 * are missing, the dialog dismisses itself in onCreate.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.DateTimeUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.adapter.FlightsBaggagePagerAdapter;
import com.valvaro.flightsv2.model.OneWayFlightDetails;

import flights.config.R;

import org.parceler.Parcels;

public class FlightsBaggageNCancellationFragment extends BaseDialogFragment {

  private static final String KEY_BAGGAGE_N_CANCEL = "key_baggage_n_cancel";
  private static final String KEY_SCREEN_NAME = "key_screen_name";
  private static final String KEY_TRAVELLERS_COUNT = "key_travellers_count";
  /**
   * Set only in onCreate; pagerAdapter and the city views depend on it.
   */
  private OneWayFlightDetails flightDetails;
  private ViewPager viewPager;
  private FlightsBaggagePagerAdapter pagerAdapter;
  private Toolbar toolbar;
  private TextView srcCityView, desCityView;
  private TabLayout tabLayout;
  private String screenName;
  private String travellersCount;

  public static FlightsBaggageNCancellationFragment newInstance(OneWayFlightDetails flightDetails,
      String screenName, String travellersCount) {
    FlightsBaggageNCancellationFragment fragment = new FlightsBaggageNCancellationFragment();
    Bundle args = new Bundle();
    args.putParcelable(KEY_BAGGAGE_N_CANCEL, Parcels.wrap(flightDetails));
    args.putString(KEY_SCREEN_NAME, screenName);
    args.putString(KEY_TRAVELLERS_COUNT, travellersCount);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle has to run before the dialog is created, which is why it sits in onCreate ahead of
    // everything else.
    setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    flightDetails = Parcels.unwrap(getArguments().getParcelable(KEY_BAGGAGE_N_CANCEL));
    screenName = getArguments().getString(KEY_SCREEN_NAME);
    travellersCount = getArguments().getString(KEY_TRAVELLERS_COUNT);
    if (flightDetails != null) {
      setupTabs();
    } else {
      // The dialog does not exist yet in onCreate, so the fragment itself is dismissed.
      dismissAllowingStateLoss();
    }
  }

  private void setupTabs() {
    // departureTimestamp is unboxed here and must be non-null; the date formatted with YYYY_MM_DD
    // goes to every tab for analytics.
    String departureDate = DateTimeUtils.formatDateWithPattern(flightDetails.departureTimestamp.longValue(),
        DateTimeUtils.DatePattern.YYYY_MM_DD);
    // The child fragment manager makes the tab fragments belong to this dialog rather than to the
    // host activity.
    pagerAdapter = new FlightsBaggagePagerAdapter(getChildFragmentManager());
    pagerAdapter.addFragment(
        FlightsBaggageInfoFragment.newInstance(flightDetails, screenName, travellersCount,
            departureDate), getString(R.string.tz_flights_baggage_info_title));
    // Tabs are added in a fixed order, baggage, then cancellation, then date change; for example,
    // a flight with no cancellation but a date change gets two tabs, baggage and date change.
    if (flightDetails.cancellation != null) {
      pagerAdapter.addFragment(FlightsCancelPolicyFragment.newInstance(flightDetails.cancellation, "tab_cancel", screenName, travellersCount, departureDate),
          getString(R.string.tz_flights_cancel_title));
    }
    if (flightDetails.dateChange != null) {
      pagerAdapter.addFragment(FlightsCancelPolicyFragment.newInstance(flightDetails.dateChange, "tab_date_change", screenName,
          travellersCount, departureDate), getString(R.string.tz_flights_date_change));
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.tz_flights_baggage_n_cancel_fragment, container, false);
    bindViews(rootView);
    // Runs in onCreateView, where the dialog of a fragment shown as a dialog already exists, so
    // its window can be styled.
    applyWindowStyle();
    return rootView;
  }

  private void bindViews(View rootView) {
    viewPager = (ViewPager) rootView.findViewById(R.id.vp_baggage_n_cancel);
    toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_fragment);
    srcCityView = (TextView) rootView.findViewById(R.id.tv_src_city);
    desCityView = (TextView) rootView.findViewById(R.id.tv_des_city);
    tabLayout = (TabLayout) rootView.findViewById(R.id.tl_bag_n_cancel);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The toolbar gets an empty title and the close icon.
    setupToolbar(toolbar, "", R.drawable.tz_close_white_icon);
    populateViews();
  }

  private void populateViews() {
    // The tab bar is linked to the pager and made visible before the adapter from onCreate is set.
    tabLayout.setupWithViewPager(viewPager);
    ViewUtils.setVisibility(tabLayout, View.VISIBLE);
    viewPager.setAdapter(pagerAdapter);
    // City names are set only when both endpoints are present; otherwise both text views keep
    // their layout values.
    if (flightDetails != null && flightDetails.src != null && flightDetails.des != null) {
      ViewUtils.setText(srcCityView, flightDetails.src.city);
      ViewUtils.setText(desCityView, flightDetails.des.city);
    }
  }

  private void applyWindowStyle() {
    // A null window leaves the dialog's default gravity and animation untouched.
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setGravity(Gravity.BOTTOM);
      getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
  }
}
