/*
 * Contract for the search box. The SearchBoxView shows trip type options, the selected source,
 * destination, location and dates, a restored or default search, and errors. The abstract
 * SearchBoxPresenter uses OutstationV2SearchBoxModel as its Lce data. It loads and saves searches,
 * resolves coordinates to a city, builds calendar requests and copies calendar results back into
 * the search box model.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.zalreto.calendar.model.CalendarRequest;
import com.valvaro.outstationv2.mvp.model.OutstationV2CalendarMetaDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SearchBoxModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.Date;

public interface OutstationV2SearchBoxContract {

    interface SearchBoxView extends LceView<OutstationV2SearchBoxModel> {
        void showOneWayOption();

        void showRoundTripOption();

        void showDayRentalOption();

        void showHourlyRentalOption();

        void showMultiCityOption();

        /**
         * Shows a search that the presenter read back from the repository; showDefaultSearch is
         * used when there is none.
         */
        void showSearchRequest(OutstationV2UserSearchModel searchModel);

        void showSearchResults(OutstationV2UserSearchModel searchModel);

        /**
         * Takes epoch milliseconds; showDepartDate uses the same unit.
         */
        void showReturnDate(long timeInMillis);

        void showSearchError(Throwable throwable);

        void showSelectedDate(Date selectedDate);

        void showDestinationSelected(OutstationV2SearchBoxModel searchBoxModel);

        void showLocationSelected(OutstationV2SearchBoxModel searchBoxModel);

        void showSourceSelected(OutstationV2SearchBoxModel searchBoxModel);

        void showDateSelected(OutstationV2SearchBoxModel searchBoxModel);

        void showSourceCity(OutstationV2CityModel cityModel);

        void showDefaultSearch();

        void showDepartDate(long timeInMillis);
    }

    abstract class SearchBoxPresenter extends LcePresenter<SearchBoxView, OutstationV2SearchBoxModel> {

        public abstract void resolveCoordinates(double latitude, double longitude);

        public abstract void pickDate();

        public abstract void loadSearchBox();

        public abstract void showCalendar(OutstationV2UserSearchModel outstationV2UserSearchModel);

        public abstract void showTripTypeOptions(OutstationV2UserSearchModel searchModel);

        public abstract void submitSearch(OutstationV2UserSearchModel searchModel);

        /**
         * Compares the request's tab dates with the previous dates held on the search box model.
         */
        public abstract void notifyDateChanged(OutstationV2SearchBoxModel searchBox, CalendarRequest request);

        public abstract void applyDestination(OutstationV2SearchBoxModel searchBox, CalendarRequest request);

        public abstract void applyLocation(OutstationV2SearchBoxModel searchBox, OutstationV2GenericLocationModel locationModel);

        public abstract void applySource(OutstationV2SearchBoxModel searchBox, CalendarRequest request);

        /**
         * Builds the request that notifyDateChanged and the apply methods later read back.
         */
        public abstract CalendarRequest buildCalendarRequest(int tabSelected, OutstationV2UserSearchModel searchModel, OutstationV2CalendarMetaDataModel calendarMetaDataModel);
    }
}
