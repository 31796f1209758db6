/*
 * Loads bookings for one booking type and splits the response into three per-tab entries for the
 * view. fetchData queries the BookingsRepository with the type given at construction, and isEmpty
 * defers to OutstationV2SearchHelper. loadBookings builds a SparseArray of upcoming, completed and
 * cancelled data, putting an empty BookingsData in place of any missing part, then hands it to
 * showBookingsByTab.
 */
package com.valvaro.outstationv2.mvp.listing;

import android.support.annotation.VisibleForTesting;
import android.util.SparseArray;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.contract.OutstationV2MyBookingsContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.repository.BookingsRepository;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import rx.Observable;

import java.util.HashMap;

public class OutstationV2MyBookingsPresenter extends OutstationV2MyBookingsContract.MyBookingsPresenter {
    private BookingsRepository repository;
    /**
     * Set once from the constructor's tripType and sent as the bookingType request parameter.
     */
    private int bookingType;
    private OutstationV2SearchHelper helper;

    public OutstationV2MyBookingsPresenter(BookingsRepository repository, int tripType) {
        this.repository = repository;
        bookingType = tripType;
        helper = new OutstationV2SearchHelper();
    }

    @Override
    public Observable<OutstationV2MyBookingsResponseModel> fetchData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookingType", bookingType);
        return repository.fetchBookings(params);
    }

    @Override
    public Observable<OutstationV2MyBookingsResponseModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(OutstationV2MyBookingsResponseModel myBookingsResponseModel) {
        return null;
    }

    @Override
    public boolean isEmpty(OutstationV2MyBookingsResponseModel myBookingsResponseModel) {
        return helper.isBookingsEmpty(myBookingsResponseModel);
    }

    @Override
    public void loadBookings(final OutstationV2MyBookingsResponseModel myBookingsModel) {
        SparseArray<OutstationV2MyBookingsResponseModel.BookingsData> bookingsDataList = new SparseArray<>();
        // A null model produces no call to the view at all, not even with empty tabs.
        if (myBookingsModel != null) {
            OutstationV2MyBookingsResponseModel.BookingsData upcoming = getUpcomingBooking(myBookingsModel);
            // The response-level car icon is written onto each tab's data; when that data came
            // from the model, this changes the model's own object.
            upcoming.typeSpecificCarIcon = myBookingsModel.carIcon;
            OutstationV2MyBookingsResponseModel.BookingsData completed = getCompletedBooking(myBookingsModel);
            completed.typeSpecificCarIcon = myBookingsModel.carIcon;
            OutstationV2MyBookingsResponseModel.BookingsData cancelled = getCancelledBooking(myBookingsModel);
            cancelled.typeSpecificCarIcon = myBookingsModel.carIcon;
            // Keys 0, 1 and 2 are appended in ascending order, which lets SparseArray.append add
            // at the end without searching; the view reads the tabs by these indices.
            bookingsDataList.append(0, upcoming);
            bookingsDataList.append(1, completed);
            bookingsDataList.append(2, cancelled);
            // The view check comes after the array is built, so if the view is detached the result
            // is simply dropped.
            if (getView() != null) {
                getView().showBookingsByTab(bookingsDataList);
            }
        }
    }

    @VisibleForTesting
    public OutstationV2MyBookingsResponseModel.BookingsData getUpcomingBooking(final OutstationV2MyBookingsResponseModel myBookingsModel) {
        return !StringUtils.isNull(myBookingsModel.upcomingBookingData) ?
                myBookingsModel.upcomingBookingData : new OutstationV2MyBookingsResponseModel.BookingsData();
    }

    @VisibleForTesting
    public OutstationV2MyBookingsResponseModel.BookingsData getCompletedBooking(final OutstationV2MyBookingsResponseModel myBookingsModel) {
        return !StringUtils.isNull(myBookingsModel.completedBookingData) ?
                myBookingsModel.completedBookingData : new OutstationV2MyBookingsResponseModel.BookingsData();
    }

    @VisibleForTesting
    public OutstationV2MyBookingsResponseModel.BookingsData getCancelledBooking(final OutstationV2MyBookingsResponseModel myBookingsModel) {
        return !StringUtils.isNull(myBookingsModel.cancelledBookingData) ?
                myBookingsModel.cancelledBookingData : new OutstationV2MyBookingsResponseModel.BookingsData();
    }
}
