/*
 * Carries a single SubscribedDataModel.ExtendSubscription through an Android Parcel as a Parceler
 * ParcelWrapper. writeToParcel writes -1 for null, or 1 followed by title and ctaName, and the
 * parcel constructor reads that layout back. The layout matches the one
 * SubscribedDataModel$$Parcelable uses for the same nested object.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SubscribedDataModel$ExtendSubscription$$Parcelable
    implements Parcelable, ParcelWrapper<SubscribedDataModel.ExtendSubscription>
{

    /**
     * The wrapped object, which may be null.
     */
    private SubscribedDataModel.ExtendSubscription extendSubscription$$0;
    /**
     * Android finds this factory by the field name CREATOR, so the name and the public static
     * final modifiers must stay.
     */
    public static final com.valvaro.subscription.models.SubscribedDataModel$ExtendSubscription$$Parcelable.Creator CREATOR = new com.valvaro.subscription.models.SubscribedDataModel$ExtendSubscription$$Parcelable.Creator();

    public SubscribedDataModel$ExtendSubscription$$Parcelable(Parcel parcel)
    {
        // Stays null when the marker is -1, so nothing else is read for a null object.
        SubscribedDataModel.ExtendSubscription noSubscription = null;
        SubscribedDataModel.ExtendSubscription subscription = noSubscription;
        if(parcel.readInt() != -1)
            subscription = readExtendSubscription(parcel);
        extendSubscription$$0 = subscription;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public SubscribedDataModel$ExtendSubscription$$Parcelable(SubscribedDataModel.ExtendSubscription extendSubscription)
    {
        extendSubscription$$0 = extendSubscription;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public SubscribedDataModel.ExtendSubscription getParcel()
    {
        return extendSubscription$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The marker is written first so the reader knows whether the two strings follow.
        if(extendSubscription$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeExtendSubscription(extendSubscription$$0, parcel, i);
        }
    }

    /**
     * Reads title and then ctaName, the order writeExtendSubscription uses; swapping either side
     * would swap the two values.
     */
    private SubscribedDataModel.ExtendSubscription readExtendSubscription(Parcel parcel)
    {
        SubscribedDataModel.ExtendSubscription extendSubscription = new SubscribedDataModel.ExtendSubscription();
        extendSubscription.title = parcel.readString();
        extendSubscription.ctaName = parcel.readString();
        return extendSubscription;
    }

    private void writeExtendSubscription(SubscribedDataModel.ExtendSubscription extendSubscription, Parcel parcel, int i)
    {
        parcel.writeString(extendSubscription.title);
        parcel.writeString(extendSubscription.ctaName);
    }

    /**
     * Android calls createFromParcel, which delegates to the parcel constructor, and newArray,
     * which returns a typed array of nulls.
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

        public SubscribedDataModel$ExtendSubscription$$Parcelable create(Parcel parcel)
        {
            return new SubscribedDataModel$ExtendSubscription$$Parcelable(parcel);
        }

        public SubscribedDataModel$ExtendSubscription$$Parcelable[] newWrapperArray(int i)
        {
            return new SubscribedDataModel$ExtendSubscription$$Parcelable[i];
        }
    }
}
