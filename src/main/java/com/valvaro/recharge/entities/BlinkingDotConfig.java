/*
 * Holds one flag that Gson fills from the JSON key isBlinkingDotEnabled.
 */
package com.valvaro.recharge.entities;

import com.google.gson.annotations.SerializedName;

public class BlinkingDotConfig {

    @SerializedName("isBlinkingDotEnabled")
    public boolean blinkingDotEnabled;

}
