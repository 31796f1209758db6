/*
 * Wraps a BillOption for an Android Parcel together with its optional BillLink. writeToParcel
 * writes a presence marker, writeItem writes the link's marker and fields first, then name, value
 * and index. The Parcel constructor reverses this through readItem and readEntry in the same
 * order.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ResponseAttribute$$Parcelable
        implements Parcelable, ParcelWrapper<BillOption> {
    /**
     * Wrapped option; null is written as -1 alone.
     */
    private BillOption item;

    public ResponseAttribute$$Parcelable(Parcel parcel) {
        // A -1 leaves the option null; otherwise the link marker is the next value read.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public ResponseAttribute$$Parcelable(BillOption item) {
        this.item = item;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.item == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItem(this.item, parcel, flags);
        }
    }

    private void writeItem(BillOption option, Parcel parcel, int flags) {
        // The link comes before the option's own fields, so readItem must handle its marker before
        // reading name.
        BillLink link = option.link;
        if (link == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeEntry(link, parcel, flags);
        }
        parcel.writeString(option.name);
        parcel.writeString(option.value);
        parcel.writeInt(option.index);
    }

    /**
     * Writes the link's strings and its int type in mixed order; readEntry calls readInt only at
     * the second position, matching this.
     */
    private void writeEntry(BillLink link, Parcel parcel, int flags) {
        parcel.writeString(link.key);
        parcel.writeInt(link.type);
        parcel.writeString(link.url);
        parcel.writeString(link.label);
    }

    public BillOption getParcel() {
        return this.item;
    }

    private BillOption readItem(Parcel parcel) {
        BillOption option = new BillOption();
        // The link is read only when its marker is not -1; a null link writes nothing but the
        // marker.
        option.link = parcel.readInt() == -1 ? null : readEntry(parcel);
        option.name = parcel.readString();
        option.value = parcel.readString();
        option.index = parcel.readInt();
        return option;
    }

    private BillLink readEntry(Parcel parcel) {
        BillLink link = new BillLink();
        link.key = parcel.readString();
        link.type = parcel.readInt();
        link.url = parcel.readString();
        link.label = parcel.readString();
        return link;
    }

    /**
     * CREATOR lets the framework recreate the wrapper from a Parcel.
     */
    public static final Parcelable.Creator<ResponseAttribute$$Parcelable> CREATOR = new Parcelable.Creator<ResponseAttribute$$Parcelable>() {
        public ResponseAttribute$$Parcelable createFromParcel(Parcel parcel) {
            return new ResponseAttribute$$Parcelable(parcel);
        }
        public ResponseAttribute$$Parcelable[] newArray(int size) {
            return new ResponseAttribute$$Parcelable[size];
        }
    };
}
