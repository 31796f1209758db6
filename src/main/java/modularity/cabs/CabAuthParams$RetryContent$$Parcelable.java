/*
 * Wraps a RetryContent for an Android Parcel. It writes a 1/-1 presence marker, then header2, a
 * marker and button2, then header1, a marker and button1. The read helpers mirror the write
 * helpers value for value, so the Parcel constructor rebuilds exactly what writeToParcel emitted.
 * The layout after the presence marker matches the retry section written inside the CabAuthParams
 * wrapper, so the two must change together.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabAuthParams$RetryContent$$Parcelable
    implements Parcelable, ParcelWrapper<CabAuthParams.RetryContent>
{

    public CabAuthParams$RetryContent$$Parcelable(CabAuthParams.RetryContent retrycontent)
    {
        retryContent = retrycontent;
    }

    public int describeContents()
    {
        return 0;
    }

    public CabAuthParams.RetryContent getParcel()
    {
        return retryContent;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The leading marker lets a null RetryContent come back as null rather than as an empty
        // object.
        if (retryContent != null)
        {
            parcel.writeInt(1);
            writeRetryContent(retryContent, parcel, i);
            return;
        } else
        {
            parcel.writeInt(-1);
            return;
        }
    }

    /**
     * The second header and button are read before the first, mirroring writeRetryContent. Each
     * button has its own marker, so either one can be null on its own. For example, with only
     * button1 set, the parcel holds header2, -1, header1, 1, text, url.
     */
    private CabAuthParams.RetryContent readRetryContent(Parcel parcel)
    {
        CabAuthParams.RetryContent retrycontent = new CabAuthParams.RetryContent();
        retrycontent.header2 = parcel.readString();
        CabAuthParams.ButtonContent buttoncontent2;
        CabAuthParams.ButtonContent buttoncontent;
        // Only -1 means the button is absent; any other marker value means two strings follow.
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

    private CabAuthParams.ButtonContent readButtonContent(Parcel parcel)
    {
        CabAuthParams.ButtonContent buttoncontent = new CabAuthParams.ButtonContent();
        buttoncontent.text = parcel.readString();
        buttoncontent.url = parcel.readString();
        return buttoncontent;
    }

    /**
     * The order here fixes the layout that readRetryContent depends on.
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

    public static final RetryContentParcelCreator CREATOR = new RetryContentParcelCreator();
    private CabAuthParams.RetryContent retryContent;

    /**
     * A marker of -1 gives a wrapper holding null; any other value reads the full object.
     */
    public CabAuthParams$RetryContent$$Parcelable(Parcel parcel)
    {
        CabAuthParams.RetryContent retrycontent;
        if (parcel.readInt() == -1)
        {
            retrycontent = null;
        } else
        {
            retrycontent = readRetryContent(parcel);
        }
        retryContent = retrycontent;
    }

    public static final class RetryContentParcelCreator
        implements android.os.Parcelable.Creator
    {

        public CabAuthParams$RetryContent$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CabAuthParams$RetryContent$$Parcelable(parcel);
        }

        public CabAuthParams$RetryContent$$Parcelable[] newArray(int i)
        {
            return new CabAuthParams$RetryContent$$Parcelable[i];
        }
    }

}
