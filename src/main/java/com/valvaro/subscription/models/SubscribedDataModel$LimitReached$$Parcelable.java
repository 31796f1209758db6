/*
 * Carries a single SubscribedDataModel.LimitReached through an Android Parcel as a Parceler
 * ParcelWrapper. A -1 marker stands for null; otherwise 1 is followed by ctaText, title and info,
 * in that order. The reader and writer below must keep that order in step.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SubscribedDataModel$LimitReached$$Parcelable
    implements Parcelable, ParcelWrapper<SubscribedDataModel.LimitReached>
{

    /**
     * The wrapped object, which may be null.
     */
    private SubscribedDataModel.LimitReached limitReached$$0;
    /**
     * Android locates this factory by the field name CREATOR when it unparcels.
     */
    public static final com.valvaro.subscription.models.SubscribedDataModel$LimitReached$$Parcelable.Creator CREATOR = new com.valvaro.subscription.models.SubscribedDataModel$LimitReached$$Parcelable.Creator();

    public SubscribedDataModel$LimitReached$$Parcelable(Parcel parcel)
    {
        // The result stays null when the marker is -1, so no strings are read.
        SubscribedDataModel.LimitReached noLimitReached = null;
        SubscribedDataModel.LimitReached limitReached = noLimitReached;
        if(parcel.readInt() != -1)
            limitReached = readLimitReached(parcel);
        limitReached$$0 = limitReached;
    }

    public SubscribedDataModel$LimitReached$$Parcelable(SubscribedDataModel.LimitReached limitReached)
    {
        limitReached$$0 = limitReached;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public SubscribedDataModel.LimitReached getParcel()
    {
        return limitReached$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The presence marker comes first, matching the -1 check in the parcel constructor.
        if(limitReached$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeLimitReached(limitReached$$0, parcel, i);
        }
    }

    /**
     * ctaText is read first even though the class declares title first; the order follows
     * writeLimitReached, not the field declarations.
     */
    private SubscribedDataModel.LimitReached readLimitReached(Parcel parcel)
    {
        SubscribedDataModel.LimitReached limitReached = new SubscribedDataModel.LimitReached();
        limitReached.ctaText = parcel.readString();
        limitReached.title = parcel.readString();
        limitReached.info = parcel.readString();
        return limitReached;
    }

    private void writeLimitReached(SubscribedDataModel.LimitReached limitReached, Parcel parcel, int i)
    {
        parcel.writeString(limitReached.ctaText);
        parcel.writeString(limitReached.title);
        parcel.writeString(limitReached.info);
    }

    /**
     * Factory that Android uses to rebuild the wrapper or to allocate a typed array of it.
     */
    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public SubscribedDataModel$LimitReached$$Parcelable create(Parcel parcel)
        {
            return new SubscribedDataModel$LimitReached$$Parcelable(parcel);
        }

        public SubscribedDataModel$LimitReached$$Parcelable[] newWrapperArray(int i)
        {
            return new SubscribedDataModel$LimitReached$$Parcelable[i];
        }
    }
}
