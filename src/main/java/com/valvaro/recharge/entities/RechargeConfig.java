/*
 * Gson model for recharge settings: amount-validation rules, banner and DTH-plan switches, banner
 * offers, and a blinking-dot cache refresh value.
 */
package com.valvaro.recharge.entities;

import com.zalreto.landing.explore.data.ExploreOffer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeConfig {

    /**
     * Wraps the list of amount validation rules.
     */
    public class ValidationConfig{

        @SerializedName("amountValidation")
        public List<RechargeValidation> amountValidation;
    }

    @SerializedName("validationConfig")
    public ValidationConfig validationConfig;

    @SerializedName("bannerEnabled")
    public boolean bannerEnabled;

    @SerializedName("dthPlanEnabled")
    public boolean dthPlanEnabled;

    @SerializedName("banner")
    public ExploreOffer[] banner;

    /**
     * Left at 0 when the JSON omits this key.
     */
    @SerializedName("blinkingDotCacheRefresh")
    public long blinkingDotCacheRefresh;

}
