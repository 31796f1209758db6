/*
 * Gson model for a state whose JSON id maps to stateId and stateName to stateName.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class State2 {

    @SerializedName("id")
    public int stateId;

    @SerializedName("stateName")
    public String stateName;
}
