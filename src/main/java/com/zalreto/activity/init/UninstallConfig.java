/*
 * Gson model of the "uninstall_config" block, holding high, mid and low frequency tiers that each
 * carry a gap and a total duration. The three tier classes have identical fields and are inner
 * rather than static classes. Any tier or value missing from the JSON is left null, so readers
 * must check before unboxing.
 */
package com.zalreto.activity.init;

import com.google.gson.annotations.SerializedName;

public class UninstallConfig implements java.io.Serializable {
    @SerializedName("high_frequency")
    public HighFrequencyConfig highFrequency;
    @SerializedName("low_frequency")
    public LowFrequencyConfig lowFrequency;
    @SerializedName("mid_frequency")
    public MidFrequencyConfig midFrequency;

    public class HighFrequencyConfig implements java.io.Serializable {
        @SerializedName("gap")
        public Integer gap;
        @SerializedName("total_duration")
        public Integer totalDuration;
    }

    public class MidFrequencyConfig implements java.io.Serializable {
        @SerializedName("gap")
        public Integer gap;
        @SerializedName("total_duration")
        public Integer totalDuration;
    }

    public class LowFrequencyConfig implements java.io.Serializable {
        @SerializedName("gap")
        public Integer gap;
        @SerializedName("total_duration")
        public Integer totalDuration;
    }
}
