/*
 * Wraps a CabsTabsData.PreferenceItem for passing through an Android Parcel under the org.parceler
 * ParcelWrapper contract. writeToParcel writes a presence marker and then key, value, enabled as
 * an int, and priority. The Parcel constructor reads that marker and those four values in the same
 * order. The same read and write pair appears in CabsTabsData$$Parcelable, and both copies have to
 * keep one layout.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.ui.cabs.data.CabsTabsData.PreferenceItem;

import org.parceler.ParcelWrapper;

public class CabsTabsData$PreferenceItem$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped item; it is null when the marker read from the Parcel was -1.
     */
    private PreferenceItem preferenceItem$$0;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();


    public CabsTabsData$PreferenceItem$$Parcelable(PreferenceItem preferenceitem)
    {
        preferenceItem$$0 = preferenceitem;
    }

    /**
     * The first int is the presence marker: -1 gives a null item, and any other value leads to
     * reading key, value, enabled and priority.
     */
    public CabsTabsData$PreferenceItem$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
        {
            preferenceItem$$0 = null;
        } else
        {
            preferenceItem$$0 = readCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(parcel);
        }
    }

    /**
     * Reads two strings and then two ints. Reading priority before enabled would put the priority
     * number into the boolean test and the flag value into priority.
     */
    private PreferenceItem readCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(Parcel parcel)
    {
        PreferenceItem preferenceitem = new PreferenceItem();
        preferenceitem.key = parcel.readString();
        preferenceitem.value = parcel.readString();
        boolean enabled;
        // Only 1 maps to true, so an item written with enabled = false, stored as 0, reads back as
        // false.
        if(parcel.readInt() == 1)
            enabled = true;
        else
            enabled = false;
        preferenceitem.enabled = enabled;
        preferenceitem.priority = parcel.readInt();
        return preferenceitem;
    }

    /**
     * Writes the layout read by readCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem; the
     * marker comes from writeToParcel, not from here.
     */
    private void writeCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(PreferenceItem preferenceitem, Parcel parcel, int i)
    {
        parcel.writeString(preferenceitem.key);
        parcel.writeString(preferenceitem.value);
        // The flag is stored as 1 or 0 because the reader tests for exactly 1.
        byte enabledValue;
        if(preferenceitem.enabled)
            enabledValue = 1;
        else
            enabledValue = 0;
        parcel.writeInt(enabledValue);
        parcel.writeInt(preferenceitem.priority);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Object getParcel()
    {
        return getPreferenceItem();
    }

    public PreferenceItem getPreferenceItem()
    {
        return preferenceItem$$0;
    }

    /**
     * Writes 1 and then the item, or -1 alone for a null item.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(preferenceItem$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(preferenceItem$$0, parcel, i);
        }
    }

    public static final class ParcelableCreator implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }

        public CabsTabsData$PreferenceItem$$Parcelable fromParcel(Parcel parcel)
        {
            return new CabsTabsData$PreferenceItem$$Parcelable(parcel);
        }

        public CabsTabsData$PreferenceItem$$Parcelable[] newParcelableArray(int i)
        {
            return new CabsTabsData$PreferenceItem$$Parcelable[i];
        }

    }

}
