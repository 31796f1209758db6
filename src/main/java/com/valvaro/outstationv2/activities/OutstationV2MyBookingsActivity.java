package com.valvaro.outstationv2.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.BookingsPagerAdapter;
import com.valvaro.outstationv2.mvp.contract.OutstationV2MyBookingsContract;
import com.valvaro.outstationv2.mvp.listing.OutstationV2MyBookingsPresenter;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.repository.BookingsRepository;
import com.valvaro.outstationv2.mvp.viewstate.MyBookingsViewState;
import com.valvaro.outstationv2.support.common.constants.BookingEvents;

import in.garmefen.mvp.lce.AbstractLceView;

import rx.subscriptions.CompositeSubscription;

/**
 * My outstation trips in three tabs: upcoming (0), completed (1) and cancelled (2). The extra
 * "defaultTab" selects the first tab shown.
 */
public class OutstationV2MyBookingsActivity extends AbstractLceView<OutstationV2MyBookingsContract.MyBookingsView,
        OutstationV2MyBookingsPresenter, OutstationV2MyBookingsResponseModel> implements OutstationV2MyBookingsContract.MyBookingsView {

    private static final String TAG = OutstationV2MyBookingsActivity.class.getSimpleName();
    /** All booking types. */
    private static final int ALL_BOOKINGS = 0;

    public BookingsRepository bookingsRepository;
    public EventBus eventBus;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int selectedTab;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OutstationV2Components.get().inject(this);
        selectedTab = readDefaultTab(getIntent().getStringExtra("defaultTab"));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_outstation_v2_activity_my_bookings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_outstation_v2_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tz_outstation_v2_my_bookings_title);
        contentView = findViewById(R.id.tz_outstation_v2_bookings_content);
        loadingView = findViewById(R.id.tz_outstation_v2_loading);
        errorView = findViewById(R.id.tz_outstation_v2_error);
        emptyView = findViewById(R.id.tz_outstation_v2_empty);
        tabLayout = (TabLayout) findViewById(R.id.tz_outstation_v2_bookings_tabs);
        viewPager = (ViewPager) findViewById(R.id.tz_outstation_v2_bookings_pager);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                getBookingsViewState().setTabPosition(position);
            }
        });
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loadData();
            }
        });
        // A new booking changes the upcoming tab.
        subscriptions.add(eventBus.subscribeOnMain(BookingEvents.BOOLEAN_EVENT, new rx.Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(Boolean booked) {
                getPresenter().loadData();
            }
        }));
    }

    /**
     * The tab may come as its index or as upcoming, completed or cancelled; anything else is the
     * upcoming tab.
     */
    static int readDefaultTab(String defaultTab) {
        if (defaultTab == null) {
            return 0;
        }
        switch (defaultTab.trim().toLowerCase()) {
            case "1":
            case "completed":
                return 1;
            case "2":
            case "cancelled":
                return 2;
            default:
                return 0;
        }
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
    public OutstationV2MyBookingsPresenter createPresenter() {
        return new OutstationV2MyBookingsPresenter(bookingsRepository, ALL_BOOKINGS);
    }

    @Override
    public ViewState<OutstationV2MyBookingsContract.MyBookingsView> createViewState() {
        MyBookingsViewState viewState = new MyBookingsViewState();
        viewState.register(OutstationV2Components.get());
        return viewState;
    }

    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    private MyBookingsViewState getBookingsViewState() {
        return (MyBookingsViewState) getViewState();
    }

    /** Fresh bookings from the network come here; they are shown as any other. */
    @Override
    public void showAnimatedData(OutstationV2MyBookingsResponseModel data) {
        showData(data);
    }

    @Override
    public void showData(OutstationV2MyBookingsResponseModel data) {
        super.showData(data);
        getBookingsViewState().setBookingsData(data);
        getPresenter().loadBookings(data);
    }

    @Override
    public void showBookingsByTab(SparseArray<OutstationV2MyBookingsResponseModel.BookingsData> bookingsList) {
        viewPager.setAdapter(new BookingsPagerAdapter(getSupportFragmentManager(), this, bookingsList));
        selectTab(selectedTab);
    }

    @Override
    public void selectTab(int tripSelected) {
        selectedTab = tripSelected;
        if (viewPager.getAdapter() != null && tripSelected < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(tripSelected);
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
