/*
 * Wraps one upcoming journey detail for Android parcels. writeToParcel writes -1 for null, or 1
 * followed by deeplink, busName, from, to, ticketId, doj as a long and transactionId. The parcel
 * constructor reads that sequence back into a new detail. The field layout is the same as each
 * list entry in the Data wrapper.
 */
package com.valvaro.bus.models.landing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusLandingUpcomingJourneyItem$UpcomingJourneyDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail>
{

    private com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail upcomingJourneyDetail;

    public BusLandingUpcomingJourneyItem$UpcomingJourneyDetail$$Parcelable(android.os.Parcel parcel)
    {
        com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail result;
        // A -1 marker means null was written and nothing else follows.
        if(parcel.readInt() == -1)
            result = null;
        else
            result = readUpcomingJourneyDetail(parcel);
        upcomingJourneyDetail = result;
    }

    public BusLandingUpcomingJourneyItem$UpcomingJourneyDetail$$Parcelable(com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail detail)
    {
        upcomingJourneyDetail = detail;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        if(upcomingJourneyDetail == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeUpcomingJourneyDetail(upcomingJourneyDetail, parcel, flags);
        }
    }

    private com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail readUpcomingJourneyDetail(android.os.Parcel parcel)
    {
        // Fields are read in exactly the write order. Reordering either side shifts every later
        // value, and the long doj would then be read from string data.
        com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail detail = new com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail();
        detail.deeplink = parcel.readString();
        detail.busName = parcel.readString();
        detail.from = parcel.readString();
        detail.to = parcel.readString();
        detail.ticketId = parcel.readString();
        // Read as a long to match writeLong; doj is the only numeric field.
        detail.doj = parcel.readLong();
        detail.transactionId = parcel.readString();
        return detail;
    }

    private void writeUpcomingJourneyDetail(com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail detail, android.os.Parcel parcel, int flags)
    {
        parcel.writeString(detail.deeplink);
        parcel.writeString(detail.busName);
        parcel.writeString(detail.from);
        parcel.writeString(detail.to);
        parcel.writeString(detail.ticketId);
        // The writer fixes this order: ticketId is sent before doj even though the class declares
        // doj first.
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
    public com.valvaro.bus.models.landing.BusLandingUpcomingJourneyItem.UpcomingJourneyDetail getParcel()
    {
        // Returns null when the -1 marker was read or the wrapper was built around null.
        return upcomingJourneyDetail;
    }

    /**
     * Static creator that Android looks up to rebuild wrappers and to create typed arrays of them.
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

        public BusLandingUpcomingJourneyItem$UpcomingJourneyDetail$$Parcelable createWrapper(android.os.Parcel parcel)
        {
            return new BusLandingUpcomingJourneyItem$UpcomingJourneyDetail$$Parcelable(parcel);
        }

        public BusLandingUpcomingJourneyItem$UpcomingJourneyDetail$$Parcelable[] newWrapperArray(int size)
        {
            return new BusLandingUpcomingJourneyItem$UpcomingJourneyDetail$$Parcelable[size];
        }
    }

}
