/*
 * Shows the passengers of a booking that can be cancelled, split into an onward and a return leg,
 * on a screen that switches between loading, data, empty and error views. The presenter is built
 * from the transaction id in the fragment arguments. When the view state already holds a response,
 * that response is shown again; otherwise the presenter loads one. Each response shown is saved to
 * the view state, handed back to the presenter, drawn into two container views that each hold a
 * recycler list, and reported through the cancel repository. The host activity gets the
 * call-to-action data only if it implements CancelCtaView.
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

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.adapter.PassengerListAdapter;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse;
import com.valvaro.flightsv2.mvp.contract.CancelCtaView;
import com.valvaro.flightsv2.mvp.presenter.CancelPassengerDetailsLoader;
import com.valvaro.flightsv2.mvp.view.FlightsCancelContainerView;
import com.valvaro.flightsv2.mvp.view.FlightsCancelPassengerDetailsView;
import com.valvaro.flightsv2.mvp.viewstate.FlightsCancelPassengersViewState;
import flights.config.res.R;
import in.garmefen.mvp.lce.MvpLceFragment;

public class FlightCancelPassengerSelectionFragment extends MvpLceFragment<FlightsCancelPassengerDetailsView, CancelPassengerDetailsLoader, FlightsCancelPassengerDetailsResponse> {

    /**
     * Stays null when the host activity does not implement CancelCtaView, and updateCta then skips
     * the call-to-action update.
     */
    private CancelCtaView                 ctaView;

    /**
     * Both transactionId and cancelRepository are assigned only in createPresenter, and
     * trackSelection reads them, so the presenter must be created before any data is shown.
     */
    private String                      transactionId;
    private CancelRepository            cancelRepository;

    private LinearLayout                contentView;
    private LinearLayout infoLayout;
    private TextView                    infoTv;
    private TextView                    titleTv;
    private JhampakView                 loaderView;
    private ErrorView                   errorView;
    private FlightsCancelContainerView  onwardView;
    private FlightsCancelContainerView  returnView;
    private View                        emptyView;

    /**
     * Each adapter is replaced whenever its leg is drawn. It stays null if that leg never had
     * passengers, so callers of getOnwardAdapter or getReturnAdapter must handle null.
     */
    private PassengerListAdapter        onwardAdapter;
    private PassengerListAdapter        returnAdapter;

    public FlightCancelPassengerSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Use factory method
     * to create new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FlightCancelPassengerSelectionFragment.
     */
    public static FlightCancelPassengerSelectionFragment newInstance(String transactionId) {
        // The id is stored under "transaction_id", the same key that createPresenter reads back;
        // the two strings must stay in step.
        FlightCancelPassengerSelectionFragment fragment = new FlightCancelPassengerSelectionFragment();
        Bundle args = new Bundle();
        args.putString("transaction_id", transactionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is guarded, so an activity that does not implement the interface is accepted
        // and simply gets no CTA updates.
        if(activity instanceof CancelCtaView) {
            this.ctaView = (CancelCtaView) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tz_fragment_flights_cancel_passengers_n_cancel_modes,
                container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view fields must be bound here before any show or update call, since those calls use
        // them without null checks.
        bindViews(view);
    }

    private void bindViews(View view){
        contentView = (LinearLayout) view.findViewById(R.id.content_view);
        infoLayout = (LinearLayout) view.findViewById(R.id.ll_info);
        infoTv = (TextView) view.findViewById(R.id.tv_info);
        titleTv = (TextView) view.findViewById(R.id.tv_title);
        onwardView = (FlightsCancelContainerView) view.findViewById(R.id.fccv_onward_view);
        returnView = (FlightsCancelContainerView) view.findViewById(R.id.fccv_return_view);
        loaderView = (JhampakView) view.findViewById(R.id.loader_view);
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        emptyView = view.findViewById(R.id.empty_view);
        ViewUtils.setText(titleTv, getString(R.string.tz_flights_select_passengers));
    }

    @NonNull
    @Override
    public FlightsCancelPassengersViewState createViewState() {
        return new FlightsCancelPassengersViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // A response kept in the view state is drawn again without a new request. Because
        // showAnimatedData also calls trackSelection, the landing event is sent again each time
        // this path runs.
        if (currentViewState().getCancelPassengersDetails() != null) {
            showAnimatedData(currentViewState().getCancelPassengersDetails());
        }else {
            presenter().loadData();
        }
    }

    @NonNull
    @Override
    public CancelPassengerDetailsLoader createPresenter() {
        // A new ReviewComponent is built each time the presenter is created. The repository comes
        // from invoiceBuilder() and the loader's third argument from chatApi().
        ReviewComponent reviewComponent = FlightsApplication.getInstance().component().plus(new ReviewModule());
        cancelRepository = reviewComponent.invoiceBuilder();
        Bundle args = getArguments();
        // getArguments() is null unless the fragment was created through newInstance, and this
        // line would then throw.
        transactionId = args.getString("transaction_id");
        return new CancelPassengerDetailsLoader(cancelRepository, transactionId, reviewComponent.chatApi());
    }

    public CancelPassengerDetailsLoader presenter() {
        return super.getPresenter();
    }

    public FlightsCancelPassengersViewState currentViewState() {
        return (FlightsCancelPassengersViewState) super.getViewState();
    }

    /**
     * The response is stored in the view state before anything is drawn, so it is there to
     * restore; the presenter gets the same object, the views are filled, and the event is tracked
     * last.
     */
    @Override
    public void showAnimatedData(FlightsCancelPassengerDetailsResponse data) {
        super.showAnimatedData(data);
        currentViewState().setCancelPassengersDetails(data);
        presenter().setPassengerDetails(data);
        updateViews(data);

        trackSelection(data);
    }

    private void trackSelection(FlightsCancelPassengerDetailsResponse data) {
        // The event carries the transaction id and the already-cancelled count of each leg as
        // strings. For example, 2 cancelled onward passengers and no return details give "2" and
        // "0".
        cancelRepository.trackCancelEvent(getString(R.string.tz_flights_cancellation_traveler_select_landing)
                , transactionId
                , String.valueOf(data.onwardPassengerDetails.getAlreadyCancelledPassengers())
                , StringUtils.isNotNull(data.returnPassengerDetails)
                        ? String.valueOf(data.returnPassengerDetails.getAlreadyCancelledPassengers())
                        : "0");
    }

    private void updateViews(FlightsCancelPassengerDetailsResponse data) {
        updateCta(data);
        showOnwardPassengers(data);
        showReturnPassengers(data);

        // Only the value 0 switches to info-only mode. Any other value leaves the passenger lists
        // enabled.
        if(data.isCancellationAllowed == 0) {
            showInfoOnly(data);
        }

    }

    private void updateCta(FlightsCancelPassengerDetailsResponse data) {
        if(ctaView != null) {
            ctaView.showCancelCtas(data.cta);
        }
    }

    private void showOnwardPassengers(FlightsCancelPassengerDetailsResponse data) {
        // A leg is shown only if its details are non-null and its passenger list is not empty.
        // Otherwise the container keeps the visibility set in the layout.
        if(data.onwardPassengerDetails != null && !StringUtils.isEmptyList(data.onwardPassengerDetails.passengers)) {
                ViewUtils.setVisibility(onwardView, View.VISIBLE);
                onwardView.setDetails(data.onwardPassengerDetails.flightDetails, data.isCombinedView);
                onwardAdapter = new PassengerListAdapter(data.onwardPassengerDetails.passengers);

            // Each call inflates a new RecyclerView and adds it to the container.
            setupPassengerList(onwardView, onwardAdapter);
        }
    }



    private void showReturnPassengers(FlightsCancelPassengerDetailsResponse data) {
        if(data.returnPassengerDetails != null && !StringUtils.isEmptyList(data.returnPassengerDetails.passengers)) {
            ViewUtils.setVisibility(returnView, View.VISIBLE);
            returnView.setDetails(data.returnPassengerDetails.flightDetails, data.isCombinedView);
                returnAdapter = new PassengerListAdapter(data.returnPassengerDetails.passengers);

            // Return passengers use the same list setup as the onward leg, with their own adapter.
            setupPassengerList(returnView, returnAdapter);
        }
    }

    /**
     * Shows the server's info text and disables every child of the passenger containers, so no
     * passenger can be selected.
     */
    private void showInfoOnly(FlightsCancelPassengerDetailsResponse data){
        ViewUtils.setVisibility(infoLayout, View.VISIBLE);
        ViewUtils.setText(infoTv, data.info);
        // The onward container is disabled whether or not it is visible. The return container is
        // disabled only when it is visible.
        ViewUtils.setEnabledRecursively(onwardView.getChildContainerView(), false);
        if(returnView.getVisibility() == View.VISIBLE){
            ViewUtils.setEnabledRecursively(returnView.getChildContainerView(), false);
        }
    }


    private void setupPassengerList(FlightsCancelContainerView containerView, PassengerListAdapter baseAdapter){
        // Inflating against the child container gives the list its layout params. Because
        // attachToRoot is false, addChildView on the next line does the actual attaching.
        RecyclerView recyclerLayout = (RecyclerView)LayoutInflater.from(getContext())
                .inflate(R.layout.tz_flights_cancel_recycler_list, containerView.getChildContainerView(), false);

        containerView.addChildView(recyclerLayout);
        recyclerLayout.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerLayout.setAdapter(baseAdapter);
    }

    public PassengerListAdapter getOnwardAdapter(){
        return onwardAdapter;
    }

    public PassengerListAdapter getReturnAdapter(){
        return returnAdapter;
    }

    /**
     * The empty and error states share errorView: type 0 marks empty and type 1 marks an error.
     * Both retry by calling loadData on the presenter again.
     */
    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(0);
        errorView.setRetryListener(v -> presenter().loadData());
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        errorView.setRetryListener(v -> presenter().loadData());
    }

    /**
     * The base LCE fragment toggles these views. The data and animated-data views are both
     * contentView, and the error and empty views are both errorView.
     */
    @Override
    public View getContentView() {
        return emptyView;
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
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
        return loaderView;
    }
}
