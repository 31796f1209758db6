/*
 * Gson root object holding a BlinkItemList under JSON key "blink" and an IterativeItemList under
 * "iterative".
 */
package com.zalreto.utilities.blink.model;

import com.google.gson.annotations.SerializedName;

public class BlinkContainer {

    @SerializedName("blink") public BlinkItemList blink;
    @SerializedName("iterative") public IterativeItemList iterative;

}
