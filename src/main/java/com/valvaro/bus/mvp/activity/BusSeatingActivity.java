package com.valvaro.bus.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.bus.R;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.adapter.SeatBerthPagerAdapter;
import com.valvaro.bus.mvp.contract.BusSeatSelectionListener;
import com.valvaro.bus.mvp.contract.SeatingContract;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.BusViewComponent;
import com.valvaro.bus.mvp.filter.BusSeatingPresenter;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;
import com.valvaro.bus.mvp.model.seat.BusSeatingRequest;
import com.valvaro.bus.mvp.viewstate.BusSeatingViewState;
import com.valvaro.bus.view.BusSeatSelectionBottomBar;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The first seat map: lower and upper berth pages of seats, a summary bar; continuing opens the
 * boarding and dropping points.
 */
public class BusSeatingActivity extends BaseMvpActivity<SeatingContract.SeatingView, BusSeatingPresenter, BusSeatingModel>
        implements SeatingContract.SeatingView, BusSeatSelectionListener {

    private static final String TAG = BusSeatingActivity.class.getSimpleName();

    private BusCheckOutRequest checkOutRequest;
    private String seatLayoutVersion;
    private int bpdpSeatLayout;
    private BusViewComponent component;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final PublishSubject<Boolean> maxSeatSubject = PublishSubject.create();

    private View loadingView;
    private View contentView;
    private ErrorView errorView;
    private ViewPager pager;
    private BusSeatSelectionBottomBar bottomBar;
    private SeatBerthPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The request and services must exist before the base class creates the presenter.
        readIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bus_seating);
        if (checkOutRequest == null) {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
            finish();
            return;
        }
        loadingView = findViewById(R.id.tz_bus_seating_loading);
        contentView = findViewById(R.id.tz_bus_seating_content);
        errorView = (ErrorView) findViewById(R.id.tz_bus_seating_error);
        pager = (ViewPager) findViewById(R.id.tz_bus_seating_pager);
        bottomBar = (BusSeatSelectionBottomBar) findViewById(R.id.tz_bus_seating_bottom_bar);
        findViewById(R.id.tz_bus_seating_price_filters).setVisibility(View.GONE);

        findViewById(R.id.tz_bus_seating_back).setOnClickListener(SeatingClickListenerOne.create(this));
        errorView.setOnClickListener(SeatingClickListenerTwo.create(this));
        findViewById(R.id.tz_bus_seating_lower_berth).setOnClickListener(SeatingClickListenerThree.create(this));
        findViewById(R.id.tz_bus_seating_upper_berth).setOnClickListener(SeatingClickListenerFour.create(this));
    }

    private void readIntent() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        component = BusModule.getInstance().component().createBusViewComponent(new BusModule2());
        if (extras != null && extras.containsKey(BusHelper.EXTRA_CHECKOUT_REQUEST)) {
            checkOutRequest = Parcels.unwrap(extras.getParcelable(BusHelper.EXTRA_CHECKOUT_REQUEST));
            seatLayoutVersion = extras.getString(BusHelper.EXTRA_SEAT_LAYOUT_VERSION);
            bpdpSeatLayout = extras.getInt(BusHelper.EXTRA_BPDP_SEAT_LAYOUT, 0);
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @NonNull
    @Override
    public BusSeatingPresenter createPresenter() {
        BusSeatingRequest request = checkOutRequest == null ? null : new BusSeatingRequest(checkOutRequest.tripId,
                checkOutRequest.ota, checkOutRequest.source, checkOutRequest.destination, checkOutRequest.doj);
        return new BusSeatingPresenter(component.fareRepository(), request, component.garmeFen());
    }

    @Override
    public ViewState<SeatingContract.SeatingView> createViewState() {
        return new BusSeatingViewState();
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
    public void showData(BusSeatingModel data) {
        super.showData(data);
        ((BusSeatingViewState) getViewState()).setSeating(data);
        if (data == null || data.data == null) {
            return;
        }
        List<BusSeatingModel.SeatBerth> berths = new ArrayList<>();
        if (data.data.lowerBerth != null) {
            berths.add(data.data.lowerBerth);
        }
        if (data.data.upperBerth != null) {
            berths.add(data.data.upperBerth);
        }
        pagerAdapter = new SeatBerthPagerAdapter(getSupportFragmentManager(), data, maxSeatSubject, berths, this);
        pager.setAdapter(pagerAdapter);
        subscriptions.add(bottomBar.getButtonClickObservable().subscribe(SeatingResultCallback.create(this, data),
                SeatingErrorCallback.getInstance()));
    }

    @Override
    public void showAnimatedData(BusSeatingModel data) {
        showData(data);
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

    // region SeatingView

    @Override
    public void showBoardingPoints(BusCityPointRequest request, BusCheckOutRequest checkOutRequest) {
        BusHelper.openCityPoints(this, request, checkOutRequest, bpdpSeatLayout, seatLayoutVersion);
    }

    @Override
    public String getStringRes(int messageId) {
        switch (messageId) {
            case 1:
                return getString(R.string.tz_bus_seating_layout_error);
            case 4:
                return getString(R.string.tz_bus_seating_max_seats);
            case 2:
                return getString(R.string.tz_bus_seating_last_row_info);
            case 3:
                return getString(R.string.tz_bus_seating_ladies_info);
            default:
                return getString(R.string.tz_pref_loading_fail);
        }
    }

    @Override
    public void showSeatLimitReached() {
        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_bus_seating_max_seats));
    }

    @Override
    public void showSeatSummary(int seatCount, String totalFare) {
        Logger.log(TAG, seatCount + " seats, " + totalFare);
    }

    @Override
    public void showToast(String value) {
        ZalretoApplication.getInstance().showToastMessage(value);
    }

    @Override
    public void showMessage(String value) {
        showError(new RuntimeException(value));
    }

    @Override
    public void setSeatState(BusSeatingModel.BusSeat model, String stateFlag) {
        model.isSelected = "1".equals(stateFlag);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateSummary(String boardingPoint, String droppingPoint, int seatCount) {
        bottomBar.updateSummary(boardingPoint, droppingPoint, seatCount);
    }

    @Override
    public void setProceedEnabled(boolean isEnabled) {
        maxSeatSubject.onNext(isEnabled);
    }

    @Override
    public void showError(String message) {
        showError(new IllegalStateException(message));
    }

    @Override
    public void onCityNameChanged(String cityName) {
    }

    // endregion

    @Override
    public void onSeatSelected(String tripId, BusSeatingModel.BusSeat seat, int adpPosition) {
        getPresenter().onSeatTapped(seat.name, seat, adpPosition);
    }

    static void onBackClicked(BusSeatingActivity activity, View view) {
        activity.onBackPressed();
    }

    static void onRetryClicked(BusSeatingActivity activity, View view) {
        activity.getPresenter().loadData(false);
    }

    static void onLowerBerthClicked(BusSeatingActivity activity, View view) {
        activity.pager.setCurrentItem(0);
    }

    static void onUpperBerthClicked(BusSeatingActivity activity, View view) {
        if (activity.pagerAdapter != null && activity.pagerAdapter.getCount() > 1) {
            activity.pager.setCurrentItem(1);
        }
    }

    /** The summary bar's continue: at the seat limit a hint shows, then the points open. */
    static void onSeatingResult(BusSeatingActivity activity, BusSeatingModel model, Void click) {
        activity.getPresenter().proceed();
        activity.getPresenter().loadSeating(activity.checkOutRequest);
    }

    static void onSeatingError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "continue failed", throwable);
    }
}
