/*
 * Presenter contract for the flight search box: it presents a FlightsMessageView through Mosby's
 * MvpPresenter and receives traveller choices as a TravellersSelectionListener. Implementations
 * edit airports, dates, travel class and the non-stop option, expose the search box model and
 * calendar requests, and track search, date and non-stop interactions.
 */
package com.valvaro.flightsv2.landing;

import com.zalreto.calendar.model.CalendarRequest;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.valvaro.flightsv2.dialog.TravellersPickerDialogFragment;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.view.FlightsMessageView;

public interface FlightSearchView extends MvpPresenter<FlightsMessageView>,
        TravellersPickerDialogFragment.TravellersSelectionListener {

    void trackSearchClick(String src, String des);

    void trackDateChanges(CalendarRequest onwardRequest, CalendarRequest returnRequest);

    void setSourceAirport(CalendarRequest request);

    CalendarRequest getCalendarRequest(int requestCode);

    void swapAirports();

    FlightSearchBoxModel getSearchBoxModel();

    void setSearchBoxModel(FlightSearchBoxModel searchBoxModel);

    void clearReturnDate();

    void hideLoading();

    void setTravelClass(String travelClass);

    void setNonStop(boolean nonStop);

    void setDestinationAirport(CalendarRequest date);

    void setTravelDates(CalendarRequest date);

    void cancelPreferencesLoad();

    void trackNonStopClick(String onwardCabinText, String returnCabinText, boolean isRoundTrip);

}
