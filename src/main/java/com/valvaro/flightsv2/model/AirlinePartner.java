/*
 * Holds one airline partner's company id, name, selection flag, icon URL and fare, mapped from
 * JSON by Gson and parcelable via Parceler. Partners are compared by company id alone, ignoring
 * case, and hash by that id read as a number; clone copies the fare too.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.Logger;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class AirlinePartner implements Serializable, Cloneable {

    @SerializedName ( "company_id" ) public String companyId;

    @SerializedName ( "name" ) public String name;

    @SerializedName ( "is_selected" ) public int isSelected;

    @SerializedName ( "icon_url" ) public String iconUrl;

    @SerializedName ( "fare" ) public FlightFareDetails fare;

    @Override
    public AirlinePartner clone() {
        try {
            // super.clone is shallow, so fare is cloned separately. A null fare stays null.
            AirlinePartner airlinePartner = (AirlinePartner) super.clone();
            airlinePartner.fare = fare != null ? fare.clone() : null;
            return airlinePartner;
        } catch (CloneNotSupportedException e) {
            Logger.logException(e);
        }
        return this;
    }

    @Override
    public boolean equals(Object another) {

        // Only companyId decides equality, so two partners with different names or fares but the
        // same id are equal.
        return another instanceof AirlinePartner && companyId.equalsIgnoreCase(((AirlinePartner) another).companyId);
    }

    @Override
    public int hashCode() {
        // An empty companyId hashes to 0; otherwise the id is parsed, e.g. "42" gives 42.
        return !companyId.isEmpty() ? Integer.parseInt(companyId) : 0;
    }
}
