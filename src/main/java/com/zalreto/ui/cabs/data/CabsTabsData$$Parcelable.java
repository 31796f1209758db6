/*
 * Wraps a CabsTabsData object so it can be written to and rebuilt from an Android Parcel, using
 * the org.parceler ParcelWrapper contract. writeToParcel puts a presence marker first and then,
 * field by field, the tabs list (each Data with its addresses and TabUrl list) and the preferences
 * list. The Parcel constructor reads the same sequence back through the matching private read
 * methods. Each read method must consume values in exactly the order its write partner produced
 * them, because a Parcel carries no field names. Objects are optional behind a -1 marker, and
 * lists are prefixed by a size, with -1 standing for a null list.
 */
package com.zalreto.ui.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class CabsTabsData$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped object; it may be null, which writeToParcel encodes as a single -1 and the
     * Parcel constructor restores as null.
     */
    private CabsTabsData cabsTabsData$$0;
    /**
     * Android finds this public static field by name when unmarshalling, and it rebuilds the
     * wrapper through the Parcel constructor below.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();


    /**
     * Stores the reference as given; nothing is serialized until writeToParcel runs.
     */
    public CabsTabsData$$Parcelable(CabsTabsData cabstabsdata)
    {
        cabsTabsData$$0 = cabstabsdata;
    }

    /**
     * Must start reading where writeToParcel started writing. The leading int is the presence
     * marker: -1 yields a null wrapped object, and any other value leads to reading the full
     * CabsTabsData body.
     */
    public CabsTabsData$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
        {
            cabsTabsData$$0 = null;
        } else
        {
            cabsTabsData$$0 = readCom_zalreto_ui_cabs_data_CabsTabsData(parcel);
        }
    }

    /**
     * Reads the six address strings in the same order
     * writeCom_zalreto_newfeed_data_FeedModels_Address writes them. Reordering one side only swaps
     * the values, for example city into landmark.
     */
    private com.valvaro.newfeed.data.FeedModels.Address readCom_zalreto_newfeed_data_FeedModels_Address(Parcel parcel)
    {
        com.valvaro.newfeed.data.FeedModels.Address address = new com.valvaro.newfeed.data.FeedModels.Address();
        address.label = parcel.readString();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.landmark = parcel.readString();
        address.city = parcel.readString();
        address.pincode = parcel.readString();
        return address;
    }

    /**
     * Mirrors writeCom_zalreto_ui_cabs_data_CabsTabsData$Data field by field. It reads two strings,
     * an optional address, position, the selected flag, an optional secondary address, the enabled
     * flag, the tab URL list, and then type.
     */
    private CabsTabsData.Data readCom_zalreto_ui_cabs_data_CabsTabsData$Data(Parcel parcel)
    {
        CabsTabsData.Data data = new CabsTabsData.Data();
        data.title = parcel.readString();
        data.subtitle = parcel.readString();
        com.valvaro.newfeed.data.FeedModels.Address address;
        ArrayList tabUrls;
        CabsTabsData.Data.TabUrl tabUrl;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readCom_zalreto_newfeed_data_FeedModels_Address(parcel);
        data.address = address;
        data.position = parcel.readInt();
        boolean selected;
        boolean enabled;
        int tabUrlCount;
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
     * Reads name, label and url, the three strings
     * writeCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl writes and in the same order. No
     * marker is read here, because the caller has already consumed it.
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
     * Rebuilds two size-prefixed lists, tabs first and then preferences. For example, the ints and
     * bytes 2, 1, <Data>, -1, 0 give tabs = [Data, null] and preferences = an empty list.
     */
    private CabsTabsData readCom_zalreto_ui_cabs_data_CabsTabsData(Parcel parcel)
    {
        CabsTabsData cabstabsdata = new CabsTabsData();
        int tabCount = parcel.readInt();
        ArrayList list;
        int preferenceCount;
        // A negative count means the writer had a null list. A count of 0 still creates an empty
        // ArrayList, so null and empty lists stay distinct across the round trip.
        if(tabCount < 0)
        {
            list = null;
        } else
        {
            list = new ArrayList();
            for(int index = 0; index < tabCount; index++)
            {
                CabsTabsData.Data data;
                // Each element carries its own marker, so null entries inside a list keep their
                // positions; -1 adds a null and any other value reads a full Data.
                if(parcel.readInt() == -1)
                    data = null;
                else
                    data = readCom_zalreto_ui_cabs_data_CabsTabsData$Data(parcel);
                list.add(data);
            }

        }
        cabstabsdata.tabs = list;
        // The preference count is only reached after every tab and its nested content has been
        // consumed, so any misread inside a Data shifts this count as well.
        preferenceCount = parcel.readInt();
        if(preferenceCount < 0)
        {
            list = null;
        } else
        {
            list = new ArrayList();
            for(int index = 0; index < preferenceCount; index++)
            {
                CabsTabsData.PreferenceItem preferenceitem;
                if(parcel.readInt() == -1)
                    preferenceitem = null;
                else
                    preferenceitem = readCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(parcel);
                list.add(preferenceitem);
            }

        }
        cabstabsdata.preferences = list;
        return cabstabsdata;
    }

    /**
     * Reads key and value strings, the enabled flag stored as an int, and then priority.
     */
    private CabsTabsData.PreferenceItem readCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(Parcel parcel)
    {
        CabsTabsData.PreferenceItem preferenceitem = new CabsTabsData.PreferenceItem();
        preferenceitem.key = parcel.readString();
        preferenceitem.value = parcel.readString();
        boolean enabled;
        // Only an int equal to 1 becomes true; 0 or any other value reads as false.
        if(parcel.readInt() == 1)
            enabled = true;
        else
            enabled = false;
        preferenceitem.enabled = enabled;
        preferenceitem.priority = parcel.readInt();
        return preferenceitem;
    }

    /**
     * Produces the layout readCom_zalreto_ui_cabs_data_CabsTabsData expects. For example, tabs =
     * [a, null] with preferences = null writes 2, 1, <a's fields>, -1, -1. The flags argument i is
     * passed down unchanged to the nested writers.
     */
    private void writeCom_zalreto_ui_cabs_data_CabsTabsData(CabsTabsData cabstabsdata, Parcel parcel, int i)
    {
        if(cabstabsdata.tabs == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The size goes out before the elements so the reader knows its loop bound before it
            // meets any element bytes.
            parcel.writeInt(cabstabsdata.tabs.size());
            for(Iterator tabIterator = cabstabsdata.tabs.iterator(); tabIterator.hasNext();)
            {
                CabsTabsData.Data data = (CabsTabsData.Data)tabIterator.next();
                if(data == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writeCom_zalreto_ui_cabs_data_CabsTabsData$Data(data, parcel, i);
                }
            }

        }
        if(cabstabsdata.preferences == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(cabstabsdata.preferences.size());
            for(Iterator iterator = cabstabsdata.preferences.iterator(); iterator.hasNext();)
            {
                CabsTabsData.PreferenceItem preferenceitem = (CabsTabsData.PreferenceItem)iterator.next();
                if(preferenceitem == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writeCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(preferenceitem, parcel, i);
                }
            }

        }
    }

    /**
     * Writes the boolean as the int 1 or 0, matching the reader's comparison with 1.
     */
    private void writeCom_zalreto_ui_cabs_data_CabsTabsData$PreferenceItem(CabsTabsData.PreferenceItem preferenceitem, Parcel parcel, int i)
    {
        parcel.writeString(preferenceitem.key);
        parcel.writeString(preferenceitem.value);
        byte enabledValue;
        if(preferenceitem.enabled)
            enabledValue = 1;
        else
            enabledValue = 0;
        parcel.writeInt(enabledValue);
        parcel.writeInt(preferenceitem.priority);
    }

    /**
     * Writes six strings with no marker of its own. Callers write the presence marker first and
     * call this only for a non-null address.
     */
    private void writeCom_zalreto_newfeed_data_FeedModels_Address(com.valvaro.newfeed.data.FeedModels.Address address, Parcel parcel, int i)
    {
        parcel.writeString(address.label);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.landmark);
        parcel.writeString(address.city);
        parcel.writeString(address.pincode);
    }

    /**
     * The field order here defines the wire format that
     * readCom_zalreto_ui_cabs_data_CabsTabsData$Data must follow exactly.
     */
    private void writeCom_zalreto_ui_cabs_data_CabsTabsData$Data(CabsTabsData.Data data, Parcel parcel, int i)
    {
        parcel.writeString(data.title);
        parcel.writeString(data.subtitle);
        // A null address is sent as -1 alone, with no string fields after it; a present one gets 1
        // followed by its six strings.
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
        // A null tabUrls list writes -1 in place of a size. An empty list writes 0 and no
        // elements.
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
        // Type is written last, after the variable-length URL list, so the reader can only reach
        // it by walking that list completely.
        parcel.writeString(data.type);
    }

    private void writeCom_zalreto_ui_cabs_data_CabsTabsData$Data$TabUrl(CabsTabsData.Data.TabUrl tabUrl, Parcel parcel, int i)
    {
        parcel.writeString(tabUrl.name);
        parcel.writeString(tabUrl.label);
        parcel.writeString(tabUrl.url);
    }

    /**
     * Returning 0 declares that the content holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the same reference the wrapper holds; after unmarshalling this is null if the marker
     * was -1.
     */
    public CabsTabsData getCabsTabsData()
    {
        return cabsTabsData$$0;
    }

    /**
     * ParcelWrapper's access to the unwrapped object; it returns the same value as
     * getCabsTabsData.
     */
    @Override
    public Object getParcel()
    {
        return getCabsTabsData();
    }

    /**
     * The marker written here is the one the Parcel constructor reads first: 1 followed by the
     * body, or -1 alone when there is nothing to wrap.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(cabsTabsData$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCom_zalreto_ui_cabs_data_CabsTabsData(cabsTabsData$$0, parcel, i);
        }
    }

    /**
     * Implements Parcelable.Creator for the CREATOR field. The untyped methods forward to the
     * typed fromParcel and newParcelableArray.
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
            return newParcelableArray(i);
        }

        public CabsTabsData$$Parcelable fromParcel(Parcel parcel)
        {
            return new CabsTabsData$$Parcelable(parcel);
        }

        public CabsTabsData$$Parcelable[] newParcelableArray(int i)
        {
            return new CabsTabsData$$Parcelable[i];
        }

    }

}
