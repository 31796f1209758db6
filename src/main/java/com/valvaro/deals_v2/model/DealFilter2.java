package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body of a deal list: the chosen sort and the chosen filter values.
 */
public class DealFilter2 {

    @SerializedName("sort")
    public String sortValue;

    @SerializedName("filters")
    public List<DealValueChange> filters = new ArrayList<>();

    /** The same list as filters, under the name the deal list screen uses. */
    public transient List<DealValueChange> valueChanges = filters;
}
