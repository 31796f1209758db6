/*
 * Shows one tab of a cancellation or date change policy: a notes header and details text above a
 * list of charges, and it logs an analytics event while the tab is visible. All inputs arrive as
 * arguments built by newInstance and are unpacked in onCreate. Views are bound in onCreateView and
 * filled in onViewCreated. Visibility comes through setUserVisibleHint, and logTabShown runs from
 * both that method and onViewCreated but logs only when the tab is marked visible and policy data
 * exists.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.flights.res.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.ChargesAdapter;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.Cancellation;

import org.parceler.Parcels;

public class FlightsCancelPolicyFragment extends BaseFragment {

    /**
     * Public tab identifiers; this class itself never reads them.
     */
    public static final String TAB_CANCEL = "tab_cancel";
    public static final String TAB_DATE_CHANGE = "tab_date_change";

    private static final String KEY_CANCEL_DATE_CHANGE_DATA = "key_cancel_date_change_data";
    private static final String KEY_SCREEN_NAME = "key_screen_name";
    private static final String KEY_TRAV_COUNT = "key_trav_count";
    private static final String KEY_DEPART_DATE = "key_depart_date";
    private static final String KEY_CANCEL_DATE_CHANGE = "key_cancel_date_change";

    private Cancellation cancellation;
    private TextView termsHeaderView;
    private TextView termsDetailsView;
    private LinearListView chargeListView;
    private ChargesAdapter chargesAdapter;
    private String cancelDateChange;
    private FlightDetailsTracker tracker;
    private String screenName;
    private String travelerCount;
    private String departDate;
    private boolean isVisible;

    public static FlightsCancelPolicyFragment newInstance(Cancellation cancellationData, String cancelDateChange, String screenName, String travelerCount, String departDate) {
        FlightsCancelPolicyFragment fragment = new FlightsCancelPolicyFragment();
        Bundle bundle = new Bundle();
        // Parceler wraps the Cancellation so the model can travel in the Bundle, and onCreate
        // unwraps it under the same key.
        bundle.putParcelable(KEY_CANCEL_DATE_CHANGE_DATA, Parcels.wrap(cancellationData));
        bundle.putString(KEY_CANCEL_DATE_CHANGE,cancelDateChange);
        bundle.putString(KEY_SCREEN_NAME,screenName);
        bundle.putString(KEY_TRAV_COUNT,travelerCount);
        bundle.putString(KEY_DEPART_DATE,departDate);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancellation = Parcels.unwrap(getArguments().getParcelable(KEY_CANCEL_DATE_CHANGE_DATA));
        cancelDateChange = getArguments().getString(KEY_CANCEL_DATE_CHANGE);
        screenName = getArguments().getString(KEY_SCREEN_NAME);
        travelerCount = getArguments().getString(KEY_TRAV_COUNT);
        departDate = getArguments().getString(KEY_DEPART_DATE);
        // Builds a new ReviewComponent and takes its bookingStarter binding as the
        // FlightDetailsTracker used by logTabShown.
        tracker = FlightsApplication.getInstance().component().plus(new ReviewModule()).bookingStarter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_flights_cancel_n_date_change_policy_layout, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderPolicy();
        logTabShown();
    }

    private void bindViews(View rootView) {
        termsHeaderView = (TextView) rootView.findViewById(R.id.tv_terms_n_condition_header);
        termsDetailsView = (TextView) rootView.findViewById(R.id.tv_terms_n_conditions_details);
        chargeListView = (LinearListView) rootView.findViewById(R.id.llv_cancelation_charge_list);
    }

    private void renderPolicy() {
        // A null cancellation leaves every view as the layout defines it.
        if(StringUtils.isNotNull(cancellation)) {
            if(StringUtils.isNotNull(cancellation.notes)) {
                // An empty title or text hides that view (GONE) instead of showing blank text; the
                // details text goes through the formatted setter.
                ViewUtils.setTextOrVisibility(termsHeaderView, cancellation.notes.title, View.GONE);
                ViewUtils.setFormattedTextOrVisibility(termsDetailsView, cancellation.notes.text, View.GONE);
            }

            // Null or empty charges hide the whole list; otherwise a new adapter is built from
            // them.
            if(!StringUtils.isEmpty(cancellation.charges)) {
                chargesAdapter = new ChargesAdapter(cancellation.charges);
                chargeListView.setAdapter(chargesAdapter);
            } else {
                ViewUtils.setVisibility(chargeListView, View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreate, while cancellation and tracker are still null. The
        // cancellation check in logTabShown then stops it before tracker is used.
        isVisible = isVisibleToUser;
        logTabShown();
    }

    private void logTabShown() {
        // Both callers reach here, so an event is logged on each visible hint of true and again
        // when the view is created while the tab is visible.
        if(isVisible && cancellation != null) {
            // The event name comes from a string resource read through the application context.
            // The screen name, traveler count, depart date and the cancel or date-change marker
            // are passed along as they came in the arguments.
            tracker.logFlightEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_baggage_cancellation_tabs),screenName,travelerCount,departDate,cancelDateChange);

        }
    }
}
