/*
 * Wraps one CabsSyncData.ConnectedAccount for an Android Parcel. writeToParcel writes a -1 or 1
 * presence marker and, when the account is present, its three boolean fields as ints in
 * declaration order. The Parcel constructor reads the marker, then readConnectedAccount consumes
 * the same three ints. This body layout is identical to the account section that
 * CabsSyncData$$Parcelable writes inline.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsSyncData$ConnectedAccount$$Parcelable
implements Parcelable, ParcelWrapper<CabsSyncData.ConnectedAccount>
{

    /**
     * Null when the marker was -1 or when null was wrapped.
     */
    private CabsSyncData.ConnectedAccount connectedAccount$$0;
    /**
     * Android looks up this public static CREATOR field by name to rebuild the wrapper.
     */
    public static final modularity.cabs.CabsSyncData$ConnectedAccount$$Parcelable.ConnectedAccountCreator CREATOR = new ConnectedAccountCreator();

    public CabsSyncData$ConnectedAccount$$Parcelable(Parcel parcel)
    {
        // A -1 marker yields null; any other value means three ints follow.
        connectedAccount$$0 = parcel.readInt() != -1 ? readConnectedAccount(parcel) : null;
    }

    public CabsSyncData$ConnectedAccount$$Parcelable(CabsSyncData.ConnectedAccount connectedaccount)
    {
        connectedAccount$$0 = connectedaccount;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if (connectedAccount$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeConnectedAccount(connectedAccount$$0, parcel, i);
        }
    }

    /**
     * Each flag is true only when its int is exactly 1; for example, the ints 1, 0, 5 give true,
     * false, false.
     */
    private CabsSyncData.ConnectedAccount readConnectedAccount(Parcel parcel)
    {
        boolean flag = true;
        CabsSyncData.ConnectedAccount connectedaccount = new CabsSyncData.ConnectedAccount();
        boolean flag1;
        boolean flag2;
        if (parcel.readInt() == 1)
        {
            flag1 = flag;
        } else
        {
            flag1 = false;
        }
        connectedaccount.jugnoo = flag1;
        if (parcel.readInt() == 1)
        {
            flag2 = flag;
        } else
        {
            flag2 = false;
        }
        connectedaccount.ola = flag2;
        if (parcel.readInt() != 1)
        {
            flag = false;
        }
        connectedaccount.uber = flag;
        return connectedaccount;
    }

    /**
     * Writes 1 for true and 0 for false, in the same order readConnectedAccount reads them.
     */
    private void writeConnectedAccount(CabsSyncData.ConnectedAccount connectedaccount, Parcel parcel, int i)
    {
        int j;
        int k;
        int l;
        if (connectedaccount.jugnoo)
        {
            j = 1;
        } else
        {
            j = 0;
        }
        parcel.writeInt(j);
        if (connectedaccount.ola)
        {
            k = 1;
        } else
        {
            k = 0;
        }
        parcel.writeInt(k);
        if (connectedaccount.uber)
        {
            l = 1;
        } else
        {
            l = 0;
        }
        parcel.writeInt(l);
    }

    /**
     * Returns the held account, which may be null.
     */
    public CabsSyncData.ConnectedAccount getParcel()
    {
        return connectedAccount$$0;
    }

    /**
     * The raw Creator methods forward to the typed ones, and newWrapperArray returns an array of
     * nulls of the requested length.
     */
    public static final class ConnectedAccountCreator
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

        public CabsSyncData$ConnectedAccount$$Parcelable createWrapper(Parcel parcel)
        {
            return new CabsSyncData$ConnectedAccount$$Parcelable(parcel);
        }

        public CabsSyncData$ConnectedAccount$$Parcelable[] newWrapperArray(int i)
        {
            return new CabsSyncData$ConnectedAccount$$Parcelable[i];
        }
    }

}
