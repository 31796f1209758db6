/*
 * Presenter for the call-to-action part of the hotel detail screen, built on
 * HotelDetailPresenter2, so it also has the booking-detail load. loadCta asks for availability for
 * the current search request on main-thread schedulers and routes the result to CtaSuccessAction
 * or CtaErrorAction. fetchData loads hotel details for the same request for the LcePresenter flow.
 * Favourite changes go out through updateFavourite, and their results land in CtaFavouriteAction
 * or handleError.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelFavouriteRequest;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.view.HotelDetailCtaView;

import rx.Observable;
import rx.Subscription;

/*
 * Handles Hotel Detail Screen Events, Including User Actions
 */
public class HotelCtaPresenter extends HotelDetailPresenter2<HotelDetailCtaView>
{
    public static final String TAG = HotelCtaPresenter.class.getSimpleName();
    /**
     * Filled from the application component in the constructor; it is separate from the parent's
     * private api field, which is filled the same way.
     */
    HotelBookingApi api;
    private HotelListingSearchRequest searchRequest;
    private Subscription subscription;

    public HotelCtaPresenter(HotelListingSearchRequest request)
    {
        this.searchRequest = request;
        this.api = HotelsApplication.getInstance().component().hotelBookingApi();
    }

    /**
     * Replaces the request used by later loadCta, fetchData and favourite calls; requests already
     * in flight keep the old one.
     */
    public void setSearchRequest(HotelListingSearchRequest searchRequest)
    {
        this.searchRequest = searchRequest;
    }

    public void loadCta()
    {
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(api.getHotelAvailability(searchRequest))
                .compose(NetworkModule.<HotelDetailCta>errorTransformer())
                .subscribe(CtaSuccessAction.create(this), CtaErrorAction.create(this));
        // Kept in the inherited subscriptions collection together with the other requests of this
        // presenter.
        subscriptions.add(subscription);
    }

    @Override
    public Observable<HotelDetailData> fetchData()
    {
        return api.getHotelDetails(searchRequest).compose(NetworkModule.<HotelDetailData>errorTransformer());
    }

    @Override
    public Observable<HotelDetailData> fetchCachedData()
    {
        return null;
    }

    public Observable<Boolean> observeFavourite(HotelDetailData hotelDetail)
    {
        return null;
    }

    @Override
    public boolean isEmpty(HotelDetailData data)
    {
        return isInvalidData((HotelDetailData) data);
    }

    public boolean isInvalidData(HotelDetailData detailData)
    {
        // Data counts as invalid when it is null or its hotelId is zero or negative; for example,
        // hotelId 0 makes isEmpty return true.
        if (detailData == null || detailData.hotelId <= 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public Observable<Boolean> saveData(HotelDetailData data)
    {
        return observeFavourite((HotelDetailData) data);
    }

    public void updateFavourite(HotelDetailData detail)
    {
        // Only a change is sent: with isFavourite 0 and currentFavouriteState 1 the values differ
        // and a request goes out, while equal values send nothing.
        if (detail.currentFavouriteState != detail.isFavourite)
        {
            sendFavouriteRequest(detail);
        }
    }

    private void sendFavouriteRequest(HotelDetailData detailData)
    {
        HotelFavouriteRequest request = HotelRequestHelper.createFavouriteRequest(detailData.hotelId, detailData.currentFavouriteState, searchRequest);
        // hotelId and operation are set after the helper builds the request, so these values are
        // the ones sent; currentFavouriteState 1 gives ADD and any other value, such as 0, gives
        // REMOVE.
        request.hotelId = detailData.hotelId;
        request.operation = detailData.currentFavouriteState == 1 ? "ADD" : "REMOVE";
        // Unlike loadCta, this uses applySchedulers with the inherited schedulerProvider.
        Subscription subscription = ObservableSchedulers.applySchedulers(api.modifyFavourite(request), schedulerProvider)
                .compose(NetworkModule.<HotelFavouriteStatus>errorTransformer())
                .subscribe(CtaFavouriteAction.create(this), CtaFavouriteErrorAction.create(this));
        subscriptions.add(subscription);
    }

    void handleError(Throwable throwable)
    {
        Logger.logException(throwable);
        // The exception is logged first, so it is recorded even when no view is attached.
        if (isViewAttached())
        {
            ((HotelDetailCtaView) getView()).showCtaError(throwable);
        }
    }
}
