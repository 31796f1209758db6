/*
 * Gson-mapped plan description: a Serializable CategoryOrderData parameterised with per-level
 * entries, where each entry holds display strings for a plan level.
 */
package com.valvaro.subscription.models;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanDetails extends CategoryOrderData<PlanDetails.PlanLevelDetails> implements Serializable{

    /**
     * One plan level; each field is a display string read from the JSON key of the same name, so
     * prices and duration stay text, not numbers.
     */
    public static class PlanLevelDetails {

        @SerializedName("levelName")
        public String levelName;

        @SerializedName("actualPriceString")
        public String actualPriceString;

        @SerializedName("strikeoutPriceString")
        public String strikeoutPriceString;

        @SerializedName("totalPriceString")
        public String totalPriceString;

        @SerializedName("planDuration")
        public String planDuration;
    }
}
