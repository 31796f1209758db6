/*
 * Moves a CalendarRequest through an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. writeToParcel writes a presence marker (-1 for null, 1
 * otherwise) and then calls writeCalendarRequest, which calls writeLocation for the destination
 * and source locations. The Parcel constructor reads the marker and rebuilds the request through
 * readCalendarRequest and readLocation, which follow the write sequence step by step. The wrapped
 * request is kept in one field and returned by getParcel, and CREATOR lets the platform rebuild
 * wrappers. The read and write sequences must change together.
 */
package com.zalreto.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.calendar.model.CalendarRequest.Location;
import com.zalreto.calendar.model.CalendarRequest.Tab;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class CalendarRequest$$Parcelable
    implements Parcelable, ParcelWrapper<CalendarRequest>
{

    /**
     * The wrapped request, which may be null; writeToParcel writes a null request as the single
     * marker -1.
     */
    private CalendarRequest calendarRequest;
    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a wrapper from a
     * Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A leading -1 gives a null request without reading anything more; any other value, which
     * writeToParcel always writes as 1, leads to reading the full body.
     */
    public CalendarRequest$$Parcelable(Parcel parcel)
    {
        boolean flag;
        if(parcel.readInt() == -1)
            flag = true;
        else
            flag = false;
        if(flag)
        {
            CalendarRequest calendarrequest = null;
            calendarRequest = calendarrequest;
        } else
        {
            calendarRequest = readCalendarRequest(parcel);
        }
    }

    public CalendarRequest$$Parcelable(CalendarRequest calendarrequest)
    {
        calendarRequest = calendarrequest;
    }

    /**
     * Each read matches the next write in writeCalendarRequest, so adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong value. Field defaults such
     * as fetchHolidays = true are always overwritten by what is read.
     */
    private CalendarRequest readCalendarRequest(Parcel parcel)
    {
        CalendarRequest calendarrequest = new CalendarRequest();
        calendarrequest.serviceability = parcel.readInt();
        calendarrequest.locationRequestType = parcel.readInt();
        // The destination has its own -1/1 marker, so a null location takes one int and none of
        // its eleven fields.
        boolean flag1;
        if(parcel.readInt() == -1)
            flag1 = true;
        else
            flag1 = false;
        if(flag1)
            calendarrequest.destination = null;
        else
            calendarrequest.destination = readLocation(parcel);
        calendarrequest.showReturnCloseIcon = parcel.readInt() == 1;
        calendarrequest.triggerPoint = parcel.readString();
        // The map arrives as a count followed by key and value string pairs. A negative count
        // means null and zero gives an empty map; for example, a count of 2 followed by
        // "a","1","b","2" gives {a=1, b=2}.
        int i = parcel.readInt();
        if(i < 0)
        {
            calendarrequest.requestParams = null;
        } else
        {
            HashMap<String, String> hashmap = new HashMap<>();
            for(int k = 0; k < i; k++)
            {
                String s = parcel.readString();
                hashmap.put(s, parcel.readString());
            }
            calendarrequest.requestParams = hashmap;
        }
        calendarrequest.defaultTitle = parcel.readString();
        // tab1, tab2 and maxDate go through Java serialization, so Tab, its item list and their
        // members must stay Serializable.
        calendarrequest.tab1 = (Tab)parcel.readSerializable();
        calendarrequest.initTimeForTimePicker = parcel.readInt();
        boolean flag3;
        if(parcel.readInt() == -1)
            flag3 = true;
        else
            flag3 = false;
        if(flag3)
            calendarrequest.source = null;
        else
            calendarrequest.source = readLocation(parcel);
        calendarrequest.tab2 = (Tab)parcel.readSerializable();
        // Only exactly 1 becomes true; the writer only ever sends 0 or 1.
        int k2 = parcel.readInt();
        boolean flag4;
        if(k2 == 1)
            flag4 = true;
        else
            flag4 = false;
        calendarrequest.showTimePicker = flag4;
        k2 = parcel.readInt();
        boolean flag5;
        if(k2 == 1)
            flag5 = true;
        else
            flag5 = false;
        calendarrequest.showTabs = flag5;
        calendarrequest.tabSelected = parcel.readInt();
        // A null written by writeSerializable reads back as null, so an unset maxDate survives the
        // round trip.
        calendarrequest.maxDate = (Date)parcel.readSerializable();
        k2 = parcel.readInt();
        boolean flag6;
        if(k2 == 1)
            flag6 = true;
        else
            flag6 = false;
        calendarrequest.fetchHolidays = flag6;
        calendarrequest.category = parcel.readInt();
        calendarrequest.defaultTitleSize = parcel.readInt();
        k2 = parcel.readInt();
        boolean flag = false;
        if(k2 == 1)
            flag = true;
        calendarrequest.fetchFares = flag;
        return calendarrequest;
    }

    /**
     * Reads seven strings and then lon, id, type and lat, with lon before lat, matching
     * writeLocation.
     */
    private Location readLocation(Parcel parcel)
    {
        Location location = new Location();
        location.msg = parcel.readString();
        location.img = parcel.readString();
        location.cityName = parcel.readString();
        location.subTitle = parcel.readString();
        location.countryCode = parcel.readString();
        location.dl = parcel.readString();
        location.placeId = parcel.readString();
        location.lon = parcel.readDouble();
        location.id = parcel.readLong();
        location.type = parcel.readInt();
        location.lat = parcel.readDouble();
        return location;
    }

    private void writeCalendarRequest(CalendarRequest calendarrequest, Parcel parcel, int i)
    {
        int j = 0;
        int l = calendarrequest.serviceability;
        parcel.writeInt(l);
        l = calendarrequest.locationRequestType;
        parcel.writeInt(l);
        // A null location is sent as -1 alone; a present one is sent as 1 followed by its fields.
        if(calendarrequest.destination == null)
        {
            l = -1;
            parcel.writeInt(l);
        } else
        {
            l = 1;
            parcel.writeInt(l);
            writeLocation(calendarrequest.destination, parcel, i);
        }
        boolean flag = calendarrequest.showReturnCloseIcon;
        if(!flag)
            l = 0;
        else
            l = 1;
        parcel.writeInt(l);
        parcel.writeString(calendarrequest.triggerPoint);
        // A null map is sent as -1; otherwise the size is followed by each entry's key and then
        // its value, in HashMap iteration order, which the reader does not depend on.
        if(calendarrequest.requestParams == null)
        {
            l = -1;
            parcel.writeInt(l);
        } else
        {
            parcel.writeInt(calendarrequest.requestParams.size());
            Map.Entry entry;
            // The update clause writes the value after the body has written the key, so each pair
            // goes out key first.
            for(Iterator iterator = calendarrequest.requestParams.entrySet().iterator(); iterator.hasNext(); parcel.writeString((String)entry.getValue()))
            {
                entry = (Map.Entry)iterator.next();
                parcel.writeString((String)entry.getKey());
            }

        }
        parcel.writeString(calendarrequest.defaultTitle);
        parcel.writeSerializable(calendarrequest.tab1);
        l = calendarrequest.initTimeForTimePicker;
        parcel.writeInt(l);
        if(calendarrequest.source == null)
        {
            l = -1;
            parcel.writeInt(l);
        } else
        {
            l = 1;
            parcel.writeInt(l);
            writeLocation(calendarrequest.source, parcel, i);
        }
        parcel.writeSerializable(calendarrequest.tab2);
        flag = calendarrequest.showTimePicker;
        if(!flag)
            l = 0;
        else
            l = 1;
        parcel.writeInt(l);
        flag = calendarrequest.showTabs;
        if(!flag)
            l = 0;
        else
            l = 1;
        parcel.writeInt(l);
        l = calendarrequest.tabSelected;
        parcel.writeInt(l);
        parcel.writeSerializable(calendarrequest.maxDate);
        flag = calendarrequest.fetchHolidays;
        if(!flag)
            l = 0;
        else
            l = 1;
        parcel.writeInt(l);
        l = calendarrequest.category;
        parcel.writeInt(l);
        l = calendarrequest.defaultTitleSize;
        parcel.writeInt(l);
        flag = calendarrequest.fetchFares;
        // j is still 0 here, so false writes 0 and true writes 1, the same as the other booleans.
        l = ((flag) ? 1 : j);
        parcel.writeInt(l);
    }

    private void writeLocation(Location location, Parcel parcel, int i)
    {
        parcel.writeString(location.msg);
        parcel.writeString(location.img);
        parcel.writeString(location.cityName);
        parcel.writeString(location.subTitle);
        parcel.writeString(location.countryCode);
        parcel.writeString(location.dl);
        parcel.writeString(location.placeId);
        parcel.writeDouble(location.lon);
        parcel.writeLong(location.id);
        parcel.writeInt(location.type);
        parcel.writeDouble(location.lat);
    }

    /**
     * Returns 0, declaring no file descriptors among the written data.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns null when the source parcel carried the -1 marker.
     */
    public CalendarRequest getParcel()
    {
        return calendarRequest;
    }

    /**
     * The marker comes first so that the Parcel constructor can tell a null request apart before
     * it reads any body.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(calendarRequest == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeCalendarRequest(calendarRequest, parcel, i);
        }
    }

    /**
     * createFromParcel and newArray, the untyped platform entry points, hand off to the typed
     * create and createArray.
     */
    public static final class ParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return create(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public CalendarRequest$$Parcelable create(Parcel parcel)
        {
            return new CalendarRequest$$Parcelable(parcel);
        }

        public CalendarRequest$$Parcelable[] createArray(int i)
        {
            // Every slot of the new array starts as null.
            return new CalendarRequest$$Parcelable[i];
        }
    }
}
