/*
 * Wraps a CategoryParent for an Android Parcel, writing a presence marker and then four strings,
 * two ints and a final string. The Parcel constructor reads them back through readItem in the same
 * order. The layout matches writeParent and readParent in CategoryGridItem$$Parcelable, but each
 * file keeps its own copy of it.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ParentCategory$$Parcelable
        implements Parcelable, ParcelWrapper<CategoryParent> {
    private CategoryParent item;

    public ParentCategory$$Parcelable(Parcel parcel) {
        // -1 restores a null parent; otherwise the seven fields are read.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public ParentCategory$$Parcelable(CategoryParent item) {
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

    private void writeItem(CategoryParent parent, Parcel parcel, int flags) {
        parcel.writeString(parent.name);
        parcel.writeString(parent.displayName);
        parcel.writeString(parent.code);
        parcel.writeString(parent.imageUrl);
        // id and order are written with writeInt between string fields, so readItem must call
        // readInt at exactly these two positions.
        parcel.writeInt(parent.id);
        parcel.writeInt(parent.order);
        parcel.writeString(parent.slug);
    }

    public CategoryParent getParcel() {
        return this.item;
    }

    private CategoryParent readItem(Parcel parcel) {
        CategoryParent parent = new CategoryParent();
        parent.name = parcel.readString();
        parent.displayName = parcel.readString();
        parent.code = parcel.readString();
        parent.imageUrl = parcel.readString();
        parent.id = parcel.readInt();
        parent.order = parcel.readInt();
        parent.slug = parcel.readString();
        return parent;
    }

    /**
     * CREATOR rebuilds the wrapper through the Parcel constructor.
     */
    public static final Parcelable.Creator<ParentCategory$$Parcelable> CREATOR = new Parcelable.Creator<ParentCategory$$Parcelable>() {
        public ParentCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new ParentCategory$$Parcelable(parcel);
        }
        public ParentCategory$$Parcelable[] newArray(int size) {
            return new ParentCategory$$Parcelable[size];
        }
    };
}
