/*
 * Holds one cab choice as Gson reads it from JSON, each field filled from the key in its
 * @SerializedName. Nested objects carry car details, the fare breakup, payment modes and an action
 * pair, while pick and drop hold the trip's two locations; because the class is Serializable,
 * every nested object it holds must be serializable too.
 */
package com.valvaro.cabs.data;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.gson.annotations.SerializedName;
import com.valvaro.cabs.v2.constants.ProviderNames;

import java.io.Serializable;

public class CabOption implements Serializable {
    @SerializedName("displayName")
    public String displayName;

    @SerializedName("iconId")
    public int iconId;

    @SerializedName("cabId")
    public String cabId;

    @SerializedName("company")
    public String company;

    @ProviderNames
    @SerializedName("type")
    public String type;

    @SerializedName("external_cab_id")
    public String externalCabId;

    @SerializedName("etaText")
    public String etaText;

    @SerializedName("info")
    public CarInfo info;

    @SerializedName("fareBreakup")
    public FareBreakup fareBreakup;

    @SerializedName("paymentModes")
    public PaymentModes paymentModes;

    @SerializedName("cta")
    public ActionPair cta;

    @SerializedName("estimate")
    public String estimate;

    @SerializedName("pick")
    public UserLocation pick;

    @SerializedName("drop")
    public UserLocation drop;
}
