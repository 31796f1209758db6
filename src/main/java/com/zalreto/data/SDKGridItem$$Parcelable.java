/*
 * Moves an SDKGridItem through an Android Parcel: a presence marker (-1 for null, 1 otherwise)
 * followed by actionType, gridText, imageUrl, the int id and gridSubText. The read and write
 * methods must list these five fields in the same order, since the int id sits between strings and
 * a mismatch would misread every later value.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SDKGridItem$$Parcelable implements Parcelable,ParcelWrapper<SDKGridItem> {
    private SDKGridItem wrapped;
    public final static SDKGridItemCreator CREATOR=new SDKGridItemCreator();

    public SDKGridItem$$Parcelable(SDKGridItem wrapped) {
        this.wrapped=wrapped;
    }

    public SDKGridItem$$Parcelable(Parcel parcel) {
        // Only -1 means absent; otherwise the fields are read straight after the marker.
        wrapped=parcel.readInt()==-1?null:readSDKGridItem(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        if(wrapped==null) {
        	parcel.writeInt(-1);
        } else {
        	parcel.writeInt(1);
            writeSDKGridItem(wrapped, parcel, i);
        }
    }

    public static final class SDKGridItemCreator implements Creator<SDKGridItem$$Parcelable> {
        public SDKGridItemCreator() {
        }

        @Override
        public SDKGridItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SDKGridItem$$Parcelable(parcel);
        }

        @Override
        public SDKGridItem$$Parcelable[] newArray(int size) {
            return new SDKGridItem$$Parcelable[size];
        }
    }

    private SDKGridItem readSDKGridItem(Parcel parcel) {
        SDKGridItem sDKGridItem=new SDKGridItem();
        sDKGridItem.actionType=parcel.readString();
        sDKGridItem.gridText=parcel.readString();
        sDKGridItem.imageUrl=parcel.readString();
        sDKGridItem.id=parcel.readInt();
        sDKGridItem.gridSubText=parcel.readString();
        return sDKGridItem;
    }

    private void writeSDKGridItem(SDKGridItem sDKGridItem,Parcel parcel,int i) {
        parcel.writeString(sDKGridItem.actionType);
        parcel.writeString(sDKGridItem.gridText);
        parcel.writeString(sDKGridItem.imageUrl);
        // id is written as a raw int with no marker, since a primitive always has a value.
        parcel.writeInt(sDKGridItem.id);
        parcel.writeString(sDKGridItem.gridSubText);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public SDKGridItem getParcel() {
        return wrapped;
    }

}
