/*
 * Parceler wrapper that carries a single OverflowMenuItem through an Android Parcel as a presence
 * marker (-1 for null, 1 otherwise) followed by menuShown, menuId and menuName in that order. The
 * Parcel constructor and CREATOR read it back the same way, and getParcel returns the unwrapped
 * item.
 */
package com.valvaro.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OverflowMenuItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<OverflowMenuItem> {

    private OverflowMenuItem overflowMenuItem;

    public OverflowMenuItem$$Parcelable(Parcel parcel) {
        overflowMenuItem = parcel.readInt() == -1 ? null : readOverflowMenuItem(parcel);
    }

    public OverflowMenuItem$$Parcelable(OverflowMenuItem item) {
        overflowMenuItem = item;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (overflowMenuItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeOverflowMenuItem(overflowMenuItem, parcel, flags);
        }
    }

    /**
     * Reading order must match writeOverflowMenuItem below, and also the copy of this layout
     * inside NewsMenuCategory$$Parcelable, which writes the same three fields for each overflow
     * entry.
     */
    private OverflowMenuItem readOverflowMenuItem(Parcel parcel) {
        OverflowMenuItem item = new OverflowMenuItem();
        item.menuShown = parcel.readInt();
        item.menuId = parcel.readInt();
        item.menuName = parcel.readString();
        return item;
    }

    private void writeOverflowMenuItem(OverflowMenuItem item, Parcel parcel, int flags) {
        parcel.writeInt(item.menuShown);
        parcel.writeInt(item.menuId);
        parcel.writeString(item.menuName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OverflowMenuItem getParcel() {
        return overflowMenuItem;
    }

    /**
     * Static CREATOR is what Android calls to turn a Parcel back into this wrapper.
     */
    public static final OverflowMenuItemCreator CREATOR = new OverflowMenuItemCreator();

    public static final class OverflowMenuItemCreator implements Parcelable.Creator<OverflowMenuItem$$Parcelable> {
        @Override
        public OverflowMenuItem$$Parcelable createFromParcel(Parcel parcel) {
            return new OverflowMenuItem$$Parcelable(parcel);
        }

        @Override
        public OverflowMenuItem$$Parcelable[] newArray(int size) {
            return new OverflowMenuItem$$Parcelable[size];
        }
    }

}
