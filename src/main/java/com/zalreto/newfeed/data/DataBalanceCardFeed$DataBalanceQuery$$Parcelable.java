/*
 * Moves a DataBalanceCardFeed.DataBalanceQuery through an Android Parcel. writeToParcel writes a
 * -1/1 presence marker, then writeQuery emits type, code, index and the keyword list as a count
 * followed by each string. readQuery reads the same values into locals in that order and builds
 * the query through its four-argument constructor rather than setting fields.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class DataBalanceCardFeed$DataBalanceQuery$$Parcelable implements Parcelable, ParcelWrapper<DataBalanceCardFeed.DataBalanceQuery> {
    private DataBalanceCardFeed.DataBalanceQuery query;
    public static final DataBalanceCardFeed$DataBalanceQuery$$Parcelable.DataBalanceQueryCreator CREATOR = new DataBalanceCardFeed$DataBalanceQuery$$Parcelable.DataBalanceQueryCreator();

    public DataBalanceCardFeed.DataBalanceQuery getParcel() {
        return this.getQuery();
    }

    public DataBalanceCardFeed$DataBalanceQuery$$Parcelable(Parcel parcel) {
        // -1 means the query was null; otherwise readQuery consumes the remaining values.
        this.query = parcel.readInt() == -1?null:this.readQuery(parcel);
    }

    public DataBalanceCardFeed$DataBalanceQuery$$Parcelable(DataBalanceCardFeed.DataBalanceQuery query) {
        this.query = query;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.query == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeQuery(this.query, parcel, flags);
        }

    }

    private DataBalanceCardFeed.DataBalanceQuery readQuery(Parcel parcel) {
        // The values are positional, so these reads must follow writeQuery's order and feed the
        // constructor in its parameter order.
        int type = parcel.readInt();
        String code = parcel.readString();
        int index = parcel.readInt();
        int keywordCount = parcel.readInt();
        ArrayList<String> keywords;
        if(keywordCount < 0) {
            keywords = null;
        } else {
            // Keywords come back as a new ArrayList in written order: a count of 2 followed by two
            // strings rebuilds a two-element list, -1 gives null and 0 an empty list.
            keywords = new ArrayList<>();

            for(int i = 0; i < keywordCount; ++i) {
                keywords.add(parcel.readString());
            }
        }

        return new DataBalanceCardFeed.DataBalanceQuery(type, code, index, keywords);
    }

    private void writeQuery(DataBalanceCardFeed.DataBalanceQuery query, Parcel parcel, int flags) {
        parcel.writeInt(query.type);
        parcel.writeString(query.code);
        parcel.writeInt(query.index);
        if(query.keywords == null) {
            parcel.writeInt(-1);
        } else {
            // The size written here must equal the number of strings the iterator then emits, or
            // readQuery would read past or short of the list.
            parcel.writeInt(query.keywords.size());
            Iterator<String> iterator = query.keywords.iterator();

            while(iterator.hasNext()) {
                parcel.writeString(iterator.next());
            }
        }

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public DataBalanceCardFeed.DataBalanceQuery getQuery() {
        return this.query;
    }

    public static final class DataBalanceQueryCreator implements Creator<DataBalanceCardFeed$DataBalanceQuery$$Parcelable> {
        public DataBalanceQueryCreator() {
        }

        public DataBalanceCardFeed$DataBalanceQuery$$Parcelable createFromParcel(Parcel parcel) {
            return new DataBalanceCardFeed$DataBalanceQuery$$Parcelable(parcel);
        }

        public DataBalanceCardFeed$DataBalanceQuery$$Parcelable[] newArray(int size) {
            return new DataBalanceCardFeed$DataBalanceQuery$$Parcelable[size];
        }
    }
}
