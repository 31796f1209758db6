/*
 * Flight item for a trip with an outbound and an inbound leg, whose per-trip values are read from
 * data. The FlightItem overrides read times, durations, stops and airline names directly from
 * data.outbound or data.inbound, and the fare queries work on data.fares and data.displayFare.
 * equals, hashCode and toString are all based on data.segmentId.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;
import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.helper.FlightUtils;

import java.util.List;

import org.parceler.Parcel;

/**
 * FIELD serialization tells Parceler to copy fields directly, which FlightCombineItem$$Parcelable
 * does for data and the viewType field.
 */
@Parcel(value = Parcel.Serialization.FIELD)
public class FlightCombineItem extends FlightItem {

    public static final int TYPE = 2;
    @SerializedName("data")
    public FlightsCombineItemData data;

    @Override
    public int getPrice() {
        return StringUtils.isEmptyList(getNormalFareList()) ? 0 : StringUtils.isNotNull(getDisplayFare()) ? getDisplayFare
                ().fare : getCheapestNormalFareItem().fare;
    }

    @Override
    public String getOnWardDepartureTime() {
        return data.outbound.departTime;
    }

    @Override
    public String getOnWardArrivalTime() {
        return data.outbound.arrivalTime;
    }

    @Override
    public String getReturnDepartureTime() {
        return data.inbound.departTime;
    }

    @Override
    public String getReturnArrivalTime() {
        return data.inbound.arrivalTime;
    }

    @Override
    public String getOnWardDuration() {
        return data.outbound.duration;
    }

    @Override
    public String getReturnDuration() {
        return data.inbound.duration;
    }

    @Override
    public String getOnWardNoOfStops() {
        return data.outbound.stops;
    }

    @Override
    public String getReturnNoOfStops() {
        return data.inbound.stops;
    }

    @Override
    public String getOnwardAirlineNames() {
        return getAirlineNamesBySymbol(data.outbound.airlines);
    }

    @Override
    public String getReturnAirlineNames() {
        return getAirlineNamesBySymbol(data.inbound.airlines);
    }

    @Override
    public FlightFare getNormalFareForCompanyId(int companyId) {
        // Searches data.fares through FlightUtils.findFareByCompany for the given companyId.
        return FlightUtils.findFareByCompany(getNormalFareList(), companyId);
    }

    @Override
    public String getSegmentId() {
        return data.segmentId;
    }

    @Override
    public FlightFare getCheapestNormalFareItem() {
        return super.getMinFareFromList(getNormalFareList());
    }

    @Override
    public String toString() {
        return data.segmentId;
    }

    @Override
    public int hashCode() {
        return data.segmentId == null ? 0 : data.segmentId.hashCode();
    }

    @Override
    public boolean setDisplayFare(final FlightFare flightFare, int pricePw) {
        data.displayFare = new FlightsDisplayFare(flightFare.companyId, flightFare.fare, pricePw);
        return true;
    }

    @Override
    public FlightFare getDisplayFare() {
        return data.displayFare;
    }

    @Override
    public List<FlightFare> getNormalFareList() {
        return data.fares;
    }

    @Override
    public FlightFare getCheapestOnPriorityBasis(List<Integer> companyIds) {
        return super.getCheapestOnPriorityBasis(getNormalFareList(), companyIds);
    }

    public void setNormalFareList(List<FlightFare> normalFares) {
        // Stores the result of getClonedList in data.fares rather than the argument itself.
        data.fares = getClonedList(normalFares);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof FlightCombineItem)) {
            return false;
        }
        FlightCombineItem combineItem = (FlightCombineItem) object;
        // Segment ids are compared ignoring case, so two items whose ids differ only in letter
        // case are equal.
        return combineItem.data.segmentId.equalsIgnoreCase(data.segmentId);
    }
}
