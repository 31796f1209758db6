/*
 * Wraps a BillItem for an Android Parcel, along with its optional BillGroup and the group's array
 * of BillTag entries. Writing goes writeToParcel, writeItem, writePayload, writeParam, and each
 * nullable level is preceded by a -1 or 1 marker. Reading mirrors this through the Parcel
 * constructor, readItem, readPayload and readParam. Values are positional, so the int and string
 * reads must line up exactly with the writes.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RequestAuthenticator$$Parcelable
        implements Parcelable, ParcelWrapper<BillItem> {
    /**
     * Wrapped bill item; null is stored as a lone -1 marker.
     */
    private BillItem item;

    public RequestAuthenticator$$Parcelable(Parcel parcel) {
        // -1 means no item; otherwise a full BillItem follows.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public RequestAuthenticator$$Parcelable(BillItem item) {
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

    private void writeItem(BillItem billItem, Parcel parcel, int flags) {
        parcel.writeString(billItem.id);
        // The group is optional, and its marker and contents sit between id and name, so readItem
        // reads them at that same point.
        BillGroup group = billItem.group;
        if (group == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePayload(group, parcel, flags);
        }
        parcel.writeString(billItem.name);
        parcel.writeString(billItem.type);
        parcel.writeString(billItem.status);
        parcel.writeString(billItem.code);
        parcel.writeString(billItem.description);
        parcel.writeInt(billItem.count);
        parcel.writeString(billItem.reference);
        parcel.writeInt(billItem.version);
    }

    private void writePayload(BillGroup group, Parcel parcel, int flags) {
        // A null tag array writes -1 and an empty one writes 0, so readPayload can tell the two
        // apart.
        BillTag[] tags = group.tags;
        if (tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tags.length);
            int length = tags.length;
            for (int i = 0; i < length; i++) {
                BillTag tag = tags[i];
                // Each array slot carries its own marker; for example tags {t, null} writes 2,
                // then 1 and t's five values, then -1.
                if (tag == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeParam(tag, parcel, flags);
                }
            }
        }
        // The group's scalar fields come after the whole tag array, so the reader must finish the
        // array before reading name.
        parcel.writeString(group.name);
        parcel.writeInt(group.sortOrder);
        parcel.writeString(group.label);
        parcel.writeInt(group.id);
    }

    private void writeParam(BillTag tag, Parcel parcel, int flags) {
        parcel.writeString(tag.key);
        parcel.writeString(tag.value);
        parcel.writeString(tag.label);
        parcel.writeInt(tag.type);
        parcel.writeString(tag.id);
    }

    public BillItem getParcel() {
        return this.item;
    }

    private BillItem readItem(Parcel parcel) {
        BillItem billItem = new BillItem();
        billItem.id = parcel.readString();
        billItem.group = parcel.readInt() == -1 ? null : readPayload(parcel);
        billItem.name = parcel.readString();
        billItem.type = parcel.readString();
        billItem.status = parcel.readString();
        billItem.code = parcel.readString();
        billItem.description = parcel.readString();
        billItem.count = parcel.readInt();
        billItem.reference = parcel.readString();
        billItem.version = parcel.readInt();
        return billItem;
    }

    private BillGroup readPayload(Parcel parcel) {
        BillGroup group = new BillGroup();
        int count = parcel.readInt();
        BillTag[] tags = null;
        // Any negative count leaves tags null; a count of 0 gives an empty array.
        if (count >= 0) {
            tags = new BillTag[count];
            for (int i = 0; i < count; i++) {
                // Each slot reads its marker first and only calls readParam when the marker is not
                // -1.
                tags[i] = parcel.readInt() == -1 ? null : readParam(parcel);
            }
        }
        group.tags = tags;
        group.name = parcel.readString();
        group.sortOrder = parcel.readInt();
        group.label = parcel.readString();
        group.id = parcel.readInt();
        return group;
    }

    private BillTag readParam(Parcel parcel) {
        BillTag tag = new BillTag();
        tag.key = parcel.readString();
        tag.value = parcel.readString();
        tag.label = parcel.readString();
        tag.type = parcel.readInt();
        tag.id = parcel.readString();
        return tag;
    }

    /**
     * Framework entry point that rebuilds the wrapper through the Parcel constructor.
     */
    public static final Parcelable.Creator<RequestAuthenticator$$Parcelable> CREATOR = new Parcelable.Creator<RequestAuthenticator$$Parcelable>() {
        public RequestAuthenticator$$Parcelable createFromParcel(Parcel parcel) {
            return new RequestAuthenticator$$Parcelable(parcel);
        }
        public RequestAuthenticator$$Parcelable[] newArray(int size) {
            return new RequestAuthenticator$$Parcelable[size];
        }
    };
}
