/*
 * Carries a single PnrFeed.Data object across an Android Parcel, without an enclosing PnrFeed.
 * writeToParcel emits a presence int, then writeData's fixed field sequence, recursing into the
 * Station, Status and Address helpers. The Parcel constructor reads the same sequence back through
 * readData to build new objects. The body layout matches the data block nested inside a parcelled
 * PnrFeed, but that wrapper keeps its own copy of the helpers, so the two must be changed
 * together. The wrapped data field, set by one of the two constructors, is the only state.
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

public class PnrFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * May be null, in which case only -1 is written.
     */
    private Data data;
    /**
     * Android finds this static CREATOR by reflection when unparcelling, so its name and its
     * public static final form are required.
     */
    public static final PnrFeedDataParcelCreator CREATOR = new PnrFeedDataParcelCreator();

    /**
     * ParcelWrapper accessor; yields null when the parcel carried a null Data.
     */
    public Object getParcel()
    {
        return getData();
    }

    // A leading -1 marks a null value.
    public PnrFeed$Data$$Parcelable(Parcel parcel)
    {
        // Any marker other than -1, normally the 1 from writeToParcel, means a Data body follows.
        if (parcel.readInt() != -1)
        {
            data = readData(parcel);
        }
    }

    public PnrFeed$Data$$Parcelable(Data value)
    {
        data = value;
    }

    /**
     * The marker must come before the body, since the Parcel constructor reads it first to decide
     * whether to descend.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        if (data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents()
    {
        return 0;
    }

    public Data getData()
    {
        return data;
    }

    /**
     * Reads note, origin, footer, destination, the two labels, status, passengers, coaches,
     * address, kind, extras, count, journeyDate and trainName, the same order in which writeData
     * emits them.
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
        // Reset so that a -1 destination marker leaves destination null instead of repeating the
        // origin.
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
        // A length of -1 restores null and 0 restores an empty array; any negative value reads as
        // null. For example, 3 is followed by three serialized PnrItem objects.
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
        // No marker precedes kind; Parcel's serializable encoding records null by itself.
        data.kind = (FeedKind)parcel.readSerializable();
        // Cleared so that a null extras array does not pick up the coaches array.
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
     * Reads the travel-time marker and block before name and code, matching writeStation.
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
     * The write order here defines the wire layout, and readData must follow it exactly or every
     * later field is misread.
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
            // An array's length takes the place of the 1 marker. For example, two passengers and
            // null coaches give 2, item, item, then -1.
            parcel.writeInt(data.passengers.length);
            PnrItem passengers[] = data.passengers;
            for (PnrItem item : passengers)
            {
                // Each element is written with Java serialization and cast back to PnrItem on
                // read.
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
     * The optional travel time gets its own marker before name and code.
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
     * Creator passed to Android: createFromParcel rebuilds a wrapper, and newArray makes a typed
     * array of the given size.
     */
    public static final class PnrFeedDataParcelCreator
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
         * Delegates to the Parcel constructor, which reads the marker and the body.
         */
        public PnrFeed$Data$$Parcelable createWrapper(Parcel parcel)
        {
            return new PnrFeed$Data$$Parcelable(parcel);
        }

        public PnrFeed$Data$$Parcelable[] newWrapperArray(int size)
        {
            return new PnrFeed$Data$$Parcelable[size];
        }
    }

}
