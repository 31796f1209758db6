/*
 * Carries a LandingHeaderItem through an Android Parcel by writing its fields in a fixed order and
 * reading them back, in the same order, into a new instance. A leading int marks whether an item
 * is present: -1 stands for null and 1 for an item whose fields follow. The CREATOR rebuilds the
 * wrapper from a Parcel, and getParcel returns the item it holds.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LandingHeaderItem$$Parcelable
    implements Parcelable, ParcelWrapper<LandingHeaderItem>
{

    /**
     * Android finds this public static field by its name when it unmarshals the wrapper, so
     * renaming or removing it breaks reading from a Parcel.
     */
    public static final LandingHeaderItemCreator CREATOR = new LandingHeaderItemCreator();
    private LandingHeaderItem landingHeaderItem;

    public LandingHeaderItem$$Parcelable(Parcel parcel)
    {
        LandingHeaderItem landingheaderitem = null;
        // Any marker other than -1 means fields follow, which matches the 1 that writeToParcel
        // writes before them.
        if(parcel.readInt() != -1)
            landingheaderitem = readLandingHeaderItem(parcel);
        landingHeaderItem = landingheaderitem;
    }

    public LandingHeaderItem$$Parcelable(LandingHeaderItem landingheaderitem)
    {
        landingHeaderItem = landingheaderitem;
    }

    /**
     * Reads headerText first and then the three inherited fields. Parcel values carry no names, so
     * this order must match writeLandingHeaderItem exactly.
     */
    private LandingHeaderItem readLandingHeaderItem(Parcel parcel)
    {
        LandingHeaderItem landingheaderitem = new LandingHeaderItem();
        landingheaderitem.headerText = parcel.readString();
        landingheaderitem.xCoordinate = parcel.readInt();
        boolean flag;
        // The flag was written as 1 or 0, and any value other than 1 reads back as false.
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        landingheaderitem.isAnimated = flag;
        landingheaderitem.landingItemType = parcel.readInt();
        return landingheaderitem;
    }

    private void writeLandingHeaderItem(LandingHeaderItem landingheaderitem, Parcel parcel, int i)
    {
        parcel.writeString(landingheaderitem.headerText);
        parcel.writeInt(landingheaderitem.xCoordinate);
        int j;
        if(landingheaderitem.isAnimated)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        parcel.writeInt(landingheaderitem.landingItemType);
    }

    public int describeContents()
    {
        return 0;
    }

    public LandingHeaderItem getParcel()
    {
        return landingHeaderItem;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(landingHeaderItem == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeLandingHeaderItem(landingHeaderItem, parcel, i);
        }
    }

    public static final class LandingHeaderItemCreator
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

        public LandingHeaderItem$$Parcelable createWrapper(Parcel parcel)
        {
            return new LandingHeaderItem$$Parcelable(parcel);
        }

        public LandingHeaderItem$$Parcelable[] newWrapperArray(int i)
        {
            return new LandingHeaderItem$$Parcelable[i];
        }
    }

}
