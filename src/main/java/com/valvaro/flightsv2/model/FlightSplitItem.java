/*
 * A flight entry backed by one FlightSplitItemData, which supplies the times, duration, stops,
 * airlines, fare list, display fare and segment id behind the FlightItem overrides. The onward and
 * return getters read the same fields. The price comes from the display fare when one is set and
 * otherwise from the cheapest normal fare. equals, hashCode and toString all rest on the
 * segmentId.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.valvaro.flightsv2.helper.FlightUtils;

import java.util.List;

import org.parceler.Parcel;

/**
 * FIELD serialization makes Parceler read and write the fields directly, which its wrapper does
 * for data and viewType.
 */
@Parcel(value = Parcel.Serialization.FIELD)
public class FlightSplitItem extends FlightItem {

    public final static int TYPE = 1;

    @SerializedName("data")
    public FlightSplitItemData data;

    @Override
    public int getPrice() {
        // Returns 0 for an empty fare list; otherwise a set display fare wins, so a display fare
        // of 2800 gives 2800 even when a list entry is lower, and only without one is the cheapest
        // normal fare item's fare used.
        return StringUtils.isEmptyList(getNormalFareList()) ? 0 :
                StringUtils.isNotNull(getDisplayFare()) ? getDisplayFare().fare :
                        getCheapestNormalFareItem().fare;
    }

    @Override
    public String getOnWardDepartureTime() {
        // Every getter here dereferences data, so data must be set before any of them is called.
        return data.departTime;
    }

    @Override
    public String getOnWardArrivalTime() {
        return data.arrivalTime;
    }

    @Override
    public String getReturnDepartureTime() {
        return data.departTime;
    }

    @Override
    public String getReturnArrivalTime() {
        return data.arrivalTime;
    }

    @Override
    public String getOnWardDuration() {
        return data.duration;
    }

    @Override
    public String getReturnDuration() {
        return data.duration;
    }

    @Override
    public String getOnWardNoOfStops() {
        return data.stops;
    }

    @Override
    public String getReturnNoOfStops() {
        return data.stops;
    }

    @Override
    public String getOnwardAirlineNames() {
        return getAirlineNamesBySymbol(data.airlines);
    }

    @Override
    public String getReturnAirlineNames() {
        return getAirlineNamesBySymbol(data.airlines);
    }

    @Override
    public FlightFare getNormalFareForCompanyId(int companyId) {
        return FlightUtils.findFareByCompany(getNormalFareList(), companyId);
    }

    @Override
    public String getSegmentId() {
        return data.segmentId;
    }

    @Override
    public void setDefaultDisplayFare() {
        // Uses isDiscounted 0, and needs getCheapestNormalFareItem to return a fare, because
        // setDisplayFare reads its companyId and fare.
        setDisplayFare(getCheapestNormalFareItem(), 0);
    }

    @Override
    public boolean setDisplayFare(final FlightFare fare, final int isDiscounted) {
        // Replaces any earlier display fare and always returns true.
        data.displayFare = new FlightsDisplayFare(fare.companyId, fare.fare, isDiscounted);
        return true;
    }

    @Override
    public FlightsDisplayFare getDisplayFare() {
        return data.displayFare;
    }


    @Override
    public List<FlightFare> getNormalFareList() {
        return data.fares;
    }

    public void setNormalFareList(List<FlightFare> fares) {
        // Stores the result of getClonedList for the given list.
        data.fares = getClonedList(fares);
    }

    @Override
    public FlightFare getCheapestNormalFareItem() {
        return super.getMinFareFromList(getNormalFareList());
    }

    @Override
    public FlightFare getCheapestOnPriorityBasis(List<Integer> companyList) {
        return super.getCheapestOnPriorityBasis(getNormalFareList(), companyList);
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
    public boolean equals(Object object) {
        if (!(object instanceof FlightSplitItem)) {
            return false;
        }
        // Two items are equal when their segment ids match ignoring case; the rest of the data is
        // not compared.
        return ((FlightSplitItem) object).data.segmentId.equalsIgnoreCase(this.data.segmentId);
    }
}
