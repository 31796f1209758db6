package com.valvaro.outstationv2.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.TripDetailsSectionAdapter;
import com.valvaro.outstationv2.dialogs.OutstationV2BookingCancellationDialog;
import com.valvaro.outstationv2.mvp.contract.OutstationV2TripDetailsContract;
import com.valvaro.outstationv2.mvp.listing.BookingCancellationPresenter;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationRequest;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationResponse;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel;
import com.valvaro.outstationv2.mvp.repository.TripRepository;
import com.valvaro.outstationv2.mvp.viewstate.TripDetailsViewState;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import com.valvaro.outstationv2.support.common.constants.BookingEvents;

import in.garmefen.mvp.lce.AbstractLceView;
import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * One trip, by the extra "txnId": its sections and up to two actions. An action with a deep link
 * opens it; an action without one cancels the trip after asking for a reason.
 */
public class OutstationV2TripDetailsActivity extends AbstractLceView<OutstationV2TripDetailsContract.TripDetailsView,
        BookingCancellationPresenter, OutstationV2TripDetailsModel> implements OutstationV2TripDetailsContract.TripDetailsView {

    private static final String TAG = OutstationV2TripDetailsActivity.class.getSimpleName();

    public TripRepository tripRepository;
    public SchedulerProvider schedulerProvider;
    public OutstationV2TrackingHelper trackingHelper;

    private String txnId;
    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private TripDetailsSectionAdapter adapter;
    private Button primaryCta;
    private Button secondaryCta;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        txnId = getIntent().getStringExtra("txnId");
        OutstationV2Components.get().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_outstation_v2_activity_trip_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_outstation_v2_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tz_outstation_v2_trip_details_title);
        contentView = findViewById(R.id.tz_outstation_v2_trip_content);
        loadingView = findViewById(R.id.tz_outstation_v2_loading);
        errorView = findViewById(R.id.tz_outstation_v2_error);
        emptyView = findViewById(R.id.tz_outstation_v2_empty);
        primaryCta = (Button) findViewById(R.id.tz_outstation_v2_trip_primary_cta);
        secondaryCta = (Button) findViewById(R.id.tz_outstation_v2_trip_secondary_cta);
        RecyclerView sectionsView = (RecyclerView) findViewById(R.id.tz_rv_outstation_v2_trip_details);
        sectionsView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TripDetailsSectionAdapter(this);
        sectionsView.setAdapter(adapter);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @NonNull
    @Override
    public BookingCancellationPresenter createPresenter() {
        return new BookingCancellationPresenter(schedulerProvider, tripRepository, txnId);
    }

    @Override
    public ViewState<OutstationV2TripDetailsContract.TripDetailsView> createViewState() {
        return new TripDetailsViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    /** Fresh trip details from the network come here; they are shown as any other. */
    @Override
    public void showAnimatedData(OutstationV2TripDetailsModel data) {
        showData(data);
    }

    @Override
    public void showData(OutstationV2TripDetailsModel data) {
        super.showData(data);
        ((TripDetailsViewState) getViewState()).setTripDetailsModel(data);
        adapter.setSections(data.list);
        bindCtas(data.ctaList);
        getPresenter().updateCtaButtons(data.ctaList);
    }

    private void bindCtas(List<OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA> ctas) {
        primaryCta.setVisibility(View.GONE);
        secondaryCta.setVisibility(View.GONE);
        if (StringUtils.isEmptyList(ctas)) {
            return;
        }
        bindCta(primaryCta, ctas.get(0));
        if (ctas.size() > 1) {
            bindCta(secondaryCta, ctas.get(1));
        }
    }

    private void bindCta(Button button, final OutstationV2TripDetailsModel.OutstationV2TripDetailsCTA cta) {
        button.setVisibility(View.VISIBLE);
        button.setText(cta.text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(cta.deepLink)) {
                    askCancellation();
                } else {
                    DeepLinkRouter.resolveUrlIntent(cta.deepLink).performAction(OutstationV2TripDetailsActivity.this);
                }
            }
        });
    }

    private void askCancellation() {
        OutstationV2BookingCancellationDialog dialog = OutstationV2BookingCancellationDialog.newInstance();
        subscriptions.add(dialog.getReasonSubject().subscribe(new Action1<String>() {
            @Override
            public void call(String reason) {
                OutstationV2BookingCancellationRequest request = new OutstationV2BookingCancellationRequest();
                request.transactionId = txnId;
                request.remarks = reason;
                getPresenter().cancelBooking(request);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.log(TAG, throwable);
            }
        }));
        dialog.show(getSupportFragmentManager(), OutstationV2BookingCancellationDialog.class.getSimpleName());
    }

    @Override
    public void showEmptyDetails() {
        showEmpty(null);
    }

    @Override
    public void showNetworkError() {
        showError(null);
    }

    @Override
    public void showProgress() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateBack() {
        finish();
    }

    /**
     * A done cancellation reloads the trip and tells the booking screens; a refused one shows the
     * server's message.
     */
    @Override
    public void showCancellation(OutstationV2BookingCancellationResponse cancellationData) {
        loadingView.setVisibility(View.GONE);
        if (cancellationData != null && cancellationData.status) {
            ZalretoApplication.getInstance().eventBus.post(BookingEvents.BOOLEAN_EVENT, Boolean.TRUE);
            getPresenter().loadData();
        } else {
            showCancelError(cancellationData == null ? null : cancellationData.message);
        }
    }

    @Override
    public void showCancelError(String errorMessage) {
        loadingView.setVisibility(View.GONE);
        ZalretoApplication.getInstance().showToast(StringUtils.isBlank(errorMessage)
                ? getString(R.string.tz_error_text) : errorMessage);
    }

    @Override
    public void hideLoader() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showSingleCta() {
        secondaryCta.setVisibility(View.GONE);
    }

    @Override
    public void showMultipleCtas() {
        secondaryCta.setVisibility(View.VISIBLE);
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
