package com.valvaro.flightsv2.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.fragment.FlightsOneWayETicketDetailsFragment;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.mvp.contract.ETicketContract;
import com.valvaro.flightsv2.mvp.presenter.ETicketPresenterImpl;
import com.valvaro.flightsv2.mvp.viewstate.FlightETicketViewState;

import flights.config.R;
import rx.subscriptions.CompositeSubscription;

/**
 * The e-ticket of one booking, loaded by its transaction id; from here a booking that allows it
 * can be cancelled.
 */
public class FlightsETicketActivity
        extends BaseMvpActivity<ETicketContract.ETicketView, ETicketContract.ETicketPresenter, FlightETicketModel>
        implements ETicketContract.ETicketView {

    static final String KEY_TRANSACTION_ID = "transaction_id";
    private static final String SCREEN_NAME = "flights_eticket";

    private String transactionId;
    private View contentView;
    private View errorView;
    private View emptyView;
    private View loadingView;
    private TextView statusView;
    private View cancelButton;
    private FlightETicketModel eTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        transactionId = getIntent().getStringExtra(KEY_TRANSACTION_ID);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_flights_eticket);
        contentView = findViewById(R.id.flights_eticket_content);
        errorView = findViewById(R.id.flights_eticket_error);
        emptyView = findViewById(R.id.flights_eticket_empty);
        loadingView = findViewById(R.id.flights_eticket_progress);
        statusView = (TextView) findViewById(R.id.flights_eticket_status);
        cancelButton = findViewById(R.id.flights_eticket_cancel_btn);
        findViewById(R.id.flights_eticket_retry_btn).setOnClickListener(v -> getPresenter().loadData());
        cancelButton.setOnClickListener(v -> openCancellation());
    }

    @Override
    public ETicketContract.ETicketPresenter createPresenter() {
        ReviewComponent component = FlightsApplication.getInstance().component().plus(new ReviewModule());
        return new ETicketPresenterImpl(transactionId, component.fareRulesProvider(), component.chatApi(),
                new CompositeSubscription());
    }

    @Override
    @SuppressWarnings("unchecked")
    public ViewState<ETicketContract.ETicketView> createViewState() {
        return new FlightETicketViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    @Override
    public void showData(FlightETicketModel data) {
        super.showData(data);
        showETicket(data);
    }

    @Override
    public void showAnimatedData(FlightETicketModel data) {
        super.showAnimatedData(data);
        showETicket(data);
    }

    @Override
    public void showETicket(FlightETicketModel model) {
        eTicket = model;
        ((FlightETicketViewState) getViewState()).setETicket(model);
        showContent();
        statusView.setText(model.ticketStatus);
        cancelButton.setVisibility(model.isCancellationAllowed == 1 ? View.VISIBLE : View.GONE);
        if (getSupportFragmentManager().findFragmentById(R.id.flights_eticket_container) == null) {
            boolean roundTrip = model.flightDetails != null && model.flightDetails.isRoundTrip != null
                    && model.flightDetails.isRoundTrip == 1;
            // The details fragment shows the onward journey when told true, the return one when told false.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.flights_eticket_container,
                            FlightsOneWayETicketDetailsFragment.newInstance(model, true, SCREEN_NAME));
            if (roundTrip) {
                transaction.add(R.id.flights_eticket_container,
                        FlightsOneWayETicketDetailsFragment.newInstance(model, false, SCREEN_NAME));
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void openCancellation() {
        if (eTicket != null) {
            String id = StringUtils.isBlank(eTicket.transactionId) ? transactionId : eTicket.transactionId;
            FlightsCancellationActivity.start(this, eTicket, id);
        }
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
        return emptyView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }
}
