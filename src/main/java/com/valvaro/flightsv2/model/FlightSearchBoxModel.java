/*
 * Holds the state of a flight search box: the airports, traveller counts, dates, trip options,
 * sort keys, display order and filters. These sit in public fields whose SerializedName
 * annotations give Gson their JSON keys, and whose @Parcel annotation lets Parceler pass the model
 * through the $$Parcelable wrappers. clone makes a copy in which src, des, the calendar data and
 * each filter are replaced by their own clones, while sort and displayItemsList stay shared with
 * the original. The nested Filter, FilterData and CalendarData types each clone themselves, and
 * CalendarData can also build its display texts from a Date.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.valvaro.flightsv2.helper.FlightUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightSearchBoxModel implements Cloneable{

    @SerializedName("src")
    public Airport src;

    @SerializedName("des")
    public Airport des;

    @SerializedName("adult_count")
    public int adultCount;

    @SerializedName("infant_count")
    public int infantCount;

    @SerializedName("child_count")
    public int childCount;

    @SerializedName("depart_date")
    public String departDate;

    @SerializedName("return_date")
    public String returnDate;

    @SerializedName("is_roundtrip")
    public int isRoundTrip;

    @SerializedName("cabin_type")
    public String travellerClass;

    @SerializedName("is_nonstop")
    public int isNonStop;

    @SerializedName("sort")
    public List<Integer> sort = null;

    @SerializedName("display_order")
    public List<String> displayItemsList;

    @SerializedName("depart_calendar_data")
    public CalendarData departCalendarData;

    @SerializedName("return_calendar_data")
    public CalendarData returnCalendarData;

    @SerializedName("filters")
    public List<Filter> filters = null;

    /**
     * Adds the three counts: 2 adults, 1 child and 1 infant give 4.
     */
    public int getTotalTravellers() {
        return adultCount + infantCount + childCount;
    }

    /**
     * Object.clone first copies every field by reference, and the lines below then replace the
     * nested objects. A null returnCalendarData stays null, and a null or empty filters list
     * becomes null in the copy. If cloning is refused, the exception is logged and this same
     * instance is returned, so the caller may receive the original object.
     */
    @Override
    public FlightSearchBoxModel clone() {
        FlightSearchBoxModel flightSearchBoxModel = null;
        try {
            flightSearchBoxModel = (FlightSearchBoxModel) super.clone();
            flightSearchBoxModel.src = src.clone();
            flightSearchBoxModel.des = des.clone();
            flightSearchBoxModel.departCalendarData = departCalendarData.clone();
            flightSearchBoxModel.returnCalendarData = StringUtils.isNotNull(returnCalendarData) ? returnCalendarData.clone() : null;
            flightSearchBoxModel.filters = !StringUtils.isEmptyList(filters) ? getFiltersClone(filters) : null;
        } catch (CloneNotSupportedException e) {
            Logger.log(e);
            flightSearchBoxModel = this;
        }
        return flightSearchBoxModel;
    }

    /**
     * A filter whose clone throws is logged and left out, so the returned list can be shorter than
     * the input.
     */
    private List<Filter> getFiltersClone(List<Filter> filters) {
        List<Filter> list = new ArrayList<>();
        for (Filter filter : filters) {
            try {
                list.add(filter.clone());
            } catch (CloneNotSupportedException e) {
                Logger.log(e);
                Logger.log((Object) e);
            }
        }
        return list;
    }

    @Parcel
    public static class FilterData implements Cloneable{

        @SerializedName("selected")
        public List<String> selected = null;

        /**
         * The copy is shallow, so the clone shares the selected list with the original.
         */
        @Override
        protected FilterData clone() throws CloneNotSupportedException {
            return (FilterData) super.clone();
        }
    }

    @Parcel
    public static class Filter implements Cloneable{

        @SerializedName("filter_id")
        public String id;

        @SerializedName("data")
        public FilterData data;

        /**
         * The copy gets its own FilterData through FilterData.clone, while id, an immutable
         * String, is shared.
         */
        @Override
        protected Filter clone() throws CloneNotSupportedException {
            Filter filter = (Filter) super.clone();
            filter.data = data.clone();
            return filter;
        }
    }

    @Parcel
    public static class CalendarData implements Serializable,Cloneable {

        @SerializedName("date")
        public Date date;

        @SerializedName("date_text_for_user")
        public String dateTextForUser;

        @SerializedName("day_text")
        public String dayText;

        public CalendarData() {
        }

        /**
         * The Date must not be null, because getTime is called on it. dateTextForUser is formatted
         * with the dd_MMM pattern, and dayText comes from FlightUtils.getDayLabel.
         */
        public CalendarData(Date date) {
            this.date = date;
            this.dateTextForUser = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, date.getTime());
            this.dayText = FlightUtils.getDayLabel(date);
        }

        /**
         * The copy is shallow, so the clone and the original share the same mutable Date instance.
         */
        @Override
        protected CalendarData clone() throws CloneNotSupportedException {
            return (CalendarData) super.clone();
        }
    }
}
