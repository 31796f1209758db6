/*
 * Wraps a PnrFeed so it can cross an Android Parcel, as a Parcelable that also meets Parceler's
 * ParcelWrapper contract. writeToParcel walks the object tree from the top: PnrFeed, then Data,
 * then Data's Station, Status and Address parts. Each field is emitted in a fixed order, and the
 * Parcel constructor replays exactly that order through the matching read helpers to build a new
 * tree. A nested object or array is preceded by an int, -1 meaning null, so the reader knows
 * whether to descend. The only state is the wrapped pnrFeed, set once by either constructor.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.zalreto.newfeed.data.FeedModels.Address;
import com.zalreto.newfeed.data.FeedModels.FeedKind;
import com.zalreto.newfeed.data.FeedModels.PnrItem;
import com.zalreto.newfeed.data.PnrFeed.Data;
import com.zalreto.newfeed.data.PnrFeed.Station;
import com.zalreto.newfeed.data.PnrFeed.Status;
import com.zalreto.newfeed.data.PnrFeed.TravelTime;
import org.parceler.ParcelWrapper;

public class PnrFeed$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * May be null, in which case the parcel holds nothing but a single -1.
     */
    private PnrFeed pnrFeed;
    /**
     * Android looks up this static CREATOR field by reflection when unparcelling, so its name and
     * its public static final form are required.
     */
    public static final PnrFeedParcelCreator CREATOR = new PnrFeedParcelCreator();

    /**
     * ParcelWrapper entry point for unwrapping; returns null when the parcel carried a null feed.
     */
    public Object getParcel()
    {
        return getPnrFeed();
    }

    // A leading -1 marks a null value.
    public PnrFeed$$Parcelable(Parcel parcel)
    {
        // Any marker other than -1, normally the 1 written by writeToParcel, means a feed body
        // follows.
        if (parcel.readInt() != -1)
        {
            pnrFeed = readPnr(parcel);
        }
    }

    public PnrFeed$$Parcelable(PnrFeed pnr)
    {
        pnrFeed = pnr;
    }

    /**
     * Writes the presence marker, then the body; the Parcel constructor consumes them in the same
     * order, and any mismatch shifts every later read.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        if (pnrFeed == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writePnr(pnrFeed, parcel, flags);
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents()
    {
        return 0;
    }

    public PnrFeed getPnrFeed()
    {
        return pnrFeed;
    }

    /**
     * Reads in the exact order writePnr writes: the optional data block, id, adults, children,
     * then timestamp as a long.
     */
    private PnrFeed readPnr(Parcel parcel)
    {
        PnrFeed pnrfeed = new PnrFeed();
        Data data = null;
        if (parcel.readInt() != -1)
        {
            data = readData(parcel);
        }
        pnrfeed.data = data;
        pnrfeed.id = parcel.readString();
        pnrfeed.adults = parcel.readInt();
        pnrfeed.children = parcel.readInt();
        pnrfeed.timestamp = parcel.readLong();
        return pnrfeed;
    }

    /**
     * Mirrors writeData step for step; each optional nested object is gated by its marker int and
     * each array by its length int.
     */
    private Data readData(Parcel parcel)
    {
        Data data = new Data();
        data.note = parcel.readString();
        Station station = null;
        if (parcel.readInt() != -1)
        {
            station = readStation(parcel);
        }
        data.origin = station;
        data.footer = parcel.readString();
        // Reset before the second marker so a null destination does not inherit the origin object
        // just read.
        station = null;
        if (parcel.readInt() != -1)
        {
            station = readStation(parcel);
        }
        data.destination = station;
        data.originLabel = parcel.readString();
        data.destinationLabel = parcel.readString();
        Status status = null;
        if (parcel.readInt() != -1)
        {
            status = readStatus(parcel);
        }
        data.status = status;
        PnrItem items[] = null;
        // A length of -1 restores null, while 0 gives an empty array, so null and empty stay
        // distinct; any negative length is treated as null. A length of 2 is followed by two
        // serialized PnrItem objects, read back in order.
        int length = parcel.readInt();
        if (length >= 0)
        {
            items = new PnrItem[length];
            for (int i = 0; i < length; i++)
            {
                items[i] = (PnrItem)parcel.readSerializable();
            }
        }
        data.passengers = items;
        // Cleared so that a null coaches array does not reuse the passengers array.
        items = null;
        length = parcel.readInt();
        if (length >= 0)
        {
            items = new PnrItem[length];
            for (int i = 0; i < length; i++)
            {
                items[i] = (PnrItem)parcel.readSerializable();
            }
        }
        data.coaches = items;
        Address address = null;
        if (parcel.readInt() != -1)
        {
            address = readAddress(parcel);
        }
        data.address = address;
        // kind has no marker of its own; Parcel's serializable encoding records a null by itself.
        data.kind = (FeedKind)parcel.readSerializable();
        items = null;
        length = parcel.readInt();
        if (length >= 0)
        {
            items = new PnrItem[length];
            for (int i = 0; i < length; i++)
            {
                items[i] = (PnrItem)parcel.readSerializable();
            }
        }
        data.extras = items;
        data.count = parcel.readInt();
        data.journeyDate = parcel.readString();
        data.trainName = parcel.readString();
        return data;
    }

    /**
     * Reads the optional travel-time block first, then name and code, matching writeStation.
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

    private Status readStatus(Parcel parcel)
    {
        Status status = new Status();
        status.label = parcel.readString();
        status.count = parcel.readInt();
        status.text = parcel.readString();
        status.code = parcel.readString();
        return status;
    }

    private Address readAddress(Parcel parcel)
    {
        Address address = new Address();
        address.name = parcel.readString();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.pincode = parcel.readString();
        return address;
    }

    /**
     * Writes 1 and the data block, or just -1 when data is null, then the scalar fields. Strings
     * need no marker because Parcel's string encoding represents null itself.
     */
    private void writePnr(PnrFeed pnr, Parcel parcel, int flags)
    {
        if (pnr.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(pnr.data, parcel, flags);
        }
        parcel.writeString(pnr.id);
        parcel.writeInt(pnr.adults);
        parcel.writeInt(pnr.children);
        parcel.writeLong(pnr.timestamp);
    }

    /**
     * The sequence here is the wire layout. Any change must be mirrored in readData and in every
     * other copy of these helpers that handles Data.
     */
    private void writeData(Data data, Parcel parcel, int flags)
    {
        parcel.writeString(data.note);
        if (data.origin == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeStation(data.origin, parcel, flags);
        }
        parcel.writeString(data.footer);
        if (data.destination == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeStation(data.destination, parcel, flags);
        }
        parcel.writeString(data.originLabel);
        parcel.writeString(data.destinationLabel);
        if (data.status == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeStatus(data.status, parcel, flags);
        }
        if (data.passengers == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // An array writes its length in place of the 1 marker. For example, two passengers and
            // null coaches give 2, item, item, then -1.
            parcel.writeInt(data.passengers.length);
            PnrItem passengers[] = data.passengers;
            for (PnrItem item : passengers)
            {
                // Elements go through Java serialization rather than a nested wrapper; readData
                // casts each one back to PnrItem.
                parcel.writeSerializable(item);
            }
        }
        if (data.coaches == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(data.coaches.length);
            PnrItem coaches[] = data.coaches;
            for (PnrItem item : coaches)
            {
                parcel.writeSerializable(item);
            }
        }
        if (data.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeAddress(data.address, parcel, flags);
        }
        parcel.writeSerializable(data.kind);
        if (data.extras == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(data.extras.length);
            PnrItem extras[] = data.extras;
            for (PnrItem item : extras)
            {
                parcel.writeSerializable(item);
            }
        }
        parcel.writeInt(data.count);
        parcel.writeString(data.journeyDate);
        parcel.writeString(data.trainName);
    }

    /**
     * The nested travel time is optional and gets its own marker ahead of the station's name and
     * code.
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

    private void writeStatus(Status status, Parcel parcel, int flags)
    {
        parcel.writeString(status.label);
        parcel.writeInt(status.count);
        parcel.writeString(status.text);
        parcel.writeString(status.code);
    }

    private void writeAddress(Address address, Parcel parcel, int flags)
    {
        parcel.writeString(address.name);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.pincode);
    }

    /**
     * Creator handed to Android: createFromParcel builds a wrapper from the parcel, and newArray
     * makes a typed array of the requested size.
     */
    public static final class PnrFeedParcelCreator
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

        /**
         * Delegates to the Parcel constructor, which reads the leading marker and then the body.
         */
        public PnrFeed$$Parcelable createWrapper(Parcel parcel)
        {
            return new PnrFeed$$Parcelable(parcel);
        }

        public PnrFeed$$Parcelable[] newWrapperArray(int size)
        {
            return new PnrFeed$$Parcelable[size];
        }
    }

}
