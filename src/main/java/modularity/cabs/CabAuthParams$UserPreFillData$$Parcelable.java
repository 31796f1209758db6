/*
 * Wraps a UserPreFillData for an Android Parcel. It writes a 1/-1 presence marker, then the user
 * data map, the OTP flag, the OTP event name, the OTP map, the user prefill flag and the user
 * event name. Each map is stored as its size followed by key/value string pairs, or as -1 when
 * null, and the reader rebuilds it by looping that many times. writeUserPreFillData and
 * readUserPreFillData must keep the same order, which also matches the prefill section of the
 * CabAuthParams wrapper.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class CabAuthParams$UserPreFillData$$Parcelable
    implements Parcelable, ParcelWrapper<CabAuthParams.UserPreFillData>
{

    public CabAuthParams$UserPreFillData$$Parcelable(CabAuthParams.UserPreFillData userprefilldata)
    {
        userPreFillData = userprefilldata;
    }

    public int describeContents()
    {
        return 0;
    }

    public CabAuthParams.UserPreFillData getParcel()
    {
        return userPreFillData;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The presence marker comes first so a null object is kept distinct from one whose maps
        // and strings are all empty.
        if (userPreFillData != null)
        {
            parcel.writeInt(1);
            writeUserPreFillData(userPreFillData, parcel, i);
            return;
        } else
        {
            parcel.writeInt(-1);
            return;
        }
    }

    /**
     * Example: a null user map and an OTP map of {k=v} are read as -1, flag, name, 1, "k", "v",
     * flag, name. A size of 0 gives an empty map that is not null.
     */
    private CabAuthParams.UserPreFillData readUserPreFillData(Parcel parcel)
    {
        HashMap otpDataMap = null;
        CabAuthParams.UserPreFillData userprefilldata = new CabAuthParams.UserPreFillData();
        int userDataSize = parcel.readInt();
        HashMap userDataMap;
        // Any negative size means null, whether it is -1 or another value.
        if (userDataSize < 0)
        {
            userDataMap = null;
        } else
        {
            userDataMap = new HashMap();
            int j = 0;
            while (j < userDataSize) 
            {
                userDataMap.put(parcel.readString(), parcel.readString());
                j++;
            }
        }
        userprefilldata.userDataMap = userDataMap;
        userprefilldata.isOtpPrefillEnabled = parcel.readInt();
        userprefilldata.otpDataEventName = parcel.readString();
        int otpDataSize = parcel.readInt();
        // Only a non-negative size creates the OTP map; otherwise it stays null as initialised.
        if (otpDataSize >= 0)
        {
            otpDataMap = new HashMap();
            for (int l = 0; l < otpDataSize; l++)
            {
                otpDataMap.put(parcel.readString(), parcel.readString());
            }

        }
        userprefilldata.otpDataMap = otpDataMap;
        userprefilldata.userPrefillDataEnabled = parcel.readInt();
        userprefilldata.userDataEventName = parcel.readString();
        return userprefilldata;
    }

    /**
     * Each map's size is written before its pairs so the reader knows how many to take. The two
     * flags are written as plain ints.
     */
    private void writeUserPreFillData(CabAuthParams.UserPreFillData userprefilldata, Parcel parcel, int i)
    {
        if (userprefilldata.userDataMap == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(userprefilldata.userDataMap.size());
            for (Map.Entry<String, String> entry : userprefilldata.userDataMap.entrySet())
            {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }

        }
        parcel.writeInt(userprefilldata.isOtpPrefillEnabled);
        parcel.writeString(userprefilldata.otpDataEventName);
        if (userprefilldata.otpDataMap == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(userprefilldata.otpDataMap.size());
            Iterator otpIterator = userprefilldata.otpDataMap.entrySet().iterator();
            while (otpIterator.hasNext()) 
            {
                java.util.Map.Entry otpEntry = (java.util.Map.Entry)otpIterator.next();
                parcel.writeString((String)otpEntry.getKey());
                parcel.writeString((String)otpEntry.getValue());
            }
        }
        parcel.writeInt(userprefilldata.userPrefillDataEnabled);
        parcel.writeString(userprefilldata.userDataEventName);
    }

    public static final UserPreFillDataParcelCreator CREATOR = new UserPreFillDataParcelCreator();
    private CabAuthParams.UserPreFillData userPreFillData;

    /**
     * A marker of -1 gives a wrapper holding null; any other value reads the full object.
     */
    public CabAuthParams$UserPreFillData$$Parcelable(Parcel parcel)
    {
        CabAuthParams.UserPreFillData userprefilldata;
        if (parcel.readInt() == -1)
        {
            userprefilldata = null;
        } else
        {
            userprefilldata = readUserPreFillData(parcel);
        }
        userPreFillData = userprefilldata;
    }

    public static final class UserPreFillDataParcelCreator
        implements android.os.Parcelable.Creator
    {

        public CabAuthParams$UserPreFillData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CabAuthParams$UserPreFillData$$Parcelable(parcel);
        }

        public CabAuthParams$UserPreFillData$$Parcelable[] newArray(int i)
        {
            return new CabAuthParams$UserPreFillData$$Parcelable[i];
        }
    }

}
