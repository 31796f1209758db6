/*
 * Abstract base for hotel detail presenters. loadDetail starts a booking with the request given to
 * setDetail and routes the BookingSummary or the error to DetailSuccessAction and
 * DetailErrorAction.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.models.BookingSummary;
import com.valvaro.hotels.mvp.model.HotelBookingRequest;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.view.HotelDetailView;
import in.garmefen.mvp.lce.LcePresenter;

import rx.Subscription;

public abstract class HotelDetailPresenter2<V extends HotelDetailView> extends LcePresenter<V, HotelDetailData>
{
    static final String TAG = HotelDetailPresenter2.class.getSimpleName();

    private HotelBookingApi api;
    private HotelBookingRequest request;

    public HotelDetailPresenter2()
    {
        this.api = HotelsApplication.getInstance().component().hotelBookingApi();
    }

    public void setDetail(HotelBookingRequest request)
    {
        this.request = request;
    }

    public void loadDetail()
    {
        // setDetail must be called first, since the request is read only when this runs; the
        // subscription is kept in the inherited subscriptions collection.
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(api.initiateBooking(request))
                .compose(NetworkModule.<BookingSummary>errorTransformer())
                .subscribe(DetailSuccessAction.create(this), DetailErrorAction.create(this));
        subscriptions.add(subscription);
    }
}
