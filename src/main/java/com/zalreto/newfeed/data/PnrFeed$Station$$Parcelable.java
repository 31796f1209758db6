/*
 * Parcels a single PnrFeed.Station together with its optional TravelTime. writeToParcel writes a
 * presence int, then the travel-time marker and the three time strings, then name and code. The
 * Parcel constructor reads them back in that order into new objects.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalreto.newfeed.data.PnrFeed.Station;
import com.zalreto.newfeed.data.PnrFeed.TravelTime;
import org.parceler.ParcelWrapper;

public class PnrFeed$Station$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * May be null, in which case only -1 is written.
     */
    private Station station;
    /**
     * Android locates this static CREATOR by reflection, so its name and its public static final
     * form are required.
     */
    public static final PnrFeedStationParcelCreator CREATOR = new PnrFeedStationParcelCreator();

    public Object getParcel()
    {
        return getStation();
    }

    // A leading -1 marks a null value.
    public PnrFeed$Station$$Parcelable(Parcel parcel)
    {
        // Any marker other than -1 means a station body follows.
        if (parcel.readInt() != -1)
        {
            station = readStation(parcel);
        }
    }

    public PnrFeed$Station$$Parcelable(Station value)
    {
        station = value;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (station == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeStation(station, parcel, flags);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public Station getStation()
    {
        return station;
    }

    /**
     * Travel time comes first on the wire, before name and code, so reordering either side breaks
     * the round trip.
     */
    private Station readStation(Parcel parcel)
    {
        Station station = new Station();
        TravelTime travelTime = null;
        if (parcel.readInt() != -1)
        {
            travelTime = readTravelTime(parcel);
        }
        station.travelTime = travelTime;
        station.name = parcel.readString();
        station.code = parcel.readString();
        return station;
    }

    private TravelTime readTravelTime(Parcel parcel)
    {
        TravelTime traveltime = new TravelTime();
        traveltime.arrival = parcel.readString();
        traveltime.departure = parcel.readString();
        traveltime.note = parcel.readString();
        return traveltime;
    }

    /**
     * Writes -1 for a missing travel time, otherwise 1 followed by its three strings.
     */
    private void writeStation(Station station, Parcel parcel, int flags)
    {
        if (station.travelTime == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTravelTime(station.travelTime, parcel, flags);
        }
        parcel.writeString(station.name);
        parcel.writeString(station.code);
    }

    private void writeTravelTime(TravelTime travelTime, Parcel parcel, int flags)
    {
        parcel.writeString(travelTime.arrival);
        parcel.writeString(travelTime.departure);
        parcel.writeString(travelTime.note);
    }

    /**
     * Creator given to Android; createFromParcel delegates to the Parcel constructor, and newArray
     * sizes a typed array.
     */
    public static final class PnrFeedStationParcelCreator
        implements Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createWrapper(parcel);
        }

        public Object[] newArray(int size)
        {
            return newWrapperArray(size);
        }

        public PnrFeed$Station$$Parcelable createWrapper(Parcel parcel)
        {
            return new PnrFeed$Station$$Parcelable(parcel);
        }

        public PnrFeed$Station$$Parcelable[] newWrapperArray(int size)
        {
            return new PnrFeed$Station$$Parcelable[size];
        }
    }

}
