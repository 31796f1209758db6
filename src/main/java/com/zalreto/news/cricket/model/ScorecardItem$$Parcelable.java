/*
 * Wraps a ScorecardItem for Android Parcel transfer. The item is written as a presence flag, its
 * int type, its data and its expanded flag, with the data encoded by ScorecardCodec. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ScorecardItem$$Parcelable implements Parcelable, ParcelWrapper<ScorecardItem> {
    private ScorecardItem scorecardItem;

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public ScorecardItem$$Parcelable(Parcel parcel) {
        this.scorecardItem = parcel.readInt() == -1 ? null : readScorecardItem(parcel);
    }

    public ScorecardItem$$Parcelable(ScorecardItem scorecardItem) {
        this.scorecardItem = scorecardItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (scorecardItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeScorecardItem(scorecardItem, parcel, flags);
        }
    }

    private ScorecardItem readScorecardItem(Parcel parcel) {
        // The type is read first because ScorecardItem takes it as a constructor argument before
        // the other fields are set.
        int readInt = parcel.readInt();
        ScorecardItem item = new ScorecardItem(readInt);
        // A new ScorecardCodec reads the data; it must consume exactly what writeData wrote, or
        // the expanded flag after it is misread.
        item.data = new ScorecardCodec().readData(parcel);
        // Only 1 restores expanded as true.
        item.expanded = parcel.readInt() == 1;
        return item;
    }

    private void writeScorecardItem(ScorecardItem item, Parcel parcel, int flags) {
        // Order is type, codec-encoded data, then expanded as 1 or 0, matching readScorecardItem.
        parcel.writeInt(item.type);
        new ScorecardCodec().writeData(item.data, parcel);
        parcel.writeInt(item.expanded ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ScorecardItem getParcel() {
        return this.scorecardItem;
    }

    public static final class ParcelCreator implements Creator<ScorecardItem$$Parcelable> {
        @Override
        public ScorecardItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ScorecardItem$$Parcelable(parcel);
        }

        @Override
        public ScorecardItem$$Parcelable[] newArray(int size) {
            return new ScorecardItem$$Parcelable[size];
        }
    }
}
