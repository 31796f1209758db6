/*
 * Carries a single GridFeed.GridItem through an android.os.Parcel. writeToParcel emits -1 for a
 * null item, or 1 followed by the four strings actionType, deeplink, icon and text. The Parcel
 * constructor, reached through CREATOR, reads the marker and then the strings in the same order.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GridFeed$GridItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.GridFeed.GridItem>
{

    /**
     * May be null; then only the marker is written.
     */
    private com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$0;
    public final static GridFeed$GridItem$$Parcelable.ParcelCreator CREATOR = new GridFeed$GridItem$$Parcelable.ParcelCreator();

    /**
     * Consumes the marker and, when it is not -1, four strings.
     */
    public GridFeed$GridItem$$Parcelable(android.os.Parcel parcel) {
        this.gridItem$$0 = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_GridFeed$GridItem(parcel));
    }

    public GridFeed$GridItem$$Parcelable(com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$2) {
        this.gridItem$$0 = gridItem$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel,int flags) {
        if (gridItem$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_newfeed_data_GridFeed$GridItem(gridItem$$0, parcel, flags);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * @hide
     */
    public com.valvaro.newfeed.data.GridFeed.GridItem getParcel() {
        return gridItem$$0;
    }

    /**
     * Field order must stay identical to the writer below; swapping two lines would, for example,
     * put the deeplink into actionType.
     */
    private com.valvaro.newfeed.data.GridFeed.GridItem readcom_valvaro_newfeed_data_GridFeed$GridItem(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$1 = new com.valvaro.newfeed.data.GridFeed.GridItem();
        gridItem$$1.actionType = parcel.readString();
        gridItem$$1.deeplink = parcel.readString();
        gridItem$$1.icon = parcel.readString();
        gridItem$$1.text = parcel.readString();
        return gridItem$$1;
    }

    private void writecom_valvaro_newfeed_data_GridFeed$GridItem(com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(gridItem$$3 .actionType);
        parcel.writeString(gridItem$$3 .deeplink);
        parcel.writeString(gridItem$$3 .icon);
        parcel.writeString(gridItem$$3 .text);
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<GridFeed$GridItem$$Parcelable>
    {


        public GridFeed$GridItem$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new GridFeed$GridItem$$Parcelable(parcel);
        }

        /**
         * Allocates an array of null entries; nothing is read.
         */
        public GridFeed$GridItem$$Parcelable[] newArray(int size) {
            return new GridFeed$GridItem$$Parcelable[size] ;
        }

    }

}
