/*
 * Wraps a TravellerRequestModel so it can pass through an Android Parcel. It writes a presence int
 * (-1 for null, 1 otherwise) followed by categoryId. The Parcel constructor and writeToParcel must
 * mirror each other, because the reader consumes exactly the ints the writer emits, in the same
 * order. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.zalreto.bottomsheet.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TravellerRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<TravellerRequestModel>
{

    public static final TravellerRequestModelCreator CREATOR = new TravellerRequestModelCreator();

    private TravellerRequestModel travellerRequestModel;

    public TravellerRequestModel$$Parcelable(Parcel parcel)
    {
        // -1 marks a null model in the parcel
        int i = parcel.readInt();
        // Any value other than -1 counts as present, not only the 1 that writeToParcel emits.
        if(i == -1)
        {
            travellerRequestModel = null;
        } else
        {
            travellerRequestModel = readTravellerRequestModel(parcel);
            return;
        }
    }

    public TravellerRequestModel$$Parcelable(TravellerRequestModel travellerRequestModel1)
    {
        travellerRequestModel = travellerRequestModel1;
    }

    /**
     * Reads a single int into categoryId; a new field would need a matching write at the same
     * position in writeTravellerRequestModel.
     */
    private TravellerRequestModel readTravellerRequestModel(Parcel parcel)
    {
        TravellerRequestModel travellerRequestModel1 = new TravellerRequestModel();
        travellerRequestModel1.categoryId = parcel.readInt();
        return travellerRequestModel1;
    }

    /**
     * The flags argument i is not used.
     */
    private void writeTravellerRequestModel(TravellerRequestModel traveller, Parcel parcel, int i)
    {
        parcel.writeInt(traveller.categoryId);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped model, which is null when a -1 flag was read or when null was passed to
     * the constructor.
     */
    public TravellerRequestModel getParcel()
    {
        return travellerRequestModel;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(travellerRequestModel == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(1);
            writeTravellerRequestModel(travellerRequestModel, parcel, i);
            return;
        }
    }


    /**
     * Untyped Creator whose createFromParcel and newArray delegate to the typed createParcelable
     * and newParcelableArray.
     */
    public static final class TravellerRequestModelCreator
        implements android.os.Parcelable.Creator
    {

        public TravellerRequestModel$$Parcelable createParcelable(Parcel parcel)
        {
            return new TravellerRequestModel$$Parcelable(parcel);
        }

        public Object createFromParcel(Parcel parcel)
        {
            return createParcelable(parcel);
        }

        public TravellerRequestModel$$Parcelable[] newParcelableArray(int i)
        {
            return new TravellerRequestModel$$Parcelable[i];
        }

        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }

        public TravellerRequestModelCreator()
        {
        }
    }

}
