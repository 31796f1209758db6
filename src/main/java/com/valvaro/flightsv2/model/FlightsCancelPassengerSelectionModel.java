/*
 * Groups the passengers of one leg with that leg's flight details and counts passengers by display
 * type.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelPassengerSelectionModel {

    @SerializedName("passengers")
    public List<FlightPassenger> passengers;

    @SerializedName("flight_details")
    public FightsCancelOnewayFlightDetails flightDetails;

    /**
     * Walks the list and counts entries whose displayType is 2; returns 0 for an empty list or
     * when StringUtils.isNotNull(passengers) is false.
     */
    public int getAlreadyCancelledPassengers() {
        int count = 0;
        if (StringUtils.isNotNull(passengers)) {
            for (FlightPassenger passenger : passengers) {
                // display type 2 marks a passenger that is already cancelled
                if (passenger.displayType == 2) {
                    count++;
                }
            }
        }
        return count;
    }
}
