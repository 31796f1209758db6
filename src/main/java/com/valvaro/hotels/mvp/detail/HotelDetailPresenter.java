/*
 * Presenter for the room detail screen that works on detail data passed in at construction rather
 * than fetched. fetchData replays that object through DetailSubscriber. The listing search request
 * is converted once into a booking request and handed to the parent through setDetail.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.mvp.model.HotelBookingRequest;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.view.HotelRoomDetailView;

import rx.Observable;

public class HotelDetailPresenter extends HotelDetailPresenter2<HotelRoomDetailView> {
    HotelDetailData detail;
    private HotelBookingRequest searchModel;

    public HotelDetailPresenter(HotelDetailData detail, HotelListingSearchRequest model) {
        this.detail = detail;
        this.searchModel = HotelRequestHelper.toAvailabilityRequest(model);
        setDetail(this.searchModel);
    }

    /**
     * Writes the label into the booking request's room type. That same request object was passed
     * to setDetail in the constructor.
     */
    public void setSearchLabel(String label) {
        searchModel.roomType = label;
    }

    @Override
    public Observable<HotelDetailData> fetchData() {
        return Observable.create(DetailSubscriber.create(this));
    }

    @Override
    public Observable<HotelDetailData> fetchCachedData() {
        // This screen has no cache and no save step, so both of these methods return null.
        return null;
    }

    @Override
    public Observable<Boolean> saveData(HotelDetailData data) {
        return null;
    }

    @Override
    public boolean isEmpty(HotelDetailData data) {
        // Only null counts as empty. Any non-null detail is treated as content.
        return data == null;
    }
}
