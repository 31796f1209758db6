/*
 * Wraps a CategoryGridItemData so it can pass through an Android Parcel, flattening its sub-item
 * list and each sub-item's optional parent into a fixed sequence of ints and strings. Writing
 * starts at writeToParcel, which emits a presence marker and then goes down through writeItem,
 * writeSubItem and writeParent. Reading mirrors that path through the Parcel constructor,
 * readItem, readSubItem and readParent. The read methods must consume values in exactly the order
 * the write methods produce them, because the Parcel holds only positional values and no field
 * names.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryGridItem$$Parcelable
        implements Parcelable, ParcelWrapper<CategoryGridItemData> {
    /**
     * Wrapped value, possibly null; a null value round-trips as the -1 marker alone.
     */
    private CategoryGridItemData item;

    public CategoryGridItem$$Parcelable(Parcel parcel) {
        // A leading -1 means the wrapped value was null; any other int (writeToParcel writes 1)
        // means a full item follows.
        this.item = parcel.readInt() == -1 ? null : readItem(parcel);
    }

    public CategoryGridItem$$Parcelable(CategoryGridItemData item) {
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

    private void writeItem(CategoryGridItemData gridItem, Parcel parcel, int flags) {
        // The list is raw, so each element is cast to CategoryGridSubItem below; an element of
        // another type would throw ClassCastException while writing.
        List list = gridItem.subItems;
        // A null list is written as -1 so readItem restores null rather than an empty list; an
        // empty list writes 0 and comes back as an empty ArrayList.
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Every element, null or not, gets its own marker so list positions survive; for
                // example [a, null] writes 2, then 1 and a's fields, then -1.
                CategoryGridSubItem subItem = (CategoryGridSubItem) iterator.next();
                if (subItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSubItem(subItem, parcel, flags);
                }
            }
        }
    }

    private void writeSubItem(CategoryGridSubItem subItem, Parcel parcel, int flags) {
        parcel.writeString(subItem.name);
        parcel.writeString(subItem.description);
        parcel.writeString(subItem.code);
        parcel.writeString(subItem.imageUrl);
        // The parent is optional, and its marker sits between imageUrl and status, so readSubItem
        // must check for it at the same point.
        CategoryParent parent = subItem.parent;
        if (parent == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeParent(parent, parcel, flags);
        }
        parcel.writeString(subItem.status);
        parcel.writeString(subItem.id);
        parcel.writeInt(subItem.position);
        parcel.writeString(subItem.link);
    }

    private void writeParent(CategoryParent parent, Parcel parcel, int flags) {
        parcel.writeString(parent.name);
        parcel.writeString(parent.displayName);
        parcel.writeString(parent.code);
        parcel.writeString(parent.imageUrl);
        parcel.writeInt(parent.id);
        parcel.writeInt(parent.order);
        parcel.writeString(parent.slug);
    }

    public CategoryGridItemData getParcel() {
        return this.item;
    }

    private CategoryGridItemData readItem(Parcel parcel) {
        CategoryGridItemData gridItem = new CategoryGridItemData();
        int count = parcel.readInt();
        ArrayList list = null;
        // Any negative count, not only -1, leaves the list null; a count of 0 yields an empty
        // list.
        if (count >= 0) {
            list = new ArrayList();
            for (int i = 0; i < count; i++) {
                // Each slot reads its own marker first and only reads sub-item fields when the
                // marker is not -1.
                list.add(parcel.readInt() == -1 ? null : readSubItem(parcel));
            }
        }
        gridItem.subItems = list;
        return gridItem;
    }

    private CategoryGridSubItem readSubItem(Parcel parcel) {
        CategoryGridSubItem subItem = new CategoryGridSubItem();
        subItem.name = parcel.readString();
        subItem.description = parcel.readString();
        subItem.code = parcel.readString();
        subItem.imageUrl = parcel.readString();
        subItem.parent = parcel.readInt() == -1 ? null : readParent(parcel);
        subItem.status = parcel.readString();
        subItem.id = parcel.readString();
        subItem.position = parcel.readInt();
        subItem.link = parcel.readString();
        return subItem;
    }

    private CategoryParent readParent(Parcel parcel) {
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
     * The Android framework looks up CREATOR to rebuild the wrapper through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CategoryGridItem$$Parcelable> CREATOR = new Parcelable.Creator<CategoryGridItem$$Parcelable>() {
        public CategoryGridItem$$Parcelable createFromParcel(Parcel parcel) {
            return new CategoryGridItem$$Parcelable(parcel);
        }
        // Only allocates the array; every slot starts null.
        public CategoryGridItem$$Parcelable[] newArray(int size) {
            return new CategoryGridItem$$Parcelable[size];
        }
    };
}
