/*
 * Parcels a single PnrFeed.TravelTime as a presence int followed by three strings: arrival,
 * departure and note. The Parcel constructor reads them back in that order to build a new
 * TravelTime.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalreto.newfeed.data.PnrFeed.TravelTime;
import org.parceler.ParcelWrapper;

public class PnrFeed$TravelTime$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * May be null, in which case only -1 is written.
     */
    private TravelTime travelTime;
    /**
     * Android looks up this static CREATOR by reflection, so its name and its public static final
     * form are required.
     */
    public static final PnrFeedTravelTimeParcelCreator CREATOR = new PnrFeedTravelTimeParcelCreator();

    public Object getParcel()
    {
        return getTravelTime();
    }

    // A leading -1 marks a null value.
    public PnrFeed$TravelTime$$Parcelable(Parcel parcel)
    {
        // Any marker other than -1 means the three strings follow.
        if (parcel.readInt() != -1)
        {
            travelTime = readTravelTime(parcel);
        }
    }

    public PnrFeed$TravelTime$$Parcelable(TravelTime value)
    {
        travelTime = value;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        if (travelTime == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTravelTime(travelTime, parcel, flags);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public TravelTime getTravelTime()
    {
        return travelTime;
    }

    /**
     * Strings carry no null marker because Parcel's string encoding represents null itself; the
     * order must match writeTravelTime.
     */
    private TravelTime readTravelTime(Parcel parcel)
    {
        TravelTime traveltime = new TravelTime();
        traveltime.arrival = parcel.readString();
        traveltime.departure = parcel.readString();
        traveltime.note = parcel.readString();
        return traveltime;
    }

    private void writeTravelTime(TravelTime travelTime, Parcel parcel, int flags)
    {
        parcel.writeString(travelTime.arrival);
        parcel.writeString(travelTime.departure);
        parcel.writeString(travelTime.note);
    }

    /**
     * Creator handed to Android; createFromParcel delegates to the Parcel constructor, and
     * newArray makes a typed array of the given size.
     */
    public static final class PnrFeedTravelTimeParcelCreator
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

        public PnrFeed$TravelTime$$Parcelable createWrapper(Parcel parcel)
        {
            return new PnrFeed$TravelTime$$Parcelable(parcel);
        }

        public PnrFeed$TravelTime$$Parcelable[] newWrapperArray(int size)
        {
            return new PnrFeed$TravelTime$$Parcelable[size];
        }
    }

}
