/*
 * Fare breakdown model whose fields Gson maps from JSON keys and Parceler marks for parcelling.
 * clone copies the object field by field and gives the clone its own onward fare object.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

/** Model class for Flight fare details */
@Parcel
public class FlightFareDetails implements Serializable, Cloneable {

    @SerializedName("discount")
    public Integer discount;

    @SerializedName("tax")
    public Integer tax;

    @SerializedName("total")
    public Integer total;

    @SerializedName("final_payable_value")
    public Integer finalPayableValue;

    @SerializedName("onward")
    public OneWayFlightFareDetails onwardFareDetails;

    @SerializedName("return")
    public OneWayFlightFareDetails returnFareDetails;

    @SerializedName("convenience_fee")
    public Integer convenienceFee;

    @Override
    public FlightFareDetails clone() throws CloneNotSupportedException {
        // super.clone copies every field reference. The Integer fields can be shared because
        // Integer values cannot be changed.
        FlightFareDetails cloned = (FlightFareDetails) super.clone();
        // A null onward fare stays null on the clone.
        if (onwardFareDetails != null) {
            // Replaces the shared onward reference with the result of
            // OneWayFlightFareDetails.clone.
            cloned.onwardFareDetails = onwardFareDetails.clone();
        }
        return cloned;
    }
}
