/*
 * Writes a TabData to an Android Parcel as a -1 or 1 presence marker, then id, title and isActive,
 * and reads them back in the same order.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TabData$$Parcelable implements Parcelable,ParcelWrapper<TabData> {
    private TabData wrapped;
    public final static TabDataCreator CREATOR=new TabDataCreator();

    public TabData$$Parcelable(TabData wrapped) {
        this.wrapped=wrapped;
    }

    public TabData$$Parcelable(Parcel parcel) {
        // Any marker other than -1 makes the constructor read all three fields.
        wrapped=parcel.readInt()==-1?null:readTabData(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        if(wrapped==null) {
        	parcel.writeInt(-1);
        } else {
        	parcel.writeInt(1);
            writeTabData(wrapped, parcel, i);
        }
    }

    public static final class TabDataCreator implements Creator<TabData$$Parcelable> {
        public TabDataCreator() {
        }

        @Override
        public TabData$$Parcelable createFromParcel(Parcel parcel) {
            return new TabData$$Parcelable(parcel);
        }

        @Override
        public TabData$$Parcelable[] newArray(int size) {
            return new TabData$$Parcelable[size];
        }
    }

    private TabData readTabData(Parcel parcel) {
        TabData tabData=new TabData();
        tabData.id=parcel.readInt();
        tabData.title=parcel.readString();
        // isActive travels as 1 or 0; only 1 reads back as true.
        tabData.isActive=parcel.readInt()==1;
        return tabData;
    }

    private void writeTabData(TabData tabData,Parcel parcel,int i) {
        parcel.writeInt(tabData.id);
        // writeString accepts null, so a null title comes back as null.
        parcel.writeString(tabData.title);
        parcel.writeInt(tabData.isActive?1:0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public TabData getParcel() {
        return wrapped;
    }

}
