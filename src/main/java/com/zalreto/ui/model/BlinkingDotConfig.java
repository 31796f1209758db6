/*
 * Gson model holding one flag, read from the isBlinkingDotEnabled key.
 */
package com.zalreto.ui.model;

import com.google.gson.annotations.SerializedName;

public class BlinkingDotConfig {
    @SerializedName("isBlinkingDotEnabled")
    public boolean blinkingDotEnabled;
}
