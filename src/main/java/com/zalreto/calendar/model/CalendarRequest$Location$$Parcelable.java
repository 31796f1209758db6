/*
 * Moves a single CalendarRequest.Location through an Android Parcel on its own. It uses the same
 * -1/1 presence marker and the same field order as the location part of the request wrapper.
 * writeToParcel writes the marker and then the fields through writeLocation. The Parcel
 * constructor reads the marker and, unless it is -1, rebuilds the location through readLocation;
 * getParcel returns the result.
 */
package com.zalreto.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.calendar.model.CalendarRequest.Location;

import org.parceler.ParcelWrapper;

public class CalendarRequest$Location$$Parcelable
    implements Parcelable, ParcelWrapper<Location>
{

    /**
     * The wrapped location; null is written as -1 with no fields after it.
     */
    private Location location;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * A leading -1 gives a null location; any other value leads to reading all eleven fields.
     */
    public CalendarRequest$Location$$Parcelable(Parcel parcel)
    {
        boolean flag;
        if(parcel.readInt() == -1)
            flag = true;
        else
            flag = false;
        if(flag)
        {
            Location location1 = null;
            location = location1;
        } else
        {
            location = readLocation(parcel);
        }
    }

    public CalendarRequest$Location$$Parcelable(Location location1)
    {
        location = location1;
    }

    /**
     * Reads seven strings and then lon, id, type and lat; it must stay in step with writeLocation.
     */
    private Location readLocation(Parcel parcel)
    {
        Location location1 = new Location();
        location1.msg = parcel.readString();
        location1.img = parcel.readString();
        location1.cityName = parcel.readString();
        location1.subTitle = parcel.readString();
        location1.countryCode = parcel.readString();
        location1.dl = parcel.readString();
        location1.placeId = parcel.readString();
        location1.lon = parcel.readDouble();
        location1.id = parcel.readLong();
        location1.type = parcel.readInt();
        location1.lat = parcel.readDouble();
        return location1;
    }

    /**
     * Writes lon before lat, and readLocation reads them in that order; swapping either side swaps
     * the coordinates.
     */
    private void writeLocation(Location location1, Parcel parcel, int i)
    {
        parcel.writeString(location1.msg);
        parcel.writeString(location1.img);
        parcel.writeString(location1.cityName);
        parcel.writeString(location1.subTitle);
        parcel.writeString(location1.countryCode);
        parcel.writeString(location1.dl);
        parcel.writeString(location1.placeId);
        parcel.writeDouble(location1.lon);
        parcel.writeLong(location1.id);
        parcel.writeInt(location1.type);
        parcel.writeDouble(location1.lat);
    }

    public int describeContents()
    {
        return 0;
    }

    public Location getParcel()
    {
        return location;
    }

    /**
     * The presence marker comes before the fields so that null can be read back without touching
     * the fields.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(location == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeLocation(location, parcel, i);
        }
    }

    /**
     * The platform calls createFromParcel and newArray, which return the typed wrapper and an
     * array of null slots.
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

        public CalendarRequest$Location$$Parcelable create(Parcel parcel)
        {
            return new CalendarRequest$Location$$Parcelable(parcel);
        }

        public CalendarRequest$Location$$Parcelable[] createArray(int i)
        {
            return new CalendarRequest$Location$$Parcelable[i];
        }
    }
}
