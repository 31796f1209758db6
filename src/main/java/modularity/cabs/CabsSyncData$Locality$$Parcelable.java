/*
 * Wraps one CabsSyncData.Locality for an Android Parcel. It writes a -1 or 1 presence marker and,
 * when the locality is present, address, lng, tag, id and lat. writeLocality emits those fields
 * and readLocality reads them back in the same order. This body layout is the one
 * CabsSyncData$$Parcelable uses for each element of its Locality lists.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsSyncData$Locality$$Parcelable
implements Parcelable, ParcelWrapper<CabsSyncData.Locality>
{

    private CabsSyncData.Locality locality$$0;
    public static final modularity.cabs.CabsSyncData$Locality$$Parcelable.LocalityCreator CREATOR = new LocalityCreator();

    public CabsSyncData$Locality$$Parcelable(Parcel parcel)
    {
        // A -1 marker gives a null locality, and any other value means the five fields follow.
        locality$$0 = parcel.readInt() != -1 ? readLocality(parcel) : null;
    }

    public CabsSyncData$Locality$$Parcelable(CabsSyncData.Locality locality)
    {
        locality$$0 = locality;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if (locality$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeLocality(locality$$0, parcel, i);
        }
    }

    /**
     * The order must match writeLocality: lng comes before lat, and since both are doubles, a
     * mismatch would silently swap the coordinates.
     */
    private CabsSyncData.Locality readLocality(Parcel parcel)
    {
        CabsSyncData.Locality locality = new CabsSyncData.Locality();
        locality.address = parcel.readString();
        locality.lng = parcel.readDouble();
        locality.tag = parcel.readString();
        locality.id = parcel.readString();
        locality.lat = parcel.readDouble();
        return locality;
    }

    /**
     * Coordinates are written as plain doubles with no null marker, so an unset position travels
     * as 0.0.
     */
    private void writeLocality(CabsSyncData.Locality locality, Parcel parcel, int i)
    {
        parcel.writeString(locality.address);
        parcel.writeDouble(locality.lng);
        parcel.writeString(locality.tag);
        parcel.writeString(locality.id);
        parcel.writeDouble(locality.lat);
    }

    public CabsSyncData.Locality getParcel()
    {
        return locality$$0;
    }

    /**
     * Creator whose raw methods forward to createWrapper and newWrapperArray; the new array starts
     * filled with nulls.
     */
    public static final class LocalityCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createWrapper(parcel);
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public CabsSyncData$Locality$$Parcelable createWrapper(Parcel parcel)
        {
            return new CabsSyncData$Locality$$Parcelable(parcel);
        }

        public CabsSyncData$Locality$$Parcelable[] newWrapperArray(int i)
        {
            return new CabsSyncData$Locality$$Parcelable[i];
        }
    }

}
