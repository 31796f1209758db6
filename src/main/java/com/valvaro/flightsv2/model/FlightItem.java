/*
 * Base model for one flight result: Gson fills viewType from the view_type key, and the Parceler
 * @Parcel annotation marks it for parcel transfer. Every public method except the two type checks
 * throws NoImplementationException, so a subclass must override whichever accessors a caller uses;
 * isSplitFlightItem and isCombineFlightItem tell FlightSplitItem and FlightCombineItem apart. The
 * package-private helpers pick the cheapest fare from a list, build an airline label and copy fare
 * lists, and every fare they return is a clone, never an element of the input list.
 */
package com.valvaro.flightsv2.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.exception.NoImplementationException;
import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings("unused")
public class FlightItem {
    /**
     * Placed between airline codes by getAirlineNamesBySymbol, giving labels such as "AB - CD".
     */
    static final String STR_DIVIDER = " - ";

    /**
     * Boxed, so it stays null when the JSON has no view_type key.
     */
    @SerializedName("view_type")
    public Integer viewType;

    @NonNull
    public int getPrice() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getOnWardDepartureTime() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getOnWardArrivalTime() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getReturnDepartureTime() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getReturnArrivalTime() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getOnWardDuration() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getReturnDuration() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getOnWardNoOfStops() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getReturnNoOfStops() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getOnwardAirlineNames() {
        throw new NoImplementationException();
    }

    @Nullable
    public FlightFare getCheapestNormalFareItem() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getReturnAirlineNames() {
        throw new NoImplementationException();
    }

    @Nullable
    public FlightFare getNormalFareForCompanyId(int companyId) {
        throw new NoImplementationException();
    }

    @Nullable
    public FlightFare getDisplayFare() {
        throw new NoImplementationException();
    }

    public void setDefaultDisplayFare() {
        throw new NoImplementationException();
    }

    @Nullable
    public String getSegmentId() {
        throw new NoImplementationException();
    }

    @Nullable
    public boolean setDisplayFare(@NonNull FlightFare fare, final int companyId) {
        throw new NoImplementationException();
    }

    @Nullable
    public List<FlightFare> getNormalFareList() {
        throw new NoImplementationException();
    }

    @Nullable
    public FlightFare getCheapestOnPriorityBasis(@NonNull List<Integer> companyPriorities) {
        throw new NoImplementationException();
    }

    /**
     * Maps each companyId to its fare, then walks the priority list and keeps the lowest fare
     * among the listed companies; companies absent from the priorities are ignored. If two fares
     * share a companyId, the later one in allFares takes the map slot even when dearer. Example:
     * fares (company 1, 500), (2, 450), (1, 400) with priorities [2, 1] give the map {1: 400, 2:
     * 450}, and a clone of the 400 fare is returned; no match returns null.
     */
    @Nullable
    FlightFare getCheapestOnPriorityBasis(@NonNull List<FlightFare> allFares, @NonNull List<Integer> companyPriorities) {
        FlightFare cheapestFareOnPriorityBasis = null;
        Map<Integer, FlightFare> companyPriceMap = new HashMap<>();
        for (FlightFare fare : allFares) {
            companyPriceMap.put(fare.companyId, fare);
        }
        Iterator<Integer> iterator = companyPriorities.iterator();
        while (iterator.hasNext()) {
            FlightFare fare = companyPriceMap.get(iterator.next());
            // Strict less-than means that on equal fares the company earlier in the priority list
            // is kept.
            if (StringUtils.isNotNull(fare) && (cheapestFareOnPriorityBasis == null || fare.fare < cheapestFareOnPriorityBasis.fare)) {
                cheapestFareOnPriorityBasis = fare;
            }
        }
        if (cheapestFareOnPriorityBasis != null) {
            return cheapestFareOnPriorityBasis.clone();
        }
        return null;
    }

    /**
     * Deduplicates by airline name but prints the code, so two segments with the same name and
     * different codes show only the first code; an empty list gives an empty string. Example:
     * names X, X, Y with codes AB, AB, CD give "AB - CD".
     */
    @NonNull
    String getAirlineNamesBySymbol(List<Airline> flightList) {
        ListIterator iterator = flightList.listIterator();
        HashSet<String> coveredAirlineName = new HashSet<>();
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            Airline segment = (Airline) iterator.next();
            if (!coveredAirlineName.contains(segment.name)) {
                // A non-empty set means a code is already in the builder, so the divider lands
                // only between codes.
                if (coveredAirlineName.size() > 0) {
                    builder.append(STR_DIVIDER);
                }
                coveredAirlineName.add(segment.name);
                builder.append(segment.code);
            }
        }
        return builder.toString();
    }

    /**
     * instanceof also holds for any subclass of FlightSplitItem.
     */
    public boolean isSplitFlightItem() {
        return this instanceof FlightSplitItem;
    }

    public boolean isCombineFlightItem() {
        return this instanceof FlightCombineItem;
    }

    /**
     * Returns a clone of the lowest fare, keeping the first on ties, or null when
     * StringUtils.isEmptyList reports the list empty. Example: fares 300, 250, 250 return a copy
     * of the second.
     */
    FlightFare getMinFareFromList(List<FlightFare> fares) {
        FlightFare minFare;
        if (StringUtils.isEmptyList(fares)) {
            minFare = null;
        } else if (fares.size() == 1) {
            minFare = fares.get(0).clone();
        } else {
            minFare = fares.get(0).clone();
            for (int i = 1; i < fares.size(); i++) {
                if (fares.get(i).fare < minFare.fare) {
                    minFare = fares.get(i).clone();
                }
            }
        }
        return minFare;
    }

    /**
     * Needs a non-null list with no null elements, since clone is called on each element.
     */
    @NonNull
    List<FlightFare> getClonedList(List<FlightFare> fares) {
        List<FlightFare> clonedFares = new ArrayList<>();
        for (FlightFare fare : fares) {
            clonedFares.add(fare.clone());
        }
        return clonedFares;
    }
}
