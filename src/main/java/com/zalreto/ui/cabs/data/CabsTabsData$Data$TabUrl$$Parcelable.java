/*
 * Wraps a CabsTabsData.Data.TabUrl for passing through an Android Parcel under the org.parceler
 * ParcelWrapper contract. writeToParcel writes a presence marker and then name, label and url, and
 * the Parcel constructor reads the marker and the same three strings back in that order.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.ui.cabs.data.CabsTabsData.Data;

import org.parceler.ParcelWrapper;

public class CabsTabsData$Data$TabUrl$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped TabUrl; it is null when the marker read was -1.
     */
    private Data.TabUrl tabUrl$$0;
    public static final ParcelableCreator CREATOR = new ParcelableCreator();


    public CabsTabsData$Data$TabUrl$$Parcelable(Data.TabUrl tabUrl)
    {
        tabUrl$$0 = tabUrl;
    }

    /**
     * Reads the marker first: -1 gives null, and any other value leads to reading the three
     * strings.
     */
    public CabsTabsData$Data$TabUrl$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
        {
            tabUrl$$0 = null;
        } else
        {
            tabUrl$$0 = readCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(parcel);
        }
    }

    /**
     * The string order here must match the writer below, or name, label and url swap values.
     */
    private Data.TabUrl readCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(Parcel parcel)
    {
        Data.TabUrl tabUrl = new Data.TabUrl();
        tabUrl.name = parcel.readString();
        tabUrl.label = parcel.readString();
        tabUrl.url = parcel.readString();
        return tabUrl;
    }

    /**
     * Writes no marker itself; writeToParcel writes it before calling this.
     */
    private void writeCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(Data.TabUrl tabUrl, Parcel parcel, int i)
    {
        parcel.writeString(tabUrl.name);
        parcel.writeString(tabUrl.label);
        parcel.writeString(tabUrl.url);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Object getParcel()
    {
        return getTabUrl();
    }

    public Data.TabUrl getTabUrl()
    {
        return tabUrl$$0;
    }

    /**
     * A null TabUrl produces only the -1 marker and no strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(tabUrl$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(tabUrl$$0, parcel, i);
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

        /**
         * Creates a new wrapper that consumes the marker and body from the Parcel's current
         * position.
         */
        public CabsTabsData$Data$TabUrl$$Parcelable fromParcel(Parcel parcel)
        {
            return new CabsTabsData$Data$TabUrl$$Parcelable(parcel);
        }

        public CabsTabsData$Data$TabUrl$$Parcelable[] newParcelableArray(int i)
        {
            return new CabsTabsData$Data$TabUrl$$Parcelable[i];
        }

    }

}
