/*
 * Shows the cancellation modes for a booking's onward leg and optional return leg, as a
 * load-content-error fragment. The factory packs a transaction id and two passenger id lists into
 * the arguments, and createPresenter reads them back to build the CancelModesLoader. When the view
 * state is new, onNewViewStateInstance either replays a cached model or asks the presenter to load
 * one. Loaded data arrives at showAnimatedData, which stores it in both the view state and the
 * presenter, hands any call-to-action text to the host activity and builds one RecyclerView for
 * each leg that is present. Empty and error results share one ErrorView, told apart by error type,
 * and each offers a retry that loads again.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.flights.res.R;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.CancelModesAdapter;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.FlightsCancelModesModel;
import com.valvaro.flightsv2.mvp.contract.CancelCtaView;
import com.valvaro.flightsv2.mvp.presenter.CancelModesLoader;
import com.valvaro.flightsv2.mvp.view.FlightsCancelContainerView;
import com.valvaro.flightsv2.mvp.view.FlightsCancelModesView;
import com.valvaro.flightsv2.mvp.viewstate.FlightsCancelModesViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.ArrayList;

public class FlightsCancelModesFragment extends MvpLceFragment<FlightsCancelModesView,CancelModesLoader, FlightsCancelModesModel> {

    /**
     * Argument keys for the passenger id lists. The transaction id instead uses the literal
     * "transaction_id", which is written in newInstanceWithPassengers and read in createPresenter,
     * so both places must change together.
     */
    private static final String KEY_ONWARD_PASSENGER_IDS = "key_onward_passenger_ids";
    private static final String KEY_RETURN_PASSENGER_IDS = "key_return_passenger_ids";

    private LinearLayout contentView;
    private TextView titleView;
    private FlightsCancelContainerView onwardContainer;
    private FlightsCancelContainerView returnContainer;
    private JhampakView loaderView;
    private ErrorView errorView;
    private View emptyView;
    private CancelModesAdapter onwardAdapter;
    private CancelModesAdapter returnAdapter;
    /**
     * Set only when the host activity implements CancelCtaView. It stays null otherwise, and
     * handleCta then shows no call-to-action.
     */
    private CancelCtaView ctaCallback;


    /**
     * Either list may be null: putIntegerArrayList stores it as given, and createPresenter passes
     * whatever it reads back straight to the loader.
     */
    public static FlightsCancelModesFragment newInstanceWithPassengers(String uuid, ArrayList<Integer> onwardPassengerIds, ArrayList<Integer> returnPassengerIds) {
        FlightsCancelModesFragment cancelModesFragment = new FlightsCancelModesFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(KEY_ONWARD_PASSENGER_IDS,onwardPassengerIds);
        bundle.putIntegerArrayList(KEY_RETURN_PASSENGER_IDS,returnPassengerIds);
        bundle.putString("transaction_id",uuid);
        cancelModesFragment.setArguments(bundle);
        return cancelModesFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The instanceof check lets the fragment run under hosts that don't show cancel buttons;
        // for them ctaCallback simply stays null.
        if(activity instanceof CancelCtaView) {
            ctaCallback = (CancelCtaView) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_fragment_flights_cancel_passengers_n_cancel_modes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

    }

    private void bindViews(View rootView) {
        contentView = (LinearLayout) rootView.findViewById(R.id.content_view);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        onwardContainer = (FlightsCancelContainerView) rootView.findViewById(R.id.fccv_onward_view);
        returnContainer = (FlightsCancelContainerView) rootView.findViewById(R.id.fccv_return_view);
        loaderView = (JhampakView) rootView.findViewById(R.id.loader_view);
        errorView = (ErrorView) rootView.findViewById(R.id.error_view);
        emptyView = rootView.findViewById(R.id.empty_view);

        // The title is fixed text, set once when the views are bound and never changed by the
        // loaded model.
        ViewUtils.setText(titleView, getString(R.string.tz_flights_select_cancel_reason));
    }



    /**
     * Instantiate your ViewState here.
     *
     * @return The ViewState
     */
    @NonNull
    @Override
    public FlightsCancelModesViewState createViewState() {
        // A fresh view state has no cancel modes until showAnimatedData stores them, and that null
        // is what onNewViewStateInstance tests.
        return new FlightsCancelModesViewState();
    }

    /**
     * The view state cast to the used ViewState.
     */
    @Override
    public FlightsCancelModesViewState getViewState() {
        return (FlightsCancelModesViewState) super.getViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // A cached, non-null model is drawn again without asking the presenter to load; loadData
        // is called only when nothing has been cached yet.
        if (getViewState().getCancelModes() != null) {
            showAnimatedData(getViewState().getCancelModes());
        } else {
            getPresenter().loadData();
        }

    }

    /**
     * The presenter cast to the type of the used presenter
     */
    @NonNull
    @Override
    public CancelModesLoader getPresenter() {
        return (CancelModesLoader) super.getPresenter();
    }

    @NonNull
    @Override
    public CancelModesLoader createPresenter() {
        // Each call builds a new ReviewComponent subgraph, and only its invoiceBuilder is used
        // here.
        ReviewComponent component = FlightsApplication.getInstance().component().plus(new
                ReviewModule());
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstanceWithPassengers.
        return new CancelModesLoader(component.invoiceBuilder(),getArguments().getString("transaction_id"),
                getArguments().getIntegerArrayList(KEY_ONWARD_PASSENGER_IDS),
                getArguments().getIntegerArrayList(KEY_RETURN_PASSENGER_IDS));
    }

    @Override
    public void showAnimatedData(FlightsCancelModesModel data) {
        // The base class runs first, then the model is cached in the view state, so a recreated
        // view can replay it, and in the presenter. Only after that is it drawn.
        super.showAnimatedData(data);
        getViewState().setCancelModes(data);
        getPresenter().setCancelModes(data);
        renderModel(data);
    }

    private void renderModel(FlightsCancelModesModel data) {
        // The call-to-action comes first, then the two legs. Each step stands alone and skips
        // itself when its part of the model is absent.
        handleCta(data);
        renderOnward(data);
        renderReturn(data);
    }

    private void handleCta(FlightsCancelModesModel data) {
        // Needs both a host callback and a non-empty cta; a null or empty cta shows nothing.
        if(ctaCallback != null && !StringUtils.isEmpty(data.cta)) {
            ctaCallback.showCancelCtas(data.cta);
        }
    }

    private void renderOnward(FlightsCancelModesModel data) {
        // Only a present leg is made visible. A null onwardDetails leaves the container at
        // whatever visibility the layout gives it.
        if(StringUtils.isNotNull(data.onwardDetails)) {
            ViewUtils.setVisibility(onwardContainer, View.VISIBLE);
            onwardContainer.setDetails(data.onwardDetails.flightDetails,data.isCombinedView);
            // Kept in a field so getOnwardAdapter can hand it out later.
            onwardAdapter = new CancelModesAdapter(data.onwardDetails.cancelModes);
            bindAdapter(onwardContainer, onwardAdapter);
        }
    }

    private void renderReturn(FlightsCancelModesModel data) {
        if(StringUtils.isNotNull(data.returnDetails)) {
            ViewUtils.setVisibility(returnContainer, View.VISIBLE);
            returnContainer.setDetails(data.returnDetails.flightDetails, data.isCombinedView);
            returnAdapter = new CancelModesAdapter(data.returnDetails.cancelModes);
            bindAdapter(returnContainer, returnAdapter);
        }
    }

    private void bindAdapter(FlightsCancelContainerView containerView, CancelModesAdapter adapter) {
        // The list is inflated against the container's child view with attachToRoot set to false,
        // so it takes its layout params from that parent, and is then attached by addChildView.
        // Each call adds one more RecyclerView to the container.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.tz_flights_cancel_recycler_list, containerView.getChildContainerView(), false);
        containerView.addChildView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    @Override
    public void showEmpty(Throwable throwable) {
        super.showEmpty(throwable);
        // Type 0 marks the empty case and type 1 in showError marks the error case on the same
        // ErrorView. Both retry buttons call loadData again.
        errorView.setErrorType(0);
        errorView.setRetryClickListener(view -> getPresenter().loadData());
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        errorView.setErrorType(1);
        errorView.setRetryClickListener(view -> getPresenter().loadData());
    }

    /***
     * Returns the empty placeholder view
     * @return the empty placeholder view
     */
    @Override
    public View getContentView() {
        return emptyView;
    }

    /**
     * Returns the {@link View} of the data
     *
     * @return The {@link View} of the data
     */
    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    /**
     * Returns the {@link View} of the error view
     *
     * @return The {@link View} of the error view
     */
    @Override
    public View getErrorView() {
        return errorView;
    }

    /**
     * Gets the {@link View} that is shown when {@link #showEmpty(Throwable)}
     * was called.
     */
    @Override
    public View getEmptyView() {
        // The empty state reuses errorView, not emptyView; the error type set in showEmpty is what
        // tells the two cases apart.
        return errorView;
    }

    /**
     * Returns the {@link View} of the loading view
     *
     * @return The {@link View} of the loading view
     */
    @Override
    public View getLoadingView() {
        return loaderView;
    }

    /**
     * Null until the onward leg has been rendered, and it stays null when the model has no onward
     * details.
     */
    public CancelModesAdapter getOnwardAdapter() {
        return onwardAdapter;
    }

    /**
     * Null until a return leg has been rendered.
     */
    public CancelModesAdapter getReturnAdapter() {
        return returnAdapter;
    }
}
