/*
 * Flattens a GridFeed, with its nested Data, GridItem and ImageUrl objects, into an
 * android.os.Parcel and rebuilds it from one, so it can be passed wherever a Parcelable is
 * accepted. writeToParcel writes a presence marker and then works down through the private write
 * helpers. The Parcel constructor, reached through CREATOR, reads that marker and works down
 * through matching read helpers. Each object reference is preceded by an int marker (-1 for null,
 * 1 for present) and each array by its length or -1, so null, empty and filled values all survive
 * the round trip. The read helpers must consume values in exactly the order the write helpers emit
 * them, because a Parcel carries no field names.
 */
package com.valvaro.newfeed.data;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GridFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.GridFeed>
{

    /**
     * The wrapped feed; null is allowed and round-trips as a lone -1 marker.
     */
    private com.valvaro.newfeed.data.GridFeed gridFeed$$0;
    /**
     * Android looks up this public static CREATOR field by reflection to unmarshal instances, so
     * it must keep this name and modifiers.
     */
    public final static GridFeed$$Parcelable.ParcelCreator CREATOR = new GridFeed$$Parcelable.ParcelCreator();

    /**
     * Unmarshalling constructor: it reads the leading marker written by writeToParcel, so the
     * parcel must be positioned where writeToParcel began.
     */
    public GridFeed$$Parcelable(android.os.Parcel parcel) {
        this.gridFeed$$0 = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_GridFeed(parcel));
    }

    /**
     * Wraps an existing feed for writing; the reference itself is held, not a copy.
     */
    public GridFeed$$Parcelable(com.valvaro.newfeed.data.GridFeed gridFeed$$2) {
        this.gridFeed$$0 = gridFeed$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel,int flags) {
        // A marker precedes the body so the reader can tell a null feed from a present one; a null
        // feed writes just -1 and nothing else.
        if (gridFeed$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_newfeed_data_GridFeed(gridFeed$$0, parcel, flags);
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * @hide
     */
    public com.valvaro.newfeed.data.GridFeed getParcel() {
        // Returns the held reference itself, so changes to it affect what a later writeToParcel
        // emits.
        return gridFeed$$0;
    }

    /**
     * Rebuilds a GridFeed in the order the writer used: data (behind its marker), updatedTime,
     * preferenceId, cardType, systemTime. Reordering either side would shift every later value
     * onto the wrong field.
     */
    private com.valvaro.newfeed.data.GridFeed readcom_valvaro_newfeed_data_GridFeed(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.GridFeed gridFeed$$1 = new com.valvaro.newfeed.data.GridFeed();
        gridFeed$$1.data = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_GridFeed$Data(parcel));
        gridFeed$$1.updatedTime = parcel.readString();
        gridFeed$$1.preferenceId = parcel.readInt();
        gridFeed$$1.cardType = parcel.readInt();
        gridFeed$$1.systemTime = parcel.readLong();
        return gridFeed$$1;
    }

    /**
     * Reads the four GridItem strings in write order: actionType, deeplink, icon, text.
     */
    private com.valvaro.newfeed.data.GridFeed.GridItem readcom_valvaro_newfeed_data_GridFeed$GridItem(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.GridFeed.GridItem gridItem$$1 = new com.valvaro.newfeed.data.GridFeed.GridItem();
        gridItem$$1.actionType = parcel.readString();
        gridItem$$1.deeplink = parcel.readString();
        gridItem$$1.icon = parcel.readString();
        gridItem$$1.text = parcel.readString();
        return gridItem$$1;
    }

    /**
     * Reads Data in the order its writer used: hintText, gridItems, cta, cardIcon, rbd,
     * callToActions, id, cardSubtitle, cardTitle.
     */
    private com.valvaro.newfeed.data.GridFeed.Data readcom_valvaro_newfeed_data_GridFeed$Data(android.os.Parcel parcel) {
        com.valvaro.newfeed.data.GridFeed.Data data$$1 = new com.valvaro.newfeed.data.GridFeed.Data();
        data$$1.hintText = parcel.readString();
        // Length prefix: a negative value means the array was null, and 0 means empty. For
        // example, a two-element array whose second slot is null arrives as 2, then 1 plus four
        // strings, then -1. It is rebuilt as [item, null].
        int int$$0 = parcel.readInt();
        com.valvaro.newfeed.data.GridFeed.GridItem[] gridItem$$0 = null;
        if (int$$0 < 0) {
            gridItem$$0 = null;
        } else {
            gridItem$$0 = new com.valvaro.newfeed.data.GridFeed.GridItem[int$$0];
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
            {
                gridItem$$0[int$$1] = ((parcel.readInt() == -1)?null:readcom_valvaro_newfeed_data_GridFeed$GridItem(parcel));
            }
        }
        data$$1.gridItems = gridItem$$0;
        int int$$2 = parcel.readInt();
        // cta elements go through Java serialization rather than field-by-field reads, so
        // CallToAction2 has to remain Serializable.
        modularity.core.Feed.CallToAction2[] callToAction2$$0 = null;
        if (int$$2 < 0) {
            callToAction2$$0 = null;
        } else {
            callToAction2$$0 = new modularity.core.Feed.CallToAction2[int$$2];
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++)
            {
                callToAction2$$0[int$$3] = ((modularity.core.Feed.CallToAction2)parcel.readSerializable());
            }
        }
        data$$1.cta = callToAction2$$0;
        // cardIcon uses the same -1/1 presence marker as the other nested objects before its six
        // strings are read.
        data$$1.cardIcon = ((parcel.readInt() == -1)?null:readmodularity_core_Feed$ImageUrl(parcel));
        // rbd carries no marker of its own; its null handling is left to Parcel's serializable
        // read and write.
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
        // id is a primitive int, so it is read directly with no marker.
        data$$1.id = parcel.readInt();
        data$$1.cardSubtitle = parcel.readString();
        data$$1.cardTitle = parcel.readString();
        return data$$1;
    }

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
     * Mirror of the GridFeed reader; each write here must line up with one read there, in the same
     * position.
     */
    private void writecom_valvaro_newfeed_data_GridFeed(com.valvaro.newfeed.data.GridFeed gridFeed$$3, android.os.Parcel parcel, int flags) {
        if (gridFeed$$3 .data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_valvaro_newfeed_data_GridFeed$Data(gridFeed$$3 .data, parcel, flags);
        }
        parcel.writeString(gridFeed$$3 .updatedTime);
        parcel.writeInt(gridFeed$$3 .preferenceId);
        parcel.writeInt(gridFeed$$3 .cardType);
        parcel.writeLong(gridFeed$$3 .systemTime);
    }

    private void writecom_valvaro_newfeed_data_GridFeed$Data(com.valvaro.newfeed.data.GridFeed.Data data$$3, android.os.Parcel parcel, int flags) {
        parcel.writeString(data$$3 .hintText);
        if (data$$3 .gridItems == null) {
            parcel.writeInt(-1);
        } else {
            // The length goes first so the reader can size the array before reading elements; each
            // element then gets its own presence marker.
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
            // Unlike gridItems, cta elements carry no per-element marker; each one is written with
            // writeSerializable.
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
     * Factory that Android calls to unmarshal a wrapper or to allocate an array of them.
     */
    public static final class ParcelCreator
        implements Parcelable.Creator<GridFeed$$Parcelable>
    {


        public GridFeed$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new GridFeed$$Parcelable(parcel);
        }

        /**
         * Returns an array of the requested size holding only nulls; nothing is read from any
         * parcel here.
         */
        public GridFeed$$Parcelable[] newArray(int size) {
            return new GridFeed$$Parcelable[size] ;
        }

    }

}
