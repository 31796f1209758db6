/*
 * Holds one page of flight results: the next page number, which may be null, and the list of
 * flights. Gson fills both from JSON. The flights list is parceled through
 * FlightItemParcelConverter, and it can be filtered to the flights that have a normal fare for a
 * given company id.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

@Parcel
public class FlightsData {


    @SerializedName("next_page")
    public Integer nextPage;

    @SerializedName("flights")
    @ParcelPropertyConverter(FlightItemParcelConverter.class)
    public List<FlightItem> flights;

    /**
     * Returns a new list with only the flights whose getNormalFareForCompanyId(companyId) is
     * non-null. When companyId is 0, or StringUtils.isEmptyList reports flights as empty, it
     * returns the stored list itself, unfiltered, which may be null. For example, a companyId of 0
     * yields the whole list, while a company id that no flight has a normal fare for yields an
     * empty list.
     */
    public List<FlightItem> getFlightsListForCompanyId(int companyId){
        if(!StringUtils.isEmptyList(flights) && companyId != 0){
            List<FlightItem> eligibleFlightItemList = new ArrayList<>();
            for(FlightItem flightItem:flights){
                if(StringUtils.isNotNull(flightItem.getNormalFareForCompanyId(companyId))){
                    eligibleFlightItemList.add(flightItem);
                }
            }
            return eligibleFlightItemList;
        }
        return flights;
    }

}
