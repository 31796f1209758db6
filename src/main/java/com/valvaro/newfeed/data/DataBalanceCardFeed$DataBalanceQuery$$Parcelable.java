/*
 * Parcels a DataBalanceCardFeed.DataBalanceQuery, whose fields are final. It writes the id, title,
 * icon and CTA label list, and on reading passes the recovered values to the query's
 * @ParcelConstructor. writeToParcel and the Parcel constructor bracket the object with a -1/1 null
 * marker, and CREATOR rebuilds wrappers from a Parcel.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked") 
public class DataBalanceCardFeed$DataBalanceQuery$$Parcelable
    implements Parcelable, ParcelWrapper<DataBalanceCardFeed.DataBalanceQuery>
{

    private DataBalanceCardFeed.DataBalanceQuery query;
    public static final DataBalanceCardFeed$DataBalanceQuery$$Parcelable.DataBalanceQueryCreator CREATOR = new DataBalanceCardFeed$DataBalanceQuery$$Parcelable.DataBalanceQueryCreator();

    public DataBalanceCardFeed$DataBalanceQuery$$Parcelable(DataBalanceCardFeed.DataBalanceQuery query) {
        this.query = query;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (query == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataBalanceQuery(query, parcel, flags);
        }
    }

    /**
     * Layout is queryId, queryTitle, icon, then the list size (or -1 for null) and each label. A
     * query with labels [A, B] writes queryId, title, icon, 2, A, B.
     */
    private void writeDataBalanceQuery(DataBalanceCardFeed.DataBalanceQuery dataBalanceQuery, Parcel parcel, int flags) {
        parcel.writeInt(dataBalanceQuery.queryId);
        parcel.writeString(dataBalanceQuery.queryTitle);
        parcel.writeInt(dataBalanceQuery.icon);
        if (dataBalanceQuery.CTAList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(dataBalanceQuery.CTAList.size());
            List<String> cTAList = dataBalanceQuery.CTAList;
            for (String s : cTAList) {
                parcel.writeString(s);
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public DataBalanceCardFeed.DataBalanceQuery getParcel() {
        return query;
    }

    public DataBalanceCardFeed$DataBalanceQuery$$Parcelable(Parcel parcel) {
        query = (parcel.readInt()!=-1)?readDataBalanceQuery(parcel):null;
    }

    /**
     * Because the query's fields are final, every value is read into a local first and then handed
     * to the constructor in one call.
     */
    private DataBalanceCardFeed.DataBalanceQuery readDataBalanceQuery(Parcel parcel) {
        int queryId = parcel.readInt();
        String queryTitle = parcel.readString();
        int icon = parcel.readInt();
        // A size of -1 leaves the list null. Any other size builds an ArrayList, so a list that
        // started as a fixed-size Arrays.asList comes back as a resizable ArrayList.
        int cTAList$Size = parcel.readInt();
        ArrayList<String> cTAList = null;
        if (cTAList$Size>=0) {
            cTAList = new ArrayList<String>();
            for (int index = 0; index<cTAList$Size; ++index) {
                String s = parcel.readString();
                cTAList.add(s);
            }
        }
        DataBalanceCardFeed.DataBalanceQuery dataBalanceQuery = new DataBalanceCardFeed.DataBalanceQuery(queryId, queryTitle, icon, cTAList);
        return dataBalanceQuery;
    }

    /**
     * Creator behind CREATOR; its untyped methods delegate to the typed ones.
     */
    public final static class DataBalanceQueryCreator
        implements Parcelable.Creator
    {


        public DataBalanceCardFeed$DataBalanceQuery$$Parcelable createInstance(Parcel parcel) {
            return new DataBalanceCardFeed$DataBalanceQuery$$Parcelable(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createInstance(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public DataBalanceCardFeed$DataBalanceQuery$$Parcelable[] createArray(int size) {
            return new DataBalanceCardFeed$DataBalanceQuery$$Parcelable[size] ;
        }

    }

}
