/*
 * Wraps a single CabsTabsData.Data so it can be passed through an Android Parcel on its own,
 * following the org.parceler ParcelWrapper contract. writeToParcel writes a presence marker and
 * then the Data fields: two strings, an optional address, position, selected, an optional
 * secondary address, enabled, the TabUrl list and type. The Parcel constructor reads them back in
 * the same order. The private Address, TabUrl and Data read and write methods repeat those in
 * CabsTabsData$$Parcelable, so a change to a field order has to be made in every copy to keep both
 * wrappers readable.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.newfeed.data.FeedModels.Address;
import com.zalreto.ui.cabs.data.CabsTabsData.Data;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class CabsTabsData$Data$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped Data; it is null when constructed with null or when the marker read from the
     * Parcel was -1.
     */
    private Data data$$0;
    /**
     * The public static CREATOR field Android looks up by name to rebuild this wrapper from a
     * Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();


    public CabsTabsData$Data$$Parcelable(Data data)
    {
        data$$0 = data;
    }

    /**
     * The first int is the marker written by writeToParcel: -1 gives a null Data, and any other
     * value leads to reading the whole Data body.
     */
    public CabsTabsData$Data$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
        {
            data$$0 = null;
        } else
        {
            data$$0 = readCom_zalreto_ui_cabs_data_CabsTabsData$Data(parcel);
        }
    }

    /**
     * Reads the six address strings in the order writeCom_zalreto_newfeed_data_FeedModels_Address
     * writes them; the presence marker has already been read by the caller.
     */
    private Address readCom_zalreto_newfeed_data_FeedModels_Address(Parcel parcel)
    {
        Address address = new Address();
        address.label = parcel.readString();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.landmark = parcel.readString();
        address.city = parcel.readString();
        address.pincode = parcel.readString();
        return address;
    }

    /**
     * Reads name, label and url, in the order used by the TabUrl writer below.
     */
    private CabsTabsData.Data.TabUrl readCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(Parcel parcel)
    {
        CabsTabsData.Data.TabUrl tabUrl = new CabsTabsData.Data.TabUrl();
        tabUrl.name = parcel.readString();
        tabUrl.label = parcel.readString();
        tabUrl.url = parcel.readString();
        return tabUrl;
    }

    /**
     * Field order must mirror writeCom_zalreto_ui_cabs_data_CabsTabsData$Data below. Each optional
     * address and each list element is prefixed with a marker, where -1 means null.
     */
    private Data readCom_zalreto_ui_cabs_data_CabsTabsData$Data(Parcel parcel)
    {
        Data data = new Data();
        data.title = parcel.readString();
        data.subtitle = parcel.readString();
        Address address;
        ArrayList tabUrls;
        CabsTabsData.Data.TabUrl tabUrl;
        boolean selected;
        boolean enabled;
        int tabUrlCount;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readCom_zalreto_newfeed_data_FeedModels_Address(parcel);
        data.address = address;
        data.position = parcel.readInt();
        // Booleans travel as ints; only the value 1 becomes true.
        if(parcel.readInt() == 1)
            selected = true;
        else
            selected = false;
        data.selected = selected;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readCom_zalreto_newfeed_data_FeedModels_Address(parcel);
        data.secondaryAddress = address;
        if(parcel.readInt() == 1)
            enabled = true;
        else
            enabled = false;
        data.enabled = enabled;
        // A negative count restores a null list. Otherwise the loop reads one marker per element,
        // and -1 adds a null entry, so [x, null] comes back as a two-element list.
        tabUrlCount = parcel.readInt();
        if(tabUrlCount < 0)
        {
            tabUrls = null;
        } else
        {
            tabUrls = new ArrayList();
            for(int index = 0; index < tabUrlCount; index++)
            {
                if(parcel.readInt() == -1)
                    tabUrl = null;
                else
                    tabUrl = readCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(parcel);
                tabUrls.add(tabUrl);
            }

        }
        data.tabUrls = tabUrls;
        data.type = parcel.readString();
        return data;
    }

    /**
     * Writes six strings with no marker; callers only reach it for a non-null address, after
     * writing 1.
     */
    private void writeCom_zalreto_newfeed_data_FeedModels_Address(Address address, Parcel parcel, int i)
    {
        parcel.writeString(address.label);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.landmark);
        parcel.writeString(address.city);
        parcel.writeString(address.pincode);
    }

    /**
     * Writes the three TabUrl strings without a marker, which the list loop in the Data writer
     * supplies.
     */
    private void writeCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(CabsTabsData.Data.TabUrl tabUrl, Parcel parcel, int i)
    {
        parcel.writeString(tabUrl.name);
        parcel.writeString(tabUrl.label);
        parcel.writeString(tabUrl.url);
    }

    /**
     * Writes the same layout as the Data writer in CabsTabsData$$Parcelable, so a Data written
     * inside a tabs list and one written through this wrapper share one body format.
     */
    private void writeCom_zalreto_ui_cabs_data_CabsTabsData$Data(Data data, Parcel parcel, int i)
    {
        parcel.writeString(data.title);
        parcel.writeString(data.subtitle);
        if(data.address == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_newfeed_data_FeedModels_Address(data.address, parcel, i);
        }
        parcel.writeInt(data.position);
        byte selectedValue;
        byte enabledValue;
        if(data.selected)
            selectedValue = 1;
        else
            selectedValue = 0;
        parcel.writeInt(selectedValue);
        if(data.secondaryAddress == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_newfeed_data_FeedModels_Address(data.secondaryAddress, parcel, i);
        }
        if(data.enabled)
            enabledValue = 1;
        else
            enabledValue = 0;
        parcel.writeInt(enabledValue);
        // A null list writes -1 instead of a size, which the reader's negative-count check turns
        // back into null.
        if(data.tabUrls == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(data.tabUrls.size());
            for(Iterator iterator = data.tabUrls.iterator(); iterator.hasNext();)
            {
                CabsTabsData.Data.TabUrl tabUrl = (CabsTabsData.Data.TabUrl)iterator.next();
                if(tabUrl == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writeCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(tabUrl, parcel, i);
                }
            }

        }
        parcel.writeString(data.type);
    }

    /**
     * Returning 0 declares that no file descriptors are included.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the held reference itself, not a copy.
     */
    public Data getData()
    {
        return data$$0;
    }

    @Override
    public Object getParcel()
    {
        // Satisfies ParcelWrapper by returning the same object as getData.
        return getData();
    }

    /**
     * Writes 1 and then the body, or -1 alone for a null Data, matching the marker the Parcel
     * constructor reads first.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(data$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_ui_cabs_data_CabsTabsData$Data(data$$0, parcel, i);
        }
    }

    /**
     * The Parcelable.Creator behind CREATOR; its untyped methods forward to the typed ones.
     */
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
            // Delegates to newParcelableArray, which returns an array of the given length filled
            // with nulls.
            return newParcelableArray(i);
        }

        public CabsTabsData$Data$$Parcelable fromParcel(Parcel parcel)
        {
            return new CabsTabsData$Data$$Parcelable(parcel);
        }

        public CabsTabsData$Data$$Parcelable[] newParcelableArray(int i)
        {
            return new CabsTabsData$Data$$Parcelable[i];
        }

    }

}
