/*
 * Wraps one CabsSyncData.Product for an Android Parcel. It writes a -1 or 1 presence marker and,
 * when the product is present, its four string fields. writeProduct emits them in the order
 * serviceType, name, id, type, and readProduct reads them back in that order.
 * CabsSyncData$$Parcelable uses the same body layout for its products list.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabsSyncData$Product$$Parcelable
implements Parcelable, ParcelWrapper<CabsSyncData.Product>
{

    private CabsSyncData.Product product$$0;
    public static final modularity.cabs.CabsSyncData$Product$$Parcelable.ProductCreator CREATOR = new ProductCreator();

    public CabsSyncData$Product$$Parcelable(Parcel parcel)
    {
        // A -1 marker yields null; any other value means four strings follow.
        product$$0 = parcel.readInt() != -1 ? readProduct(parcel) : null;
    }

    public CabsSyncData$Product$$Parcelable(CabsSyncData.Product product)
    {
        product$$0 = product;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if (product$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeProduct(product$$0, parcel, i);
        }
    }

    /**
     * All four fields are strings, so reading them in a different order from writeProduct would
     * not fail but would quietly shuffle values between fields.
     */
    private CabsSyncData.Product readProduct(Parcel parcel)
    {
        CabsSyncData.Product product = new CabsSyncData.Product();
        product.serviceType = parcel.readString();
        product.name = parcel.readString();
        product.id = parcel.readString();
        product.type = parcel.readString();
        return product;
    }

    /**
     * Each string is written without an extra marker, because Parcel's string encoding already
     * carries null.
     */
    private void writeProduct(CabsSyncData.Product product, Parcel parcel, int i)
    {
        parcel.writeString(product.serviceType);
        parcel.writeString(product.name);
        parcel.writeString(product.id);
        parcel.writeString(product.type);
    }

    public CabsSyncData.Product getParcel()
    {
        return product$$0;
    }

    /**
     * Creator whose raw methods forward to the typed createWrapper and newWrapperArray.
     */
    public static final class ProductCreator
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

        public CabsSyncData$Product$$Parcelable createWrapper(Parcel parcel)
        {
            return new CabsSyncData$Product$$Parcelable(parcel);
        }

        public CabsSyncData$Product$$Parcelable[] newWrapperArray(int i)
        {
            return new CabsSyncData$Product$$Parcelable[i];
        }
    }

}
