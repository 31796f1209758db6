/*
 * Carries a GridFeed.Data on its own through an android.os.Parcel, without the surrounding
 * GridFeed fields. The wrapper writes a -1 or 1 presence marker followed by the Data body. The
 * Parcel constructor, reached through CREATOR, reads that marker and rebuilds the Data through the
 * private read helpers. The body uses the same field order as the Data section written by
 * GridFeed$$Parcelable: hintText, gridItems, cta, cardIcon, rbd, callToActions, id, cardSubtitle,
 * cardTitle. Arrays are prefixed with their length or -1, and nested GridItem and ImageUrl objects
 * each get their own presence marker.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GridFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.GridFeed.Data>
{

    /**
     * The wrapped Data; it may be null, in which case only the -1 marker is written.
     */
    private com.valvaro.newfeed.data.GridFeed.Data data$$0;
    /**
     * Public static CREATOR that Android reads by reflection when unmarshalling this wrapper.
     */
    public final static GridFeed$Data$$Parcelable.ParcelCreator CREATOR = new GridFeed$Data$$Parcelable.ParcelCreator();

    /**
     * Reads the marker first; a value of -1 yields a null Data and consumes nothing further.
     */
    public GridFeed$Data$$Parcelable(android.os.Parcel parcel) {
        this.data$$0 = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_GridFeed$Data(parcel));
    }

    public GridFeed$Data$$Parcelable(com.valvaro.newfeed.data.GridFeed.Data data$$2) {
        this.data$$0 = data$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel,int flags) {
        // A present Data writes 1 and then its body, so the stream is always a marker followed by
        // the fields.
        if (data$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_newfeed_data_GridFeed$Data(data$$0, parcel, flags);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * @hide
     */
    public com.valvaro.newfeed.data.GridFeed.Data getParcel() {
        // Returns the held reference, not a copy.
        return data$$0;
    }

    /**
     * Field order must match the GridItem writer (actionType, deeplink, icon, text), since the
     * strings carry no names.
     */
    private com.valvaro.newfeed.data.GridFeed.GridItem readcom_valvaro_newfeed_data_GridFeed$GridItem(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$1 = new com.valvaro.newfeed.data.GridFeed.GridItem();
        gridItem$$1.actionType = parcel.readString();
        gridItem$$1.deeplink = parcel.readString();
        gridItem$$1.icon = parcel.readString();
        gridItem$$1.text = parcel.readString();
        return gridItem$$1;
    }

    private com.valvaro.newfeed.data.GridFeed.Data readcom_valvaro_newfeed_data_GridFeed$Data(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.GridFeed.Data data$$1 = new com.valvaro.newfeed.data.GridFeed.Data();
        data$$1.hintText = parcel.readString();
        // A negative length restores null and zero restores an empty array, so null and empty stay
        // distinct. For example, an array of three items is written as 3, then a 1 and four
        // strings for each item.
        int int$$0 = parcel.readInt();
        com.valvaro.newfeed.data.GridFeed.GridItem[] gridItem$$0 = null;
        if (int$$0 < 0) {
            gridItem$$0 = null;
        } else {
            gridItem$$0 = new com.valvaro.newfeed.data.GridFeed.GridItem[int$$0];
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
            {
                // Each slot has its own marker, so null slots inside the array survive the round
                // trip.
                gridItem$$0[int$$1] = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_GridFeed$GridItem(parcel));
            }
        }
        data$$1.gridItems = gridItem$$0;
        int int$$2 = parcel.readInt();
        modularity.core.Feed.CallToAction2[] callToAction2$$0 = null;
        if (int$$2 < 0) {
            callToAction2$$0 = null;
        } else {
            callToAction2$$0 = new modularity.core.Feed.CallToAction2[int$$2];
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++)
            {
                // Elements are read with readSerializable and cast; each must have been written by
                // writeSerializable in the same slot order.
                callToAction2$$0[int$$3] = ((modularity.core.Feed.CallToAction2)parcel.readSerializable());
            }
        }
        data$$1.cta = callToAction2$$0;
        // cardIcon is read as six density strings behind a marker, matching the ImageUrl writer.
        data$$1.cardIcon = ((parcel.readInt() == -1)?null:readmodularity_core_Feed$ImageUrl(parcel));
        data$$1.rbd = ((modularity.core.Feed.Banner)parcel.readSerializable());
        int int$$4 = parcel.readInt();
        modularity.core.Feed.CallToAction2[] callToAction2$$1 = null;
        if (int$$4 < 0) {
            callToAction2$$1 = null;
        } else {
            callToAction2$$1 = new modularity.core.Feed.CallToAction2[int$$4];
            for (int int$$5 = 0; int$$5 < int$$4; int$$5++)
            {
                callToAction2$$1[int$$5] = ((modularity.core.Feed.CallToAction2)parcel.readSerializable());
            }
        }
        data$$1.callToActions = callToAction2$$1;
        data$$1.id = parcel.readInt();
        data$$1.cardSubtitle = parcel.readString();
        data$$1.cardTitle = parcel.readString();
        return data$$1;
    }

    /**
     * Reads the density URLs in the writer's order: xxxhdpi, ldpi, mdpi, xxhdpi, hdpi, xhdpi. This
     * order is not sorted by density, so keep both sides identical when editing.
     */
    private modularity.core.Feed.ImageUrl readmodularity_core_Feed$ImageUrl(android.os.Parcel parcel) {
        modularity.core.Feed.ImageUrl imageUrl$$1 = new modularity.core.Feed.ImageUrl();
        imageUrl$$1.xxxhdpi = parcel.readString();
        imageUrl$$1.ldpi = parcel.readString();
        imageUrl$$1.mdpi = parcel.readString();
        imageUrl$$1.xxhdpi = parcel.readString();
        imageUrl$$1.hdpi = parcel.readString();
        imageUrl$$1.xhdpi = parcel.readString();
        return imageUrl$$1;
    }

    /**
     * Writes in the order the reader expects; a new field has to be added at the same position on
     * both sides.
     */
    private void writecom_valvaro_newfeed_data_GridFeed$Data(com.valvaro.newfeed.data.GridFeed.Data data$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(data$$3 .hintText);
        if (data$$3 .gridItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data$$3 .gridItems.length);
            for (com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$2 : data$$3 .gridItems) {
                if (gridItem$$2 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writecom_valvaro_newfeed_data_GridFeed$GridItem(gridItem$$2, parcel, flags);
                }
            }
        }
        if (data$$3 .cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data$$3 .cta.length);
            for (modularity.core.Feed.CallToAction2 object$$0 : data$$3 .cta) {
                parcel.writeSerializable(object$$0);
            }
        }
        if (data$$3 .cardIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writemodularity_core_Feed$ImageUrl(data$$3 .cardIcon, parcel, flags);
        }
        parcel.writeSerializable(data$$3 .rbd);
        if (data$$3 .callToActions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data$$3 .callToActions.length);
            for (modularity.core.Feed.CallToAction2 object$$1 : data$$3 .callToActions) {
                parcel.writeSerializable(object$$1);
            }
        }
        // The primitive id is written without a marker because it cannot be null.
        parcel.writeInt(data$$3 .id);
        parcel.writeString(data$$3 .cardSubtitle);
        parcel.writeString(data$$3 .cardTitle);
    }

    private void writecom_valvaro_newfeed_data_GridFeed$GridItem(com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(gridItem$$3 .actionType);
        parcel.writeString(gridItem$$3 .deeplink);
        parcel.writeString(gridItem$$3 .icon);
        parcel.writeString(gridItem$$3 .text);
    }

    private void writemodularity_core_Feed$ImageUrl(modularity.core.Feed.ImageUrl imageUrl$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(imageUrl$$3 .xxxhdpi);
        parcel.writeString(imageUrl$$3 .ldpi);
        parcel.writeString(imageUrl$$3 .mdpi);
        parcel.writeString(imageUrl$$3 .xxhdpi);
        parcel.writeString(imageUrl$$3 .hdpi);
        parcel.writeString(imageUrl$$3 .xhdpi);
    }

    /**
     * Factory Android uses to rebuild a wrapper from a parcel or to size an array of them.
     */
    public static final class ParcelCreator
        implements Parcelable.Creator<GridFeed$Data$$Parcelable>
    {


        public GridFeed$Data$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new GridFeed$Data$$Parcelable(parcel);
        }

        public GridFeed$Data$$Parcelable[] newArray(int size) {
            return new GridFeed$Data$$Parcelable[size] ;
        }

    }

}
