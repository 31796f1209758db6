/*
 * Loads the user's upcoming rides for an UpcomingRideView through the RxLcePresenter load, content
 * and error flow, and cancels a single ride. The injected rideService supplies both the load
 * observable and the cancel call, and each result passes through NetworkModule's error
 * transformer. A successful cancel shows the server message, reloads the data through loadViewData
 * and sends an analytics event. A failed cancel shows the empty state. Both caching hooks return
 * null.
 */
package com.valvaro.cabs.v2.presenter;

import android.support.annotation.StringRes;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.cabs.data.UpcomingRide;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.service.CabsComponent;
import com.valvaro.cabs.views.UpcomingRideView;

import app.res.generated.R;
import in.garmefen.mvp.lce.RxLcePresenter;
import javax.inject.Inject;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CabsRidePresenter extends RxLcePresenter<UpcomingRideView, UpcomingRide> {

    @Inject
    CabsApi rideService;

    public CabsRidePresenter(CabsComponent component) {
        // The component fills rideService here; every load and cancel reads it, so this must
        // happen before either runs.
        component.injectRideService(this);
    }

    @Override
    public Observable<UpcomingRide> getDataObservable() {
        // Gives back only the rides request with the shared error transformer applied; unlike
        // cancelRide, no schedulers are set here.
        return rideService.getUpcomingRides()
                .compose(NetworkModule.errorTransformer());
    }

    @Override
    public Observable<UpcomingRide> getCachedData() {
        return null;
    }

    // There is no getCachedData() or saveAsCached() implementation for this presenter.


    @Override
    public Observable<Boolean> saveAsCached(UpcomingRide ride) {
        return null;
    }

    @Override
    public boolean isEmpty(UpcomingRide ride) {
        // A null ride or a ride with a null list counts as empty; a non-null list with no entries
        // does not, so it returns false.
        if (ride == null || ride.rideList == null) {
            return true;
        }
        return false;
    }

    /**
     * The API call is deleteScanner with the ride id; its response message is what the user
     * sees as the result of the cancel.
     */
    public void cancelRide(UpcomingRide.Ride ride) {
        ((UpcomingRideView) getView()).showProgress();
        // Subscribes on the io scheduler and observes on the main thread so the view calls in both
        // callbacks run on the UI thread; the subscription is added to subscriptions so it is
        // tracked with the presenter's others.
        Subscription subscription =
                rideService.deleteScanner(ride.id)
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    ((UpcomingRideView) getView()).hideProgress();
                                    ((UpcomingRideView) getView()).showMessage(response.message);
                                    // Reloads the data after a successful cancel, then sends the
                                    // cancel event.
                                    loadViewData();
                                    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                            .setEventCategory("cabs")
                                            .setEventDescFromResource(R.string.tz_cabs_book_later_canceled));
                                },
                                error -> {
                                    ((UpcomingRideView) getView()).hideProgress();
                                    ((UpcomingRideView) getView()).showEmptyState();
                                }
                        );
        subscriptions.add(subscription);
    }

    private void trackEvent(@StringRes int eventDescRes, int id, String orderId, String driverType, String category) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(eventDescRes)
                .setContent(String.valueOf(id))
                .setDesc1(orderId)
                .setDesc2(driverType)
                .setDesc3(category));
    }
}
