package com.zalreto.calendar.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler support is generated for this class; any field added here must also be written and read
 * in the same position by the parcelable wrapper, or unparcelling will misread the fields after
 * it.
 */
@Parcel
public class CalendarRequest implements Serializable

{
    public String defaultTitle;
    public int initTimeForTimePicker;
    public Date maxDate;
    public Tab tab1;
    public Tab tab2;
    public Location source;
    public Location destination;
    public boolean showReturnCloseIcon;
    public String triggerPoint;

    /**
     * Holidays are fetched unless a caller turns this off, while fares are not fetched by default.
     */
    public boolean fetchHolidays = true;
    public boolean fetchFares = false;
    public boolean showTimePicker = false;
    public boolean showTabs = true; //used to decide whether tabs are to be shown or not
    /**
     * Index into the shown tabs, so with two tabs only 0 or 1 are meaningful.
     */
    public int tabSelected = 0; //used to preselect particular tab index
    public int category;

    // serviceability for which request was made
    public int serviceability;

    // location request type
    public int locationRequestType;

    public HashMap<String, String> requestParams;

    public int defaultTitleSize;

    @Parcel
    public static class Location implements Serializable
    {
        public String msg;
        public String img;
        public String cityName;
        public String subTitle;
        public String countryCode;
        public String dl;
        public String placeId;
        public double lon;
        public long id;
        public int type;
        public double lat;

        public Location()
        {
        }

        /**
         * Note the parameter order differs from the field order; cityId lands in id, and
         * countryCode is left unset.
         */
        public Location(String cityName, String subTitle, int type, double lat, double lon, long cityId, String dl, String img, String msg, String placeId)
        {
            this.cityName = cityName;
            this.subTitle = subTitle;
            this.type = type;
            this.lat = lat;
            this.lon = lon;
            this.id = cityId;
            this.dl = dl;
            this.img = img;
            this.msg = msg;
            this.placeId = placeId;
        }
    }

    /**
     * Inner, not static, so each Tab holds a reference to its enclosing request and Java
     * serialization of a Tab also serializes that CalendarRequest.
     */
    public class Tab implements Serializable
    {
        public String title;
        public int count;
        public int selectedIndex;
        public Date date;
        public List<TabItem> items;
        /** Label under the tab's date. */
        public String travelMode;
        /** Step between two slots of the time picker, in minutes. */
        public int minuteInterval;
        public int defaultMinute;
        /** How far from now a picked time must at least be, in minutes. */
        public int decrementTimeMins;
        /** Trip length added to a same-day onward time to give the return time, in minutes. */
        public int durationMinutes;
    }

    public class TabItem implements Serializable
    {
        public String key;
        public String value;
        public int type;
        /**
         * -1 means no priority placement was asked for.
         */
        public int priority = -1; // if it is prior , where to  place
        /** Set to 1 on the item whose button closed the calendar. */
        public int clicked;
    }
}
