/*
 * Wraps a CabAuthParams so it can travel through an Android Parcel by flattening it and its nested
 * objects into a fixed sequence of strings and ints. writeToParcel and the Parcel constructor
 * mirror each other: every write helper has a read helper that takes values back in exactly the
 * same order. Adding, removing or reordering a field on one side without the other therefore
 * shifts every later read. A nested object that may be null is preceded by a marker int, 1 for
 * present and -1 for null, and a map is preceded by its size or by -1. CREATOR is the entry point
 * the platform uses to rebuild the wrapper on the receiving side.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.ParcelWrapper;

public class CabAuthParams$$Parcelable
    implements Parcelable, ParcelWrapper<CabAuthParams>
{

    /**
     * Wraps an existing object for writing. It is held by reference, and null is allowed;
     * writeToParcel writes it as the -1 marker.
     */
    public CabAuthParams$$Parcelable(CabAuthParams cabauthparams)
    {
        cabAuthParams = cabauthparams;
    }

    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * After reading from a parcel this is a newly built object, or null if the writer wrapped
     * null.
     */
    public CabAuthParams getParcel()
    {
        return cabAuthParams;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The leading marker lets the Parcel constructor tell a null wrapper from an object whose
        // fields are all empty, so it must stay the first value written.
        if (cabAuthParams != null)
        {
            parcel.writeInt(1);
            writeCabAuthParams(cabAuthParams, parcel, i);
            return;
        } else
        {
            parcel.writeInt(-1);
            return;
        }
    }

    /**
     * Reads in the order writeCabAuthParams writes: oauthUrl, the sign-up marker and object, four
     * strings, two marker-guarded nested objects, five strings, then isInfoComplete. Only -1
     * counts as null; any other marker value means the object is present.
     */
    private CabAuthParams readCabAuthParams(Parcel parcel)
    {
        CabAuthParams cabauthparams = new CabAuthParams();
        cabauthparams.oauthUrl = parcel.readString();
        UberSignupRequestData uberSignupRequestData;
        // The marker must be read before the nested fields, because those fields follow it
        // directly in the parcel.
        if (parcel.readInt() == -1)
        {
            uberSignupRequestData = null;
        } else
        {
            uberSignupRequestData = readUberSignupRequestData(parcel);
        }
        cabauthparams.userInfo = uberSignupRequestData;
        cabauthparams.signupOauthUrl = parcel.readString();
        cabauthparams.signupUrl = parcel.readString();
        cabauthparams.clientId = parcel.readString();
        cabauthparams.redirectUrl = parcel.readString();
        CabAuthParams.RetryContent retryContent;
        CabAuthParams.UserPreFillData userPreFillData;
        if (parcel.readInt() == -1)
        {
            retryContent = null;
        } else
        {
            retryContent = readRetryContent(parcel);
        }
        cabauthparams.retryContent = retryContent;
        if (parcel.readInt() == -1)
        {
            userPreFillData = null;
        } else
        {
            userPreFillData = readUserPreFillData(parcel);
        }
        cabauthparams.userPreFillData = userPreFillData;
        cabauthparams.type = parcel.readString();
        cabauthparams.olaCouponUrl = parcel.readString();
        cabauthparams.uberScopes = parcel.readString();
        cabauthparams.loginUrl = parcel.readString();
        cabauthparams.scope = parcel.readString();
        // This is the last value, so the parcel position after it is where any data written after
        // this object begins.
        cabauthparams.isInfoComplete = parcel.readInt();
        return cabauthparams;
    }

    /**
     * Reads seven strings in the order writeUberSignupRequestData writes them. The presence marker
     * was already consumed by the caller.
     */
    private UberSignupRequestData readUberSignupRequestData(Parcel parcel)
    {
        UberSignupRequestData ubersignuprequestdata = new UberSignupRequestData();
        ubersignuprequestdata.firstName = parcel.readString();
        ubersignuprequestdata.lastName = parcel.readString();
        ubersignuprequestdata.reason = parcel.readString();
        ubersignuprequestdata.mobileNumber = parcel.readString();
        ubersignuprequestdata.emailError = parcel.readString();
        ubersignuprequestdata.type = parcel.readString();
        ubersignuprequestdata.email = parcel.readString();
        return ubersignuprequestdata;
    }

    /**
     * Reads header2 and button2 before header1 and button1, matching writeRetryContent. Swapping
     * the order on one side would mix up the two buttons.
     */
    private CabAuthParams.RetryContent readRetryContent(Parcel parcel)
    {
        CabAuthParams.RetryContent retrycontent = new CabAuthParams.RetryContent();
        retrycontent.header2 = parcel.readString();
        CabAuthParams.ButtonContent buttoncontent2;
        CabAuthParams.ButtonContent buttoncontent;
        if (parcel.readInt() == -1)
        {
            buttoncontent2 = null;
        } else
        {
            buttoncontent2 = readButtonContent(parcel);
        }
        retrycontent.button2 = buttoncontent2;
        retrycontent.header1 = parcel.readString();
        if (parcel.readInt() == -1)
        {
            buttoncontent = null;
        } else
        {
            buttoncontent = readButtonContent(parcel);
        }
        retrycontent.button1 = buttoncontent;
        return retrycontent;
    }

    /**
     * Reads text, then url. A null string written with writeString reads back as null.
     */
    private CabAuthParams.ButtonContent readButtonContent(Parcel parcel)
    {
        CabAuthParams.ButtonContent buttoncontent = new CabAuthParams.ButtonContent();
        buttoncontent.text = parcel.readString();
        buttoncontent.url = parcel.readString();
        return buttoncontent;
    }

    /**
     * Each map is stored as a size followed by that many key/value string pairs, with -1 meaning
     * null, and a size of 0 gives an empty map that is not null. For example, user data {a=1, b=2}
     * is written as 2 followed by four strings and read back by looping twice. Entry order may
     * change because HashMap order is not fixed, but the contents stay the same.
     */
    private CabAuthParams.UserPreFillData readUserPreFillData(Parcel parcel)
    {
        HashMap otpDataMap = null;
        CabAuthParams.UserPreFillData userprefilldata = new CabAuthParams.UserPreFillData();
        int userDataSize = parcel.readInt();
        HashMap userDataMap;
        // Any negative size, not only -1, gives a null map.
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
        // Uses the same size rule as the first map but with the opposite test: only a non-negative
        // size builds a map, so otpDataMap otherwise stays null.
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
     * The flags argument is passed down to the helpers, but none of them reads it; every value is
     * written inline as a string or an int.
     */
    private void writeCabAuthParams(CabAuthParams cabauthparams, Parcel parcel, int i)
    {
        parcel.writeString(cabauthparams.oauthUrl);
        // Uses the same 1 / -1 marker as writeToParcel so readCabAuthParams knows whether nested
        // fields follow.
        if (cabauthparams.userInfo == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeUberSignupRequestData(cabauthparams.userInfo, parcel, i);
        }
        parcel.writeString(cabauthparams.signupOauthUrl);
        parcel.writeString(cabauthparams.signupUrl);
        parcel.writeString(cabauthparams.clientId);
        parcel.writeString(cabauthparams.redirectUrl);
        if (cabauthparams.retryContent == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeRetryContent(cabauthparams.retryContent, parcel, i);
        }
        if (cabauthparams.userPreFillData == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeUserPreFillData(cabauthparams.userPreFillData, parcel, i);
        }
        parcel.writeString(cabauthparams.type);
        parcel.writeString(cabauthparams.olaCouponUrl);
        parcel.writeString(cabauthparams.uberScopes);
        parcel.writeString(cabauthparams.loginUrl);
        parcel.writeString(cabauthparams.scope);
        // Written last to match the final read in readCabAuthParams.
        parcel.writeInt(cabauthparams.isInfoComplete);
    }

    private void writeUberSignupRequestData(UberSignupRequestData ubersignuprequestdata, Parcel parcel, int i)
    {
        parcel.writeString(ubersignuprequestdata.firstName);
        parcel.writeString(ubersignuprequestdata.lastName);
        parcel.writeString(ubersignuprequestdata.reason);
        parcel.writeString(ubersignuprequestdata.mobileNumber);
        parcel.writeString(ubersignuprequestdata.emailError);
        parcel.writeString(ubersignuprequestdata.type);
        parcel.writeString(ubersignuprequestdata.email);
    }

    /**
     * header2 and button2 go out before header1 and button1, and readRetryContent expects this
     * order.
     */
    private void writeRetryContent(CabAuthParams.RetryContent retrycontent, Parcel parcel, int i)
    {
        parcel.writeString(retrycontent.header2);
        if (retrycontent.button2 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeButtonContent(retrycontent.button2, parcel, i);
        }
        parcel.writeString(retrycontent.header1);
        if (retrycontent.button1 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeButtonContent(retrycontent.button1, parcel, i);
        }
    }

    private void writeButtonContent(CabAuthParams.ButtonContent buttoncontent, Parcel parcel, int i)
    {
        parcel.writeString(buttoncontent.text);
        parcel.writeString(buttoncontent.url);
    }

    /**
     * Each map's size is written before its entries so the reader knows how many pairs to take.
     * The value -1 marks a null map, which keeps it distinct from an empty one.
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
            // Uses a raw iterator with casts. The keys and values are cast to String, as the
            // field's declared type says they are.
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

    /**
     * Parcelable requires a public static CREATOR field, which the platform looks up to rebuild
     * instances.
     */
    public static final CabAuthParamsParcelCreator CREATOR = new CabAuthParamsParcelCreator();
    private CabAuthParams cabAuthParams;

    /**
     * Reads the leading marker written by writeToParcel. A value of -1 gives a wrapper holding
     * null, and any other value reads a full object.
     */
    public CabAuthParams$$Parcelable(Parcel parcel)
    {
        CabAuthParams cabauthparams;
        if (parcel.readInt() == -1)
        {
            cabauthparams = null;
        } else
        {
            cabauthparams = readCabAuthParams(parcel);
        }
        cabAuthParams = cabauthparams;
    }


    /**
     * createFromParcel delegates to the Parcel constructor, and newArray creates typed arrays for
     * the platform.
     */
    public static final class CabAuthParamsParcelCreator
        implements android.os.Parcelable.Creator
    {

        public CabAuthParams$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CabAuthParams$$Parcelable(parcel);
        }

        public CabAuthParams$$Parcelable[] newArray(int i)
        {
            return new CabAuthParams$$Parcelable[i];
        }
    }

}
