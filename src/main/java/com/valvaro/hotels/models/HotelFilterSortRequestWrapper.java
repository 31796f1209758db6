/*
 * Request body holding chosen sort strings and filter maps, named for JSON by Gson and parcelable
 * through Parceler. clone gives a copy whose outer lists can be changed independently.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class HotelFilterSortRequestWrapper implements Cloneable {
    @SerializedName("sort")
    public List<String> sort;

    @SerializedName("filters")
    public List<Map<String, List<String>>> filters;

    /**
     * Starts from Object.clone, then replaces sort and filters with new ArrayLists holding the
     * same elements. The maps inside filters are still shared with the original.
     */
    @Override
    public HotelFilterSortRequestWrapper clone() throws CloneNotSupportedException {
        HotelFilterSortRequestWrapper hotelFilterSortSelectedWrapper =
                (HotelFilterSortRequestWrapper) super.clone();
        List<String> sort = new ArrayList<>();
        sort.addAll(this.sort);
        List<Map<String, List<String>>> filters = new ArrayList<>();
        filters.addAll(this.filters);
        hotelFilterSortSelectedWrapper.sort = sort;
        hotelFilterSortSelectedWrapper.filters = filters;
        return hotelFilterSortSelectedWrapper;
    }
}
