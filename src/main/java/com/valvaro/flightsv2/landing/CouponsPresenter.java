/*
 * Relays coupon selections to the coupons view. Callers get the PublishSubject from
 * getCouponSubject and push CouponsSelection events into it. A subscription made in
 * subscribeCoupons observes them on the provider's observe scheduler and lets CouponsResultAction
 * either show one coupon or refresh the list. onNetworkStateChanged disposes every collected
 * subscription whatever the connection state.
 */
package com.valvaro.flightsv2.landing;

import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.flightsv2.analytics.LandingTracker;
import com.valvaro.flightsv2.model.SearchFooter;
import com.valvaro.flightsv2.view.FlightsCouponsView;
import in.garmefen.rx.scheduler.SchedulerProvider;

public class CouponsPresenter extends in.garmefen.mvp.lce.LcePresenter<FlightsCouponsView, SearchFooter> {

    public LandingTracker repository;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<CouponsSelection> couponSubject;

    public CouponsPresenter(LandingTracker repository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        couponSubject = rx.subjects.PublishSubject.create();
        // This runs during construction, so the subscription exists only if getView() already
        // returns a view here.
        subscribeCoupons();
    }

    public UserLocation getLocation() {
        return UserManager.getInstance().getLocation();
    }

    /**
     * Builds the listing request for this screen; latitude and longitude are set as text only when
     * the user location is known, otherwise they keep the request's defaults.
     */
    public CouponsListingRequest buildCouponsRequest() {
        CouponsListingRequest request = new CouponsListingRequest();
        UserLocation location = getLocation();
        if (location != null) {
            request.latitude = String.valueOf(location.lat);
            request.longitude = String.valueOf(location.lon);
        }
        request.screen = "flights_landing";
        return request;
    }

    public void subscribeCoupons() {
        // A PublishSubject does not replay, so selections pushed before this subscription exists,
        // or while none exists, never reach the view.
        if (getView() != null) {
            subscriptions.add(couponSubject.observeOn(schedulerProvider.observeScheduler()).subscribe(CouponsResultAction.create(this)));
        }
    }

    public rx.subjects.PublishSubject<CouponsSelection> getCouponSubject() {
        return couponSubject;
    }

    /**
     * The isConnected flag is not read; any change, connected or not, disposes the collected
     * subscriptions.
     */
    public void onNetworkStateChanged(boolean isConnected) {
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public rx.Observable<SearchFooter> fetchData() {
        return null;
    }

    @Override
    public rx.Observable<SearchFooter> fetchCachedData() {
        return null;
    }

    public rx.Observable<Boolean> modelObservable(SearchFooter dataSource) {
        return null;
    }

    @Override
    public boolean isEmpty(SearchFooter data) {
        return isModelNull(data);
    }

    @Override
    public rx.Observable<Boolean> saveData(SearchFooter data) {
        return modelObservable(data);
    }

    public boolean isModelNull(SearchFooter model) {
        return (model == null);
    }

}
