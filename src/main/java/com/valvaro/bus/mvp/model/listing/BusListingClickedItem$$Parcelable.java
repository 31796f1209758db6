/*
 * Wraps a BusListingClickedItem so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel walks the object tree through the private write methods, and the Parcel
 * constructor walks it back through the matching read methods, so each read method must consume
 * values in exactly the order its write method emits them. Every nullable nested object is
 * preceded by an int marker, -1 for null and 1 for present; the ota string list uses its size in
 * place of the 1. Both bus item versions share the Features and Tags helpers, and getParcel hands
 * back the unwrapped model.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingClickedItem$$Parcelable implements Parcelable, ParcelWrapper<BusListingClickedItem> {

    /**
     * Android finds this public static CREATOR field by name when reading a Parcelable back;
     * without it the wrapper cannot be rebuilt from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    /**
     * The wrapped model; it may be null, in which case the whole wrapper is written as the single
     * int -1.
     */
    private BusListingClickedItem busListingClickedItem$$0;

    /**
     * Reads the leading marker first: -1 yields a null model, and any other value means a full
     * object body follows, as written by writeToParcel.
     */
    public BusListingClickedItem$$Parcelable(Parcel parcel) {
        this.busListingClickedItem$$0 = parcel.readInt() == -1 ? null : readfool_BusListingClickedItem(parcel);
    }

    /**
     * Keeps the given model by reference for later writing; nothing is serialized until
     * writeToParcel runs.
     */
    public BusListingClickedItem$$Parcelable(BusListingClickedItem busListingClickedItem$$2) {
        this.busListingClickedItem$$0 = busListingClickedItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null model writes only -1 and returns, so the reader stops right after the marker and
        // reads nothing more.
        if (this.busListingClickedItem$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writefool_BusListingClickedItem(this.busListingClickedItem$$0, parcel, flags);
    }

    /**
     * Order must match writefool_BusListingClickedItem: V1 marker and body, V2 marker and body,
     * then position. For example, with only V1 data set the stream is 1, V1 body, -1, position.
     */
    private BusListingClickedItem readfool_BusListingClickedItem(Parcel parcel) {
        BusListingClickedItem busListingClickedItem$$1 = new BusListingClickedItem();
        busListingClickedItem$$1.busItemData = parcel.readInt() == -1 ? null : readfool_BusListingBusItemData(parcel);
        busListingClickedItem$$1.busItemDataV2 = parcel.readInt() == -1 ? null : readfool_BusListingBusItemDataV2(parcel);
        busListingClickedItem$$1.position = parcel.readInt();
        return busListingClickedItem$$1;
    }

    /**
     * Reads the bus item marker and body before the type string, matching
     * writefool_BusListingBusItemData.
     */
    private BusListingBusItemData readfool_BusListingBusItemData(Parcel parcel) {
        BusListingBusItemData busListingBusItemData$$1 = new BusListingBusItemData();
        busListingBusItemData$$1.busItem = parcel.readInt() == -1 ? null : readfool_BusListingBusItemDataBusItem(parcel);
        busListingBusItemData$$1.type = parcel.readString();
        return busListingBusItemData$$1;
    }

    /**
     * Reads fields in the exact order writefool_BusListingBusItemDataBusItem writes them;
     * inserting, removing or moving one field shifts every later read onto the wrong value.
     */
    private BusListingBusItemData.BusItem readfool_BusListingBusItemDataBusItem(Parcel parcel) {
        ArrayList<String> arrayList$$0;
        BusListingBusItemData.BusItem busItem$$0 = new BusListingBusItemData.BusItem();
        busItem$$0.fare = parcel.readDouble();
        busItem$$0.isPartialCancellationAllowed = parcel.readInt();
        busItem$$0.originalPrice = parcel.readString();
        busItem$$0.bpDpSeatLayout = parcel.readInt();
        busItem$$0.formattedDepartureTime = parcel.readString();
        busItem$$0.tripId = parcel.readString();
        busItem$$0.extOperatorId = parcel.readInt();
        busItem$$0.formattedArrivalTime = parcel.readString();
        busItem$$0.operator = parcel.readString();
        // Features is an object, so it sits behind its own -1/1 marker; the primitive and string
        // fields around it have no marker.
        busItem$$0.features = parcel.readInt() == -1 ? null : readfool_BusListingBusItemDataBusItemFeatures(parcel);
        busItem$$0.price = parcel.readInt();
        busItem$$0.startTime = parcel.readString();
        busItem$$0.busType = parcel.readString();
        // The ota list is prefixed by its size instead of a 1 marker; any negative size restores
        // null, so -1 gives null while 0 gives an empty list. For example, the values 2, "x", "y"
        // rebuild a two-element list.
        int size$$4 = parcel.readInt();
        if (size$$4 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<>();
            for (int i$$6 = 0; i$$6 < size$$4; i$$6++) {
                arrayList$$0.add(parcel.readString());
            }
        }
        busItem$$0.ota = arrayList$$0;
        busItem$$0.discountPercent = parcel.readDouble();
        busItem$$0.availableSeats = parcel.readInt();
        busItem$$0.facilitiesString = parcel.readString();
        busItem$$0.nudges = parcel.readString();
        busItem$$0.soldOut = parcel.readInt();
        busItem$$0.timeDuration = parcel.readString();
        busItem$$0.tags = parcel.readInt() == -1 ? null : readfool_BusListingBusItemDataBusItemTags(parcel);
        busItem$$0.numberOfSeats = parcel.readString();
        busItem$$0.extBusTypeId = parcel.readInt();
        busItem$$0.discountedPrice = parcel.readString();
        busItem$$0.endTime = parcel.readString();
        return busItem$$0;
    }

    /**
     * Also used when reading V2 bus items, so any change to this three-int layout affects both
     * versions.
     */
    private BusListingBusItemData.BusItem.Features readfool_BusListingBusItemDataBusItemFeatures(Parcel parcel) {
        BusListingBusItemData.BusItem.Features features$$0 = new BusListingBusItemData.BusItem.Features();
        features$$0.ac = parcel.readInt();
        features$$0.sleeper = parcel.readInt();
        features$$0.seater = parcel.readInt();
        return features$$0;
    }

    /**
     * Shared by the V1 and V2 bus item readers; the three ints must stay in the order the Tags
     * writer emits them.
     */
    private BusListingBusItemData.BusItem.Tags readfool_BusListingBusItemDataBusItemTags(Parcel parcel) {
        BusListingBusItemData.BusItem.Tags tags$$0 = new BusListingBusItemData.BusItem.Tags();
        tags$$0.fastest = parcel.readInt();
        tags$$0.cheapest = parcel.readInt();
        tags$$0.freeCancellation = parcel.readInt();
        return tags$$0;
    }

    private BusListingBusItemDataV2 readfool_BusListingBusItemDataV2(Parcel parcel) {
        BusListingBusItemDataV2 busListingBusItemDataV2$$0 = new BusListingBusItemDataV2();
        busListingBusItemDataV2$$0.busItem = parcel.readInt() == -1 ? null : readfool_BusListingBusItemDataV2BusItem(parcel);
        busListingBusItemDataV2$$0.type = parcel.readString();
        return busListingBusItemDataV2$$0;
    }

    /**
     * Same layout as the V1 bus item except for rating, a double after formattedDepartureTime, and
     * ratingsCount, an int after price; it must match writefool_BusListingBusItemDataV2BusItem
     * field for field.
     */
    private BusListingBusItemDataV2.BusItem readfool_BusListingBusItemDataV2BusItem(Parcel parcel) {
        ArrayList<String> arrayList$$0;
        BusListingBusItemDataV2.BusItem busItem$$1 = new BusListingBusItemDataV2.BusItem();
        busItem$$1.fare = parcel.readDouble();
        busItem$$1.isPartialCancellationAllowed = parcel.readInt();
        busItem$$1.originalPrice = parcel.readString();
        busItem$$1.bpDpSeatLayout = parcel.readInt();
        busItem$$1.formattedDepartureTime = parcel.readString();
        busItem$$1.rating = parcel.readDouble();
        busItem$$1.tripId = parcel.readString();
        busItem$$1.extOperatorId = parcel.readInt();
        busItem$$1.formattedArrivalTime = parcel.readString();
        busItem$$1.operator = parcel.readString();
        // Reuses the V1 Features reader, so V2 features are built as
        // BusListingBusItemData.BusItem.Features objects.
        busItem$$1.features = parcel.readInt() == -1 ? null : readfool_BusListingBusItemDataBusItemFeatures(parcel);
        busItem$$1.price = parcel.readInt();
        busItem$$1.ratingsCount = parcel.readInt();
        busItem$$1.startTime = parcel.readString();
        busItem$$1.busType = parcel.readString();
        int size$$5 = parcel.readInt();
        if (size$$5 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = new ArrayList<>();
            for (int i$$5 = 0; i$$5 < size$$5; i$$5++) {
                arrayList$$0.add(parcel.readString());
            }
        }
        busItem$$1.ota = arrayList$$0;
        busItem$$1.discountPercent = parcel.readDouble();
        busItem$$1.availableSeats = parcel.readInt();
        busItem$$1.facilitiesString = parcel.readString();
        busItem$$1.nudges = parcel.readString();
        busItem$$1.soldOut = parcel.readInt();
        busItem$$1.timeDuration = parcel.readString();
        busItem$$1.tags = parcel.readInt() == -1 ? null : readfool_BusListingBusItemDataBusItemTags(parcel);
        busItem$$1.numberOfSeats = parcel.readString();
        busItem$$1.extBusTypeId = parcel.readInt();
        busItem$$1.discountedPrice = parcel.readString();
        busItem$$1.endTime = parcel.readString();
        return busItem$$1;
    }

    /**
     * Emits the V1 block, then the V2 block, each behind its own null marker, then position, which
     * is a primitive and needs no marker.
     */
    private void writefool_BusListingClickedItem(BusListingClickedItem busListingClickedItem$$2, Parcel parcel, int flags) {
        if (busListingClickedItem$$2.busItemData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemData(busListingClickedItem$$2.busItemData, parcel, flags);
        }
        if (busListingClickedItem$$2.busItemDataV2 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemDataV2(busListingClickedItem$$2.busItemDataV2, parcel, flags);
        }
        // Written last, so the reader takes position only after both optional blocks have been
        // fully consumed.
        parcel.writeInt(busListingClickedItem$$2.position);
    }

    private void writefool_BusListingBusItemData(BusListingBusItemData busListingBusItemData$$2, Parcel parcel, int flags) {
        if (busListingBusItemData$$2.busItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemDataBusItem(busListingBusItemData$$2.busItem, parcel, flags);
        }
        // The type string follows the bus item block whether or not that block was null.
        parcel.writeString(busListingBusItemData$$2.type);
    }

    /**
     * Primitives are written directly and only object-valued nested types get markers; strings go
     * through writeString, which accepts null itself.
     */
    private void writefool_BusListingBusItemDataBusItem(BusListingBusItemData.BusItem busItem$$2, Parcel parcel, int flags) {
        parcel.writeDouble(busItem$$2.fare);
        parcel.writeInt(busItem$$2.isPartialCancellationAllowed);
        parcel.writeString(busItem$$2.originalPrice);
        parcel.writeInt(busItem$$2.bpDpSeatLayout);
        parcel.writeString(busItem$$2.formattedDepartureTime);
        parcel.writeString(busItem$$2.tripId);
        parcel.writeInt(busItem$$2.extOperatorId);
        parcel.writeString(busItem$$2.formattedArrivalTime);
        parcel.writeString(busItem$$2.operator);
        if (busItem$$2.features == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemDataBusItemFeatures(busItem$$2.features, parcel, flags);
        }
        parcel.writeInt(busItem$$2.price);
        parcel.writeString(busItem$$2.startTime);
        parcel.writeString(busItem$$2.busType);
        // A null list writes -1 as its size; otherwise the size comes first, followed by one
        // writeString per element in iteration order.
        if (busItem$$2.ota == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busItem$$2.ota.size());
            for (String aString$$1 : busItem$$2.ota) {
                parcel.writeString(aString$$1);
            }
        }
        parcel.writeDouble(busItem$$2.discountPercent);
        parcel.writeInt(busItem$$2.availableSeats);
        parcel.writeString(busItem$$2.facilitiesString);
        parcel.writeString(busItem$$2.nudges);
        parcel.writeInt(busItem$$2.soldOut);
        parcel.writeString(busItem$$2.timeDuration);
        if (busItem$$2.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemDataBusItemTags(busItem$$2.tags, parcel, flags);
        }
        parcel.writeString(busItem$$2.numberOfSeats);
        parcel.writeInt(busItem$$2.extBusTypeId);
        parcel.writeString(busItem$$2.discountedPrice);
        parcel.writeString(busItem$$2.endTime);
    }

    private void writefool_BusListingBusItemDataBusItemFeatures(BusListingBusItemData.BusItem.Features features$$1, Parcel parcel, int flags) {
        parcel.writeInt(features$$1.ac);
        parcel.writeInt(features$$1.sleeper);
        parcel.writeInt(features$$1.seater);
    }

    private void writefool_BusListingBusItemDataBusItemTags(BusListingBusItemData.BusItem.Tags tags$$1, Parcel parcel, int flags) {
        parcel.writeInt(tags$$1.fastest);
        parcel.writeInt(tags$$1.cheapest);
        parcel.writeInt(tags$$1.freeCancellation);
    }

    /**
     * Same shape as the V1 data writer: marker and bus item body, then the type string.
     */
    private void writefool_BusListingBusItemDataV2(BusListingBusItemDataV2 busListingBusItemDataV2$$1, Parcel parcel, int flags) {
        if (busListingBusItemDataV2$$1.busItem == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemDataV2BusItem(busListingBusItemDataV2$$1.busItem, parcel, flags);
        }
        parcel.writeString(busListingBusItemDataV2$$1.type);
    }

    /**
     * Mirrors the V1 writer, adding rating and ratingsCount at the positions the V2 reader expects
     * them.
     */
    private void writefool_BusListingBusItemDataV2BusItem(BusListingBusItemDataV2.BusItem busItem$$3, Parcel parcel, int flags) {
        parcel.writeDouble(busItem$$3.fare);
        parcel.writeInt(busItem$$3.isPartialCancellationAllowed);
        parcel.writeString(busItem$$3.originalPrice);
        parcel.writeInt(busItem$$3.bpDpSeatLayout);
        parcel.writeString(busItem$$3.formattedDepartureTime);
        parcel.writeDouble(busItem$$3.rating);
        parcel.writeString(busItem$$3.tripId);
        parcel.writeInt(busItem$$3.extOperatorId);
        parcel.writeString(busItem$$3.formattedArrivalTime);
        parcel.writeString(busItem$$3.operator);
        if (busItem$$3.features == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemDataBusItemFeatures(busItem$$3.features, parcel, flags);
        }
        parcel.writeInt(busItem$$3.price);
        parcel.writeInt(busItem$$3.ratingsCount);
        parcel.writeString(busItem$$3.startTime);
        parcel.writeString(busItem$$3.busType);
        if (busItem$$3.ota == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busItem$$3.ota.size());
            for (String aString$$2 : busItem$$3.ota) {
                parcel.writeString(aString$$2);
            }
        }
        parcel.writeDouble(busItem$$3.discountPercent);
        parcel.writeInt(busItem$$3.availableSeats);
        parcel.writeString(busItem$$3.facilitiesString);
        parcel.writeString(busItem$$3.nudges);
        parcel.writeInt(busItem$$3.soldOut);
        parcel.writeString(busItem$$3.timeDuration);
        if (busItem$$3.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writefool_BusListingBusItemDataBusItemTags(busItem$$3.tags, parcel, flags);
        }
        parcel.writeString(busItem$$3.numberOfSeats);
        parcel.writeInt(busItem$$3.extBusTypeId);
        parcel.writeString(busItem$$3.discountedPrice);
        parcel.writeString(busItem$$3.endTime);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public BusListingClickedItem getParcel() {
        // Returns the wrapped model, which is null when a null was written.
        return this.busListingClickedItem$$0;
    }

    /**
     * A raw Creator: createFromParcel and newArray return Object and delegate to the typed
     * fromParcel and newWrapperArray.
     */
    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newWrapperArray(size);
        }

        public BusListingClickedItem$$Parcelable fromParcel(Parcel parcel) {
            return new BusListingClickedItem$$Parcelable(parcel);
        }

        public BusListingClickedItem$$Parcelable[] newWrapperArray(int size) {
            return new BusListingClickedItem$$Parcelable[size];
        }
    }
}
