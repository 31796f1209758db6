/*
 * Gson model for amount validation: a validation type with per-operator rules, each of which lists
 * amount ranges that can be tied to a plan type.
 */
package com.valvaro.recharge.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeValidation {

    @SerializedName("type")
    public String validationType;

    @SerializedName("validation")
    public List<OperatorValidation> validationRules;

    /**
     * One operator's rules, keyed by operatorId, with its ranges under the JSON key data.
     */
    public class OperatorValidation{

        @SerializedName("operatorId")
        public int operatorId;

        @SerializedName("name")
        public String operatorName;

        @SerializedName("data")
        public List<AmountRange> dataRanges;
    }

    /**
     * Bounds are read from the JSON keys min and max into int fields.
     */
    public class AmountRange{

        @SerializedName("isPlanTypeSpecific")
        public boolean planTypeSpecific;

        @SerializedName("planType")
        public String planType;

        @SerializedName("min")
        public int minAmount;

        @SerializedName("max")
        public int maxAmount;
    }
}
