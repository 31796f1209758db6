/*
 * Wraps a CabsSyncData so it can cross an Android Parcel. It flattens the whole object graph with
 * its own private read and write helpers rather than calling the nested wrapper classes.
 * writeToParcel writes a 1 or -1 presence marker, then writeCabsSyncData emits every field in a
 * fixed order. The Parcel constructor reads that marker, and readCabsSyncData consumes the same
 * sequence. Each nullable object and list element carries its own marker, and each list is
 * preceded by its size, so reader and writer must stay in lockstep: changing the field order on
 * one side shifts every later read.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class CabsSyncData$$Parcelable
implements Parcelable, ParcelWrapper<CabsSyncData>
{

    /**
     * The wrapped object; null when the parcel carried the -1 marker or null was passed in.
     */
    private CabsSyncData cabsSyncData$$0;
    /**
     * Android finds a Parcelable's factory through a public static field named CREATOR, so this
     * name and its modifiers must stay as they are.
     */
    public static final modularity.cabs.CabsSyncData$$Parcelable.CabsSyncDataCreator CREATOR = new CabsSyncDataCreator();

    public CabsSyncData$$Parcelable(Parcel parcel)
    {
        // The leading int is the presence marker from writeToParcel: -1 yields a null payload, and
        // any other value means a full body follows.
        cabsSyncData$$0 = parcel.readInt() != -1 ? readCabsSyncData(parcel) : null;
    }

    /**
     * Wraps an existing instance by reference without reading anything, so later changes to that
     * object are what writeToParcel emits.
     */
    public CabsSyncData$$Parcelable(CabsSyncData cabsSyncData)
    {
        cabsSyncData$$0 = cabsSyncData;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * A null payload is encoded as a lone -1, so the reader gets null back with no field data
     * after it.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if (cabsSyncData$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCabsSyncData(cabsSyncData$$0, parcel, i);
        }
    }

    /**
     * Rebuilds the object in exactly the order writeCabsSyncData wrote it: account, localities,
     * offline flag, locations, mobileOperator, savedAddresses, rideLocations, products, smsPrefix.
     */
    private CabsSyncData readCabsSyncData(Parcel parcel)
    {
        boolean flag = true;
        CabsSyncData cabssyncdata;
        Object localObject;
        int i;
        ArrayList<CabsSyncData.Locality> arraylist1;
        ArrayList<CabsSyncData.Locality> arraylist2;
        ArrayList<CabsSyncData.Locality> arraylist3;
        ArrayList<CabsSyncData.Locality> arraylist4;
        java.util.List<CabsSyncData.Product> list;
        int j;
        int k;
        int l;
        int i1;
        // A fresh instance starts with empty lists, but each list field is overwritten below, so a
        // -1 count leaves null rather than an empty list.
        cabssyncdata = new CabsSyncData();
        if (parcel.readInt() == -1)
        {
            localObject = null;
        } else
        {
            localObject = readConnectedAccount(parcel);
        }
        cabssyncdata.connectedAccount = ((CabsSyncData.ConnectedAccount) (localObject));
        // A negative count stands for a null list, and zero gives an empty one. For example, the
        // ints 2, 1 (then a Locality body), -1 give a two-element list whose second entry is null.
        k = parcel.readInt();
        if (k < 0)
        {
            arraylist1 = null;
        } else
        {
            arraylist1 = new ArrayList<CabsSyncData.Locality>();
            for (l = 0; l < k; l++)
            {
                Object obj1;
                // Per-element marker: -1 inserts a null entry, so nulls inside a list keep their
                // positions across the round trip.
                if (parcel.readInt() == -1)
                {
                    obj1 = null;
                } else
                {
                    obj1 = readLocality(parcel);
                }
                arraylist1.add(((CabsSyncData.Locality) (obj1)));
            }

        }
        cabssyncdata.localities = arraylist1;
        // Booleans travel as ints; only exactly 1 reads as true, and any other value reads as
        // false.
        if (parcel.readInt() != 1)
        {
            flag = false;
        }
        cabssyncdata.isOfflineCabEnabled = flag;
        i1 = parcel.readInt();
        if (i1 < 0)
        {
            arraylist2 = null;
        } else
        {
            arraylist2 = new ArrayList<CabsSyncData.Locality>();
            for (int j2 = 0; j2 < i1; j2++)
            {
                Object obj2;
                if (parcel.readInt() == -1)
                {
                    obj2 = null;
                } else
                {
                    obj2 = readLocality(parcel);
                }
                arraylist2.add(((CabsSyncData.Locality) (obj2)));
            }

        }
        cabssyncdata.locations = arraylist2;
        // Strings are read with no extra marker, because Parcel's own string encoding already
        // represents null.
        cabssyncdata.mobileOperator = parcel.readString();
        j = parcel.readInt();
        if (j < 0)
        {
            arraylist3 = null;
        } else
        {
            arraylist3 = new ArrayList<CabsSyncData.Locality>();
            for (int k2 = 0; k2 < j; k2++)
            {
                Object obj3;
                if (parcel.readInt() == -1)
                {
                    obj3 = null;
                } else
                {
                    obj3 = readLocality(parcel);
                }
                arraylist3.add(((CabsSyncData.Locality) (obj3)));
            }

        }
        cabssyncdata.savedAddresses = arraylist3;
        i = parcel.readInt();
        if (i < 0)
        {
            arraylist4 = null;
        } else
        {
            arraylist4 = new ArrayList<CabsSyncData.Locality>();
            for (int l2 = 0; l2 < i; l2++)
            {
                Object obj8;
                if (parcel.readInt() == -1)
                {
                    obj8 = null;
                } else
                {
                    obj8 = readLocality(parcel);
                }
                arraylist4.add(((CabsSyncData.Locality) (obj8)));
            }

        }
        cabssyncdata.rideLocations = arraylist4;
        // Products use the same count-then-marker layout, but each body is the four strings that
        // readProduct reads.
        int k1 = parcel.readInt();
        if (k1 < 0)
        {
            list = null;
        } else
        {
            list = new ArrayList<CabsSyncData.Product>();
            for (int i2 = 0; i2 < k1; i2++)
            {
                Object obj9;
                if (parcel.readInt() == -1)
                {
                    obj9 = null;
                } else
                {
                    obj9 = readProduct(parcel);
                }
                list.add(((CabsSyncData.Product) (obj9)));
            }

        }
        cabssyncdata.products = list;
        cabssyncdata.smsPrefix = parcel.readString();
        return cabssyncdata;
    }

    /**
     * Reads the three account flags in the order writeConnectedAccount wrote them; each is true
     * only when its int is exactly 1. The ConnectedAccount wrapper uses the same layout.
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
     * The field order is address, lng, tag, id, lat, not the declaration order in Locality, and it
     * must match writeLocality. Because lng and lat are both doubles, swapping them would exchange
     * coordinates with no error.
     */
    private CabsSyncData.Locality readLocality(Parcel parcel)
    {
        CabsSyncData.Locality locality = new CabsSyncData.Locality();
        locality.address = parcel.readString();
        locality.lng = parcel.readDouble();
        locality.tag = parcel.readString();
        locality.id = parcel.readString();
        locality.lat = parcel.readDouble();
        return locality;
    }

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
     * Emits fields in the order readCabsSyncData consumes them. A null list is a lone -1, and an
     * empty list is a lone 0 with nothing after it.
     */
    private void writeCabsSyncData(CabsSyncData cabssyncdata, Parcel parcel, int i)
    {
        if (cabssyncdata.connectedAccount == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeConnectedAccount(cabssyncdata.connectedAccount, parcel, i);
        }
        if (cabssyncdata.localities == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // For example, localities holding [A, null] writes 2, then 1 followed by A's five
            // fields, then -1.
            parcel.writeInt(cabssyncdata.localities.size());
            java.util.Iterator iterator2 = cabssyncdata.localities.iterator();
            while (iterator2.hasNext()) 
            {
                Object obj2 = (CabsSyncData.Locality)iterator2.next();
                if (obj2 == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeLocality(((CabsSyncData.Locality) (obj2)), parcel, i);
                }
            }
        }
        int j;
        // The boolean is written as 1 or 0, matching the reader's rule that only 1 means true.
        if (cabssyncdata.isOfflineCabEnabled)
        {
            j = 1;
        } else
        {
            j = 0;
        }
        parcel.writeInt(j);
        if (cabssyncdata.locations == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(cabssyncdata.locations.size());
            Iterator iterator1 = cabssyncdata.locations.iterator();
            while (iterator1.hasNext()) 
            {
                Object obj1 = (CabsSyncData.Locality)iterator1.next();
                if (obj1 == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeLocality(((CabsSyncData.Locality) (obj1)), parcel, i);
                }
            }
        }
        // Sits between locations and savedAddresses, the same position the reader expects it in.
        parcel.writeString(cabssyncdata.mobileOperator);
        if (cabssyncdata.savedAddresses == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(cabssyncdata.savedAddresses.size());
            Iterator iterator = cabssyncdata.savedAddresses.iterator();
            while (iterator.hasNext()) 
            {
                Object obj = (CabsSyncData.Locality)iterator.next();
                if (obj == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeLocality(((CabsSyncData.Locality) (obj)), parcel, i);
                }
            }
        }
        if (cabssyncdata.rideLocations == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(cabssyncdata.rideLocations.size());
            Iterator iterator3 = cabssyncdata.rideLocations.iterator();
            while (iterator3.hasNext()) 
            {
                Object obj3 = (CabsSyncData.Locality)iterator3.next();
                if (obj3 == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeLocality(((CabsSyncData.Locality) (obj3)), parcel, i);
                }
            }
        }
        // Product elements use writeProduct's four-string body instead of the Locality layout.
        if (cabssyncdata.products == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(cabssyncdata.products.size());
            Iterator iterator4 = cabssyncdata.products.iterator();
            while (iterator4.hasNext()) 
            {
                Object obj4 = (CabsSyncData.Product)iterator4.next();
                if (obj4 == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeProduct(((CabsSyncData.Product) (obj4)), parcel, i);
                }
            }
        }
        parcel.writeString(cabssyncdata.smsPrefix);
    }

    /**
     * Each flag becomes 1 or 0 in a fixed order, which both readConnectedAccount and the
     * ConnectedAccount wrapper expect.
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

    private void writeLocality(CabsSyncData.Locality locality, Parcel parcel, int i)
    {
        parcel.writeString(locality.address);
        parcel.writeDouble(locality.lng);
        parcel.writeString(locality.tag);
        parcel.writeString(locality.id);
        parcel.writeDouble(locality.lat);
    }

    private void writeProduct(CabsSyncData.Product product, Parcel parcel, int i)
    {
        parcel.writeString(product.serviceType);
        parcel.writeString(product.name);
        parcel.writeString(product.id);
        parcel.writeString(product.type);
    }

    /**
     * Returns the wrapped object, which is null after reading a -1 marker.
     */
    public CabsSyncData getParcel()
    {
        return cabsSyncData$$0;
    }

    /**
     * Factory Android uses to rebuild wrappers. The raw Parcelable.Creator methods forward to the
     * typed createWrapper and newWrapperArray.
     */
    public static final class CabsSyncDataCreator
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

        public CabsSyncData$$Parcelable createWrapper(Parcel parcel)
        {
            return new CabsSyncData$$Parcelable(parcel);
        }

        public CabsSyncData$$Parcelable[] newWrapperArray(int i)
        {
            // Returns an array of nulls with the requested length.
            return new CabsSyncData$$Parcelable[i];
        }
    }

}
