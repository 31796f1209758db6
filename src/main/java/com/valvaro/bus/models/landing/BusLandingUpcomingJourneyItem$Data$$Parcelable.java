/*
 * Wraps a BusLandingUpcomingJourneyItem.Data for Android parcels. writeToParcel sends -1 for a
 * null payload, or 1 followed by the upcoming list, and the parcel constructor reads the same
 * sequence back. The list goes out as -1 when null or as its size, then each journey detail as -1
 * for null or as 1 followed by its seven fields. Each read must mirror the matching write exactly,
 * because the parcel holds no field names.
 */
package com.valvaro.bus.models.landing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BusLandingUpcomingJourneyItem$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data>
{

    private com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data data;

    public BusLandingUpcomingJourneyItem$Data$$Parcelable(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data result;
        // A leading -1 gives a null payload; otherwise the data fields follow.
        if(parcel.readInt() == -1)
            result = null;
        else
            result = readData(parcel);
        data = result;
    }

    public BusLandingUpcomingJourneyItem$Data$$Parcelable(com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data data)
    {
        this.data = data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    private com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data readData(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data journeyData = new com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data();
        // A negative size restores a null list and zero an empty one. For one detail the parcel
        // holds 1 for the size, 1 for the marker, then deeplink, busName, from, to, ticketId, doj
        // as a long and transactionId.
        int size = parcel.readInt();
        List<com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail> upcoming;
        if(size < 0)
            upcoming = null;
        else
        {
            ArrayList<com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail> items = new ArrayList<>();
            for(int index = 0; index < size; index++)
            {
                int marker = parcel.readInt();
                com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail item;
                if(marker == -1)
                    item = null;
                else
                    item = readUpcomingJourneyDetail(parcel);
                // index equals the list's current size at this point, so each item is appended in
                // parcel order, null entries included.
                items.add(index, item);
            }

            upcoming = items;
        }
        journeyData.upcoming = upcoming;
        return journeyData;
    }

    private com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail readUpcomingJourneyDetail(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail detail = new com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail();
        // The read order deeplink, busName, from, to, ticketId, doj, transactionId follows the
        // writer, not the field declaration order, where doj comes before ticketId.
        detail.deeplink = parcel.readString();
        detail.busName = parcel.readString();
        detail.from = parcel.readString();
        detail.to = parcel.readString();
        detail.ticketId = parcel.readString();
        detail.doj = parcel.readLong();
        detail.transactionId = parcel.readString();
        return detail;
    }

    private void writeData(com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data journeyData, android.os.Parcel parcel, int flags)
    {
        if(journeyData.upcoming == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The size is written before the entries so the reader can loop the right number of
            // times.
            parcel.writeInt(journeyData.upcoming.size());
            for(com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail detail : journeyData.upcoming)
                if(detail == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeUpcomingJourneyDetail(detail, parcel, flags);
                }

        }
    }

    private void writeUpcomingJourneyDetail(com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail detail, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(detail.deeplink);
        parcel.writeString(detail.busName);
        parcel.writeString(detail.from);
        parcel.writeString(detail.to);
        parcel.writeString(detail.ticketId);
        // doj is the only non-string field and goes out as a long; the reader calls readLong at
        // the same position.
        parcel.writeLong(detail.doj);
        parcel.writeString(detail.transactionId);
    }

    @Override
    public int describeContents()
    {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.Data getParcel()
    {
        // Returns the wrapped data, which is null if -1 was read or if null was wrapped.
        return data;
    }

    /**
     * Android finds this static creator by name to rebuild the wrapper from a parcel and to make
     * typed arrays.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator
    {
        @Override
        public Object createFromParcel(android.os.Parcel parcel)
        {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newWrapperArray(size);
        }

        public BusLandingUpcomingJourneyItem$Data$$Parcelable createWrapper(android.os.Parcel parcel)
        {
            return new BusLandingUpcomingJourneyItem$Data$$Parcelable(parcel);
        }

        public BusLandingUpcomingJourneyItem$Data$$Parcelable[] newWrapperArray(int size)
        {
            return new BusLandingUpcomingJourneyItem$Data$$Parcelable[size];
        }
    }

}
