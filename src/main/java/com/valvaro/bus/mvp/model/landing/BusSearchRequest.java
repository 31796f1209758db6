/*
 * Describes a bus search for Gson: origin and destination as names and ids, a date as a long, an
 * offset, a sort order and a map of filters keyed by string. The constructor makes filters an
 * empty HashMap and sortBy.type an empty string rather than null.
 */
package com.valvaro.bus.mvp.model.landing;

import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BusSearchRequest {

    @SerializedName("from") public String from = "";
    @SerializedName("to") public String to = "";
    @SerializedName("date") public long date = 0;
    @SerializedName("offset") public String offset;
    @SerializedName("sortBy") public BusListingRequest.SortBy sortBy = new BusListingRequest.SortBy("", "");
    @SerializedName("filters") public Map<String, BusFilterModel> filters;
    @SerializedName("fromId") public int fromId;
    @SerializedName("toId") public int toId;
    public RequestContext requestContext;

    public BusSearchRequest() {
        this.sortBy.type = "";
        filters = new HashMap<>();
    }

    public static class RequestContext {
        public String label = "";
        public String type = "";
        /**
         * Evaluated each time a RequestContext is built, not once for the class.
         */
        public Date date = AppUtils.todayMidnight().getTime();
    }

    public static class TimedValue {
        public long id;
        public String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public TimedValue(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
