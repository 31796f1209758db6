package com.valvaro.bus.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.SeatPriceFilterAdapter;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusSeatPriceFilterModel;
import com.valvaro.bus.mvp.adapter.SeatingPagerAdapterV2;
import com.valvaro.bus.mvp.contract.BusDismissListener;
import com.valvaro.bus.mvp.contract.BusSeatSelectionListenerV2;
import com.valvaro.bus.mvp.contract.SeatingV2Contract;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.BusViewComponent;
import com.valvaro.bus.mvp.filter.SeatSelectionPresenter;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;
import com.valvaro.bus.mvp.model.seat.BusSeatingRequest;
import com.valvaro.bus.mvp.viewstate.BusSeatingV2ViewState;
import com.valvaro.bus.view.BusSeatSelectionBottomBar;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The second seat map: seats by berth, filters by price, a summary bar; continuing opens the
 * boarding points (or the checkout when the points were already chosen).
 */
public class BusSeatingActivityV2 extends BaseMvpActivity<SeatingV2Contract.SeatingV2View, SeatSelectionPresenter, BusSeatingModelV2>
        implements SeatingV2Contract.SeatingV2View, BusSeatSelectionListenerV2, BusDismissListener {

    private static final String TAG = BusSeatingActivityV2.class.getSimpleName();

    private BusCheckOutRequest checkOutRequest;
    private String seatLayoutVersion;
    private int bpdpSeatLayout;
    private BusViewComponent component;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final PublishSubject<Boolean> maxSeatSubject = PublishSubject.create();
    private List<BusSeatPriceFilterModel> priceFilters = new ArrayList<>();
    private HashMap<Double, List<BusSeatingModelV2.BusSeat>> seatsByPrice = new HashMap<>();

    private View loadingView;
    private View contentView;
    private ErrorView errorView;
    private TextView infoView;
    private ViewPager pager;
    private BusSeatSelectionBottomBar bottomBar;
    private SeatPriceFilterAdapter priceAdapter;
    private SeatingPagerAdapterV2 pagerAdapter;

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
        infoView = (TextView) findViewById(R.id.tz_bus_seating_info);
        pager = (ViewPager) findViewById(R.id.tz_bus_seating_pager);
        bottomBar = (BusSeatSelectionBottomBar) findViewById(R.id.tz_bus_seating_bottom_bar);

        RecyclerView filterList = (RecyclerView) findViewById(R.id.tz_bus_seating_price_filters);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        priceAdapter = new SeatPriceFilterAdapter(this);
        filterList.setAdapter(priceAdapter);

        findViewById(R.id.tz_bus_seating_back).setOnClickListener(SeatingClickListenerV2One.create(this));
        errorView.setOnClickListener(SeatingClickListenerV2Two.create(this));
        infoView.setOnClickListener(SeatingClickListenerV2Five.create(this));
        findViewById(R.id.tz_bus_seating_lower_berth).setOnClickListener(SeatingClickListenerV2Three.create(this));
        findViewById(R.id.tz_bus_seating_upper_berth).setOnClickListener(SeatingClickListenerV2Four.create(this));

        subscriptions.add(bottomBar.getButtonClickObservable().subscribe(SeatingResultCallbackV2.create(this),
                SeatingErrorCallbackV2.getInstance()));
        subscriptions.add(priceAdapter.getSelectionSubject().subscribe(SeatingPriceFilterCallbackV2.create(this),
                SeatingErrorCallbackV2Two.getInstance()));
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
    public SeatSelectionPresenter createPresenter() {
        BusSeatingRequest request = checkOutRequest == null ? null : new BusSeatingRequest(checkOutRequest.tripId,
                checkOutRequest.ota, checkOutRequest.source, checkOutRequest.destination, checkOutRequest.doj);
        return new SeatSelectionPresenter(component.fareRepository(), request, component.garmeFen(), bpdpSeatLayout);
    }

    @Override
    public ViewState<SeatingV2Contract.SeatingV2View> createViewState() {
        return new BusSeatingV2ViewState();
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
    public void showData(BusSeatingModelV2 data) {
        super.showData(data);
        ((BusSeatingV2ViewState) getViewState()).setSeating(data);
        // The pager is filled on the next main-thread turn, once the presenter has grouped the
        // seats of this layout.
        subscriptions.add(Observable.<Void>just(null).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SeatingResultCallbackV2Model.create(this, data), SeatingErrorCallbackV2One.getInstance()));
    }

    @Override
    public void showAnimatedData(BusSeatingModelV2 data) {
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

    private void renderSeats(BusSeatingModelV2 model) {
        if (model == null || model.data == null) {
            return;
        }
        SparseArray<List<BusSeatingModelV2.BusSeat>> seatsByBerth = getPresenter().groupSeatsByRow(model);
        pagerAdapter = new SeatingPagerAdapterV2(this, getSupportFragmentManager(), seatsByBerth, maxSeatSubject,
                model.data.onlyLadiesSeatLeft);
        pager.setAdapter(pagerAdapter);
    }

    // region SeatingV2View

    @Override
    public void openBoardingPoints(BusCityPointRequest request, BusCheckOutRequest checkOutRequest, int type) {
        BusHelper.openCityPoints(this, request, checkOutRequest, type, seatLayoutVersion);
    }

    @Override
    public String getStringRes(int messageId) {
        switch (messageId) {
            case 2:
                return getString(R.string.tz_bus_seating_last_row_info);
            case 3:
                return getString(R.string.tz_bus_seating_ladies_info);
            case 1:
                return getString(R.string.tz_bus_seating_layout_error);
            default:
                return getString(R.string.tz_pref_loading_fail);
        }
    }

    @Override
    public void onSeatsConfirmed(int seatCount, String totalFare) {
        Logger.log(TAG, seatCount + " seats, " + totalFare);
    }

    @Override
    public void openCheckout(BusCheckOutRequest checkoutInfo) {
        BusHelper.openTravellerDetails(this, checkoutInfo);
    }

    @Override
    public void showSeatInfo(String value) {
        infoView.setText(value);
        infoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSeatLimitExceeded() {
        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_bus_seating_max_seats));
    }

    @Override
    public void updateSeatState(BusSeatingModelV2.BusSeat model, String stateFlag) {
        model.isSelected = "1".equals(stateFlag);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateSelectionSummary(String seatNames, String totalFare, int seatCount) {
        bottomBar.updateSummary(seatNames, totalFare, seatCount);
    }

    @Override
    public void setSeatLimitReached(boolean isReached) {
        maxSeatSubject.onNext(isReached);
    }

    @Override
    public void setSeatsByPrice(HashMap<Double, List<BusSeatingModelV2.BusSeat>> groupMaps) {
        seatsByPrice = groupMaps;
    }

    @Override
    public void showPriceFilters(List<BusSeatPriceFilterModel> filterItems) {
        priceFilters = filterItems;
        priceAdapter.setItems(filterItems);
    }

    @Override
    public void onFilterDeselected(BusSeatPriceFilterModel model, int position) {
        model.isSelected = false;
    }

    @Override
    public void showBerthSeatCount(int lowerCount, int upperCount) {
        if (pagerAdapter != null) {
            pagerAdapter.setSeatCounts(lowerCount, upperCount);
        }
    }

    @Override
    public String getDefaultFilterText() {
        return getString(R.string.tz_bus_seating_all_prices);
    }

    @Override
    public void showSeatSummary(int totalSeats, int totalFare) {
        bottomBar.updateSummary(null, String.valueOf(totalFare), totalSeats);
    }

    @Override
    public void onCityNameChanged(String cityName) {
    }

    // endregion

    @Override
    public void onSeatSelected(String tripId, BusSeatingModelV2.BusSeat seat) {
        getPresenter().onSeatTapped(tripId, seat, priceFilters);
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void finish() {
        if (getPresenter() != null) {
            getPresenter().releaseSeats();
        }
        super.finish();
    }

    static void onBackClicked(BusSeatingActivityV2 activity, View view) {
        activity.onBackPressed();
    }

    static void onRetryClicked(BusSeatingActivityV2 activity, View view) {
        activity.getPresenter().loadData(false);
    }

    static void onInfoClicked(BusSeatingActivityV2 activity, View view) {
        activity.infoView.setVisibility(View.GONE);
    }

    static void onLowerBerthClicked(BusSeatingActivityV2 activity, View view) {
        activity.pager.setCurrentItem(0);
    }

    static void onUpperBerthClicked(BusSeatingActivityV2 activity, View view) {
        if (activity.pagerAdapter != null && activity.pagerAdapter.getCount() > 1) {
            activity.pager.setCurrentItem(1);
        }
    }

    /** The summary bar's continue: the chosen seats go into the checkout request. */
    static void onContinueClicked(BusSeatingActivityV2 activity, Void click) {
        activity.getPresenter().loadSeating(activity.checkOutRequest);
    }

    static void onSeatingReady(BusSeatingActivityV2 activity, BusSeatingModelV2 model, Void ignored) {
        activity.renderSeats(model);
    }

    static void onPriceFilterSelected(BusSeatingActivityV2 activity, BusSeatPriceFilterModel filter) {
        activity.getPresenter().togglePriceFilter(activity.priceFilters, filter);
        activity.getPresenter().applyPriceFilter(activity.seatsByPrice, filter);
    }

    static void onSeatingError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "continue failed", throwable);
    }

    static void onSeatSelectionError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "seat layout failed", throwable);
    }

    static void onPriceFilterError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "price filter failed", throwable);
    }
}
