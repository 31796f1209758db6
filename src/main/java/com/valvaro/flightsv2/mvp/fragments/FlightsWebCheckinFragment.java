/*
 * Shows a list of airlines for web check-in using MvpLceFragment's loading, data and error views,
 * with a FlightsWebCheckinAirlinesPresenter doing the loading. loadData and both Retry buttons
 * call the presenter's loadData, and results come back through showData or showAnimatedData, which
 * both go through setData. setData records the model in the view state, gives it to the presenter
 * and binds the title and a RecyclerView adapter. The WebCheckinTracker made in createPresenter is
 * shared by the adapter and by the tracking calls for landing views, errors and back clicks.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.R;
import com.valvaro.flightsv2.adapter.FlightsWebCheckinAdapter;
import com.valvaro.flightsv2.analytics.WebCheckinTracker;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.mvp.presenter.FlightsWebCheckinAirlinesPresenter;
import com.valvaro.flightsv2.mvp.view.FlightsWebCheckinAirlinesView;
import com.valvaro.flightsv2.mvp.viewstate.FlightsWebCheckinViewState;
import com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel;

import in.garmefen.mvp.lce.MvpLceFragment;

public class FlightsWebCheckinFragment extends MvpLceFragment<FlightsWebCheckinAirlinesView, FlightsWebCheckinAirlinesPresenter,
        FlightsWebCheckinAirlinesModel> {

    private LinearLayout contentLayout;
    private TextView titleView;
    private RecyclerView airlinesList;
    private ErrorView errorView;
    private JhampakView jhampakView;
    /**
     * Set only in createPresenter; bindAirlines and every tracking method read it, so they need
     * createPresenter to have run first.
     */
    private WebCheckinTracker analytics;

    public static FlightsWebCheckinFragment newInstance() {
        return new FlightsWebCheckinFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_flights_web_checkin, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content_view);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        airlinesList = (RecyclerView) view.findViewById(R.id.rv_airlines_list);
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        jhampakView = (JhampakView) view.findViewById(R.id.jhampak_view);
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new FlightsWebCheckinViewState();
    }

    public FlightsWebCheckinViewState getCheckinViewState() {
        // The cast holds because createViewState always returns a FlightsWebCheckinViewState.
        return ((FlightsWebCheckinViewState) super.getViewState());
    }


    @Override
    public void loadData() {
        getCheckinPresenter().loadData();
    }

    @NonNull
    public FlightsWebCheckinAirlinesPresenter getCheckinPresenter() {
        // The cast holds because createPresenter always returns a
        // FlightsWebCheckinAirlinesPresenter.
        return (FlightsWebCheckinAirlinesPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public FlightsWebCheckinAirlinesPresenter createPresenter() {
        // Kept in a field because the adapter and the tracking methods use it after this method
        // returns.
        analytics = FlightsApplication.getInstance().component().plus(new ReviewModule()).ticketManager();
        return new FlightsWebCheckinAirlinesPresenter(analytics);
    }

    @Override
    public void showData(FlightsWebCheckinAirlinesModel checkinAirlines) {
        super.showData(checkinAirlines);
        setData(checkinAirlines);
    }

    @Override
    public void showAnimatedData(FlightsWebCheckinAirlinesModel checkinAirlines) {
        super.showAnimatedData(checkinAirlines);
        setData(checkinAirlines);
    }

    /**
     * The presenter gets the model before bindAirlines runs, because bindAirlines ends with
     * trackLandingView, which asks the presenter for its airlines count text.
     */
    public void setData(FlightsWebCheckinAirlinesModel checkinAirlines) {
        getCheckinViewState().setWebCheckinAirlines(checkinAirlines);
        getCheckinPresenter().setAirlinesModel(checkinAirlines);
        bindAirlines(checkinAirlines);
    }

    private void bindAirlines(FlightsWebCheckinAirlinesModel checkinAirlines) {
        //set title
        titleView.setText(checkinAirlines.title);

        // A new layout manager and adapter are made on every bind, so a second showData replaces
        // the list rather than updating it.
        airlinesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        airlinesList.setAdapter(new FlightsWebCheckinAdapter(checkinAirlines.airlines, analytics));
        // Each successful bind reports one landing view; showEmpty and showError report one as
        // well, so every outcome is counted.
        trackLandingView();
    }


    @Override
    public void showEmpty(Throwable t) {
        super.showEmpty(t);
        // Differs from showError only in the error type: 0 here, 1 there. Both wire Retry to
        // reload through the presenter.
        errorView.setErrorType(0);
        errorView.setRetryClickListener(view ->
                getCheckinPresenter().loadData());
        trackLandingView();
        // Runs after setErrorType, so it reports the message view's text as it stands after the
        // type is set.
        trackError(t);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        errorView.setRetryClickListener(view ->
                getCheckinPresenter().loadData());
        trackLandingView();
        trackError(e);
    }

    //TRACKING
    private void trackLandingView() {
        analytics.trackWebCheckin(getString(R.string.tz_flights_web_checkin_landing), getCheckinPresenter().getAirlinesCountText());
    }

    private void trackError(Throwable e) {
        // Reports the screen-errors string, the fixed tag "web_checkin", the throwable and the
        // text now in the error view's message view.
        analytics.trackWebCheckinError(getString(R.string.tz_flights_screen_errors),
                "web_checkin",
                e,
                errorView.messageView.getText().toString());
    }

    @Override
    public View getContentView() {
        // The content view is the error view, the same view returned for the error and empty
        // states.
        return errorView;
    }

    /**
     * No airlines to list shows the error view's no-content state, with no Retry.
     */
    @Override
    public void showContent() {
        super.showContent();
        errorView.setErrorType(ErrorView.TYPE_EMPTY);
    }

    @Override
    public View getDataView() {
        // Data and animated data both use contentLayout, so both showData paths reveal the same
        // layout.
        return contentLayout;
    }

    @Override
    public View getDataAnimatedView() {
        return contentLayout;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return jhampakView;
    }

    public void trackBackClick() {
        analytics.trackWebCheckinWithValue(getString(R.string.tz_flights_web_checkin_click),
                "back",
                getCheckinPresenter().getAirlinesCountText() + "");
    }
}
