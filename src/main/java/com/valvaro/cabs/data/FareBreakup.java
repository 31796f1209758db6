/*
 * Fare lines for a cab option with every amount kept as a string; cancellationCharges is read from
 * the JSON key prevCancellationCharges and holds earlier cancellation charges as
 * CancellationCharge entries.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FareBreakup implements Serializable {

    @SerializedName("rideAmount")
    public String rideAmount;

    @SerializedName("totalAmount")
    public String totalAmount;

    @SerializedName("infoText")
    public String infoText;

    @SerializedName("prevCancellationCharges")
    public List<CancellationCharge> cancellationCharges;
}
