package com.valvaro.bus.mvp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.bus.R;
import com.valvaro.bus.activities.BusCancellationReviewActivity;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.models.BusJourneyParams;
import com.valvaro.bus.mvp.adapter.BusCancellationAdapter;
import com.valvaro.bus.mvp.contract.CancellationContract;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.CancellationRepository;
import com.valvaro.bus.mvp.filter.BusCancellationDetailsPresenter;
import com.valvaro.bus.mvp.model.BusCancellationDetailsModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationBaseListModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPassenger;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicyWrapper;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationRequestModel;
import com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails;
import com.valvaro.bus.mvp.view.BusJourneyDetailsView;
import com.valvaro.bus.mvp.viewstate.BusCancellationViewState;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The first cancellation step for one e-ticket: the journey, its travellers to tick (ticking the
 * primary traveller ticks all), and the step to the review of the charges.
 */
public class BusCancellationFragment extends BaseMvpLceFragment<CancellationContract.CancellationView,
        BusCancellationDetailsPresenter, BusCancellationDetailsResponseModel> implements CancellationContract.CancellationView {

    private static final String TAG = BusCancellationFragment.class.getSimpleName();
    static final String TICKET_ID_KEY = "bus_e_ticket_id";
    private static final String SCREEN_NAME = "bus_cancellation";
    private static final int VIEW_TYPE_PASSENGER = 1;

    private String ticketId;
    private CancellationRepository repository;
    private CompositeSubscription subscriptions;
    private BusCancellationAdapter adapter;
    private List<BusCancellationBaseListModel> items = new ArrayList<>();
    private BusCancellationDetailsResponseModel details;

    private View loadingView;
    private View contentView;
    private ErrorView errorView;
    private BusJourneyDetailsView journeyDetailsView;
    private Button confirmButton;
    private Button ctaButton;
    private TextView disabledReasonView;

    public static BusCancellationFragment newInstance(String ticketId) {
        Bundle bundle = new Bundle();
        bundle.putString(TICKET_ID_KEY, ticketId);
        BusCancellationFragment fragment = new BusCancellationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The repository and ticket id must be set before the base class creates the presenter.
        repository = BusModule.getInstance().component().createBusViewComponent(new BusModule2()).cancellationRepository();
        ticketId = getArguments() == null ? null : getArguments().getString(TICKET_ID_KEY);
        subscriptions = new CompositeSubscription();
        super.onCreate(savedInstanceState);
        if (StringUtils.isBlank(ticketId)) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_toast_some_error_occurred));
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_bus_cancellation, container, false);
        loadingView = view.findViewById(R.id.tz_bus_cancellation_loading);
        contentView = view.findViewById(R.id.tz_bus_cancellation_content);
        errorView = (ErrorView) view.findViewById(R.id.tz_bus_cancellation_error);
        journeyDetailsView = (BusJourneyDetailsView) view.findViewById(R.id.tz_bus_cancellation_journey_details);
        confirmButton = (Button) view.findViewById(R.id.tz_bus_cancellation_confirm);
        ctaButton = (Button) view.findViewById(R.id.tz_bus_cancellation_cta);
        disabledReasonView = (TextView) view.findViewById(R.id.tz_bus_cancellation_disabled_reason);

        RecyclerView travellers = (RecyclerView) view.findViewById(R.id.tz_bus_cancellation_travellers);
        travellers.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BusCancellationAdapter(getActivity(), subscriptions);
        travellers.setAdapter(adapter);

        view.findViewById(R.id.tz_bus_cancellation_back).setOnClickListener(BusCancellationBackClickListener.create(this));
        confirmButton.setOnClickListener(BusCancellationConfirmClickListener.create(this));
        ctaButton.setOnClickListener(BusCancellationClickListener.create(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscriptions.add(adapter.clickSubject.subscribe(BusCancellationResultHandler.create(this),
                BusCancellationRefreshErrorLogger.getInstance()));
        subscriptions.add(RxView.clicks(errorView).subscribe(BusCancellationSuccessHandler.create(this),
                BusCancellationRetryErrorLogger.getInstance()));
        subscriptions.add(RxView.clicks(disabledReasonView).subscribe(BusCancellationDoneHandler.create(this),
                BusCancellationCloseErrorLogger.getInstance()));
        subscriptions.add(RxView.clicks(journeyDetailsView).subscribe(BusCancellationIndexedHandler.create(this, 0),
                BusCancellationSubmitErrorLogger.getInstance()));
    }

    /**
     * A first start (nothing to restore) loads the cancellation details.
     */
    @Override
    public void onNewViewStateInstance() {
        loadData();
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public void loadData() {
        getPresenter().loadData(false);
    }

    @NonNull
    @Override
    public BusCancellationDetailsPresenter createPresenter() {
        return new BusCancellationDetailsPresenter(repository, ticketId);
    }

    @NonNull
    @Override
    public BusCancellationDetailsPresenter getPresenter() {
        return super.getPresenter();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new BusCancellationViewState();
    }

    @Override
    public View getContentView() {
        return contentView;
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
        return loadingView;
    }

    @Override
    public void showData(BusCancellationDetailsResponseModel data) {
        super.showData(data);
        bindDetails(data);
    }

    @Override
    public void showAnimatedData(BusCancellationDetailsResponseModel data) {
        super.showAnimatedData(data);
        bindDetails(data);
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(ErrorView.TYPE_NETWORK);
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(ErrorView.TYPE_GENERIC);
    }

    private void bindDetails(BusCancellationDetailsResponseModel data) {
        details = data;
        ((BusCancellationViewState) getViewState()).setCancellationDetails(data);
        if (data == null || data.data == null) {
            return;
        }
        BusCancellationDetailsResponseModel.Data info = data.data;
        journeyDetailsView.setDetails(buildJourneyDetails(info), SCREEN_NAME);
        int primaryAllowed = info.isPartialCancellationAllowed == 1 ? 1 : 0;
        getPresenter().showPassengers(info.busPassengerDetails, primaryAllowed, info.enableCTA ? 0 : 1);
        if (!info.enableCTA && !StringUtils.isBlank(info.disableCancellationReason)) {
            disabledReasonView.setText(info.disableCancellationReason);
            disabledReasonView.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptyList(info.ctaList) && !StringUtils.isBlank(info.ctaList.get(0).text)) {
            ctaButton.setText(info.ctaList.get(0).text);
            ctaButton.setVisibility(View.VISIBLE);
        }
    }

    private static BusCancellationDetailsModel buildJourneyDetails(BusCancellationDetailsResponseModel.Data info) {
        BusCancellationDetailsModel model = new BusCancellationDetailsModel();
        if (info.sourceDestDetails != null) {
            model.source = info.sourceDestDetails.source;
            model.destination = info.sourceDestDetails.destination;
            model.journeyDate = info.sourceDestDetails.date;
            model.travellerCount = info.sourceDestDetails.numberOfTravellers;
        }
        if (info.bookingDetails != null) {
            model.busName = info.bookingDetails.busName;
            model.busType = info.bookingDetails.busType;
            model.boardingPoint = info.bookingDetails.boardingPoint;
            model.droppingPoint = info.bookingDetails.dropPoint;
            model.bookingReference = info.bookingDetails.ticketID;
        }
        if (info.cancellationCharges != null) {
            model.bookingValue = (long) info.cancellationCharges.totalPaid;
        }
        model.passengers = info.busPassengerDetails == null ? new ArrayList<BusPassengerDetails>() : info.busPassengerDetails;
        model.busInfo = new BusCancellationPolicyWrapper();
        model.busInfo.busCancellationPolicies = info.busCancellationPolicy;
        model.busInfo.isPartialCancellationAllowed = info.isPartialCancellationAllowed;
        return model;
    }

    @Override
    public void showCancellations(List<BusCancellationBaseListModel> baseList) {
        items = baseList;
        adapter.setItems(baseList);
        confirmButton.setEnabled(!selectedSeats().isEmpty() && details != null && details.data != null && details.data.enableCTA);
    }

    @Override
    public String getStringRes(int messageId) {
        return getString(R.string.tz_toast_some_error_occurred);
    }

    @Override
    public void onCityNameChanged(String cityName) {
    }

    private List<String> selectedSeats() {
        List<String> seats = new ArrayList<>();
        for (BusCancellationBaseListModel item : items) {
            if (item.viewType == VIEW_TYPE_PASSENGER && item instanceof BusCancellationPassenger) {
                BusCancellationPassenger passenger = (BusCancellationPassenger) item;
                if (passenger.isChecked && passenger.isCancelled != 1) {
                    seats.add(passenger.seatNumber);
                }
            }
        }
        return seats;
    }

    private void openCta(int index) {
        if (details == null || details.data == null || StringUtils.isEmptyList(details.data.ctaList)
                || index >= details.data.ctaList.size()) {
            return;
        }
        String deeplink = details.data.ctaList.get(index).deeplink;
        if (!StringUtils.isBlank(deeplink)) {
            DeepLinkRouter.resolveIntent(Uri.parse(deeplink)).performAction(getActivity());
        }
    }

    static void onPassengerChecked(BusCancellationFragment fragment, BusCancellationPassenger passenger) {
        fragment.getPresenter().loadCancellation(fragment.items, passenger,
                new BusJourneyParams(0, SCREEN_NAME, "", fragment.ticketId));
    }

    static void onConfirmClick(BusCancellationFragment fragment, View view) {
        List<String> seats = fragment.selectedSeats();
        if (seats.isEmpty() || fragment.details == null) {
            return;
        }
        BusCancellationRequestModel request = new BusCancellationRequestModel();
        request.ticketId = fragment.ticketId;
        request.seatsToCancel = seats;
        Intent intent = new Intent(fragment.getActivity(), BusCancellationReviewActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("bus_e_ticket_cancellation_response", Parcels.wrap(fragment.details));
        extras.putParcelable("bus_cancellation_request", Parcels.wrap(request));
        intent.putExtras(extras);
        fragment.startActivity(intent);
    }

    static void onBackClick(BusCancellationFragment fragment, View view) {
        fragment.getActivity().onBackPressed();
    }

    static void onCtaClick(BusCancellationFragment fragment, View view) {
        fragment.openCta(0);
    }

    /** Tapping the error view loads the details again. */
    static void onSuccess(BusCancellationFragment fragment, Void click) {
        fragment.loadData();
    }

    /** Tapping the reason why the ticket cannot be cancelled closes the screen. */
    static void onDone(BusCancellationFragment fragment, Void click) {
        fragment.getActivity().finish();
    }

    /** Tapping the journey card opens the CTA at the given index. */
    static void onIndexedDone(BusCancellationFragment fragment, int index, Void click) {
        fragment.openCta(index);
    }

    static void logRefreshError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "traveller selection failed", throwable);
    }

    static void logSubmitError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "cta failed", throwable);
    }

    static void logCloseError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "close failed", throwable);
    }

    static void logRetryError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "retry failed", throwable);
    }
}
