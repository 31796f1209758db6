/*
 * A Mosby MvpView for a flight search form that shows airports, dates, travel class and traveller
 * count, sets a non-stop flag, and tracks depart- and return-date additions.
 */
package com.valvaro.flightsv2.view;

import android.support.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FlightsMessageView extends MvpView {

    void showSourceAirport(String airportCode, String city);

    void trackDepartDateAdded(String title, String body, String positiveButton, String negativeButton);

    void setNonStopChecked(boolean checked);

    void showDestinationAirport(String airportCode, String city);

    void trackReturnDateAdded(String message, String body, String positiveButton, String negativeButton);

    void showTravelClass(String title);

    void showDepartDate(String title, String subTitle);

    void showTravellerCount(String hint);

    /**
     * Only these two arguments are marked nullable, so implementations must handle a missing title
     * and footnote.
     */
    void showReturnDate(@Nullable String title, @Nullable String footnote);
}
