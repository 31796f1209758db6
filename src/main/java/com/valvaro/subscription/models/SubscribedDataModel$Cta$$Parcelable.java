/*
 * Carries a single SubscribedDataModel.Cta through an Android Parcel as a Parceler ParcelWrapper:
 * a -1 or 1 presence marker, then ctaType as an int and the two strings, read back in the same
 * order.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SubscribedDataModel$Cta$$Parcelable
    implements Parcelable, ParcelWrapper<SubscribedDataModel.Cta>
{

    /**
     * The wrapped Cta; null is encoded as a lone -1.
     */
    private SubscribedDataModel.Cta cta$$0;
    public static final com.valvaro.subscription.models.SubscribedDataModel$Cta$$Parcelable.Creator CREATOR = new com.valvaro.subscription.models.SubscribedDataModel$Cta$$Parcelable.Creator();

    public SubscribedDataModel$Cta$$Parcelable(Parcel parcel)
    {
        // When the marker is -1, cta stays null and no field is read.
        SubscribedDataModel.Cta nullCta = null;
        SubscribedDataModel.Cta cta = nullCta;
        if(parcel.readInt() != -1)
            cta = readCta(parcel);
        cta$$0 = cta;
    }

    public SubscribedDataModel$Cta$$Parcelable(SubscribedDataModel.Cta cta)
    {
        cta$$0 = cta;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public SubscribedDataModel.Cta getParcel()
    {
        return cta$$0;
    }

    /**
     * The marker written here must match the -1 check in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(cta$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCta(cta$$0, parcel, i);
        }
    }

    /**
     * The field order must match writeCta exactly, because the parcel carries no field names.
     */
    private SubscribedDataModel.Cta readCta(Parcel parcel)
    {
        SubscribedDataModel.Cta cta = new SubscribedDataModel.Cta();
        cta.ctaType = parcel.readInt();
        cta.ctaText = parcel.readString();
        cta.deeplink = parcel.readString();
        return cta;
    }

    private void writeCta(SubscribedDataModel.Cta cta, Parcel parcel, int i)
    {
        parcel.writeInt(cta.ctaType);
        parcel.writeString(cta.ctaText);
        parcel.writeString(cta.deeplink);
    }

    /**
     * Static factory that Android uses to rebuild this wrapper from a parcel or to allocate arrays
     * of it.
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

        public SubscribedDataModel$Cta$$Parcelable create(Parcel parcel)
        {
            return new SubscribedDataModel$Cta$$Parcelable(parcel);
        }

        public SubscribedDataModel$Cta$$Parcelable[] newWrapperArray(int i)
        {
            return new SubscribedDataModel$Cta$$Parcelable[i];
        }
    }
}
