/*
 * Search-form contract for the bus landing screen, built on Mosby's MvpView and MvpBasePresenter.
 * The view handles the city picker, the calendar, city swapping, filter application, date ranges
 * and resetting, and it restores itself from a Bundle. The presenter checks the form with
 * hasValidInput, saves and runs searches from a BusListingRequest, and builds the CalendarRequest
 * that the calendar needs.
 */
package com.valvaro.bus.mvp.contract;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.valvaro.bus.mvp.model.landing.BusFilterModel;
import com.valvaro.bus.mvp.model.landing.BusSearchRequest;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

public interface LandingContract {

    interface LandingView extends MvpView {

        void showCityPicker(BusSearchRequest.RequestContext requestContext);

        void applyFilter(String filterKey, BusFilterModel filterItem);

        void setDateRange(int adate, int bdate);

        void showCalendar();

        void swapCities(BusSearchRequest.TimedValue cityA, BusSearchRequest.TimedValue cityB);

        void resetForm();

        /**
         * Turns an int icon id into a Drawable.
         */
        Drawable getIconDrawable(int icon);

        void restoreState(Bundle savedInstanceState);

    }

    abstract class LandingPresenter extends MvpBasePresenter<LandingView> {

        public abstract boolean hasValidInput();

        public abstract void saveSearch(final BusListingRequest requestModel);

        public abstract void searchBuses(BusListingRequest request);

        public abstract CalendarRequest getCalendarRequest();
    }
}
