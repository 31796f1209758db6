package com.valvaro.bus.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.LandingAdapter;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.helper.BusPrefs;
import com.valvaro.bus.listeners.ListingRequestAction;
import com.valvaro.bus.models.landing.BusLandingItem;
import com.valvaro.bus.models.landing.BusLandingRecentRoutes;
import com.valvaro.bus.mvp.fragment.BusSearchBoxFragment;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The bus home: the search box (from, to, date, quick filters) and the recent searches. A search
 * is saved and opens the listing.
 */
public class BusLandingActivity extends AppBaseActivity implements ListingRequestAction {

    private static final String TAG = BusLandingActivity.class.getSimpleName();
    private static final String SCREEN_NAME = "bus_landing";

    private CompositeSubscription subscriptions;
    private PublishSubject<CouponsSelection> couponSubject;
    private final PublishSubject<Boolean> resumeSubject = PublishSubject.create();
    private boolean resumedOnce;
    private LandingAdapter adapter;
    private TextView couponView;
    private View retryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bus_landing);
        subscriptions = new CompositeSubscription();
        couponSubject = PublishSubject.create();

        Toolbar toolbar = (Toolbar) findViewById(R.id.tz_bus_landing_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.tz_bus_landing_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        couponView = (TextView) findViewById(R.id.tz_bus_landing_coupon);
        retryView = findViewById(R.id.tz_bus_landing_retry);
        RecyclerView list = (RecyclerView) findViewById(R.id.tz_bus_landing_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LandingAdapter(this, subscriptions, buildItems());
        list.setAdapter(adapter);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.tz_bus_landing_search_container,
                            BusSearchBoxFragment.newInstance(SCREEN_NAME, BusPrefs.getListingRequest()))
                    .commit();
        }

        subscriptions.add(RxView.clicks(retryView).subscribe(LandingRefreshAction.create(this), LandingFailureAction.getInstance()));
        subscriptions.add(couponSubject.subscribe(LandingCouponAction.create(this), LandingFailureAction.getInstance()));
        // Coming back from the listing shows the search it saved among the recent searches.
        subscriptions.add(resumeSubject.subscribe(LandingToggleAction.create(this), LandingErrorAction.getInstance()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeSubject.onNext(resumedOnce);
        resumedOnce = true;
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private List<BusLandingItem> buildItems() {
        List<BusLandingItem> items = new ArrayList<>();
        items.add(new BusLandingRecentRoutes());
        return items;
    }

    private void reloadItems() {
        retryView.setVisibility(View.GONE);
        adapter = new LandingAdapter(this, subscriptions, buildItems());
        ((RecyclerView) findViewById(R.id.tz_bus_landing_list)).setAdapter(adapter);
    }

    /**
     * The stream of coupons the landing shows; a selection replaces the coupon line.
     */
    public PublishSubject<CouponsSelection> observeCoupons() {
        return couponSubject;
    }

    @Override
    public void onListingRequest(BusListingRequest request) {
        if (request == null) {
            return;
        }
        BusPrefs.saveListingRequest(request);
        BusHelper.openListing(this, request);
    }

    static void onLandingResumed(BusLandingActivity activity, Boolean changed) {
        if (Boolean.TRUE.equals(changed)) {
            activity.reloadItems();
        }
    }

    static void showCouponSelection(BusLandingActivity activity, CouponsSelection selection) {
        if (selection == null || selection.listing == null) {
            activity.couponView.setVisibility(View.GONE);
            return;
        }
        activity.couponView.setText(String.valueOf(selection.listing));
        activity.couponView.setVisibility(View.VISIBLE);
    }

    static void onRetryClicked(BusLandingActivity activity, Void click) {
        activity.reloadItems();
    }

    static void logFailure(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "landing event failed", throwable);
    }

    static void logError(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "landing click failed", throwable);
    }
}
