/*
 * Carries a single BusItem across an Android Parcel without its enclosing BusListingBusItemData,
 * using the same field layout that BusListingBusItemData$$Parcelable writes for the nested item.
 * writeToParcel writes a presence marker and then calls writeBusItem, which uses writeFeatures and
 * writeTags for the two nested objects. The Parcel constructor, reached through CREATOR, reads the
 * marker and rebuilds the item with readBusItem, readFeatures and readTags. Reads and writes must
 * stay in the same order and use the same Parcel types, because the parcel carries no field names.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingBusItemData$BusItem$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem> {

  /**
   * The wrapped item, returned by getParcel. It can be null, and a null is written as the marker
   * -1.
   */
  private com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem busItem;

  public BusListingBusItemData$BusItem$$Parcelable(Parcel parcel) {
    // -1 marks a null item. Any other value means the BusItem fields follow in the order
    // writeBusItem wrote them.
    busItem = parcel.readInt() == -1 ? null : readBusItem(parcel);
  }

  public BusListingBusItemData$BusItem$$Parcelable(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem item) {
    busItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (busItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusItem(busItem, parcel, flags);
    }
  }

  private void writeBusItem(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem item, Parcel parcel, int flags) {
    // Each write here is paired with a read in readBusItem at the same position. A field added to
    // BusItem must be added to both methods at matching places.
    parcel.writeDouble(item.fare);
    parcel.writeInt(item.isPartialCancellationAllowed);
    parcel.writeString(item.originalPrice);
    parcel.writeInt(item.bpDpSeatLayout);
    parcel.writeString(item.formattedDepartureTime);
    parcel.writeString(item.tripId);
    parcel.writeInt(item.extOperatorId);
    parcel.writeString(item.formattedArrivalTime);
    parcel.writeString(item.operator);
    // Features is written as a 1 marker plus its three ints, or as a lone -1 when null, so
    // readBusItem can tell the two cases apart.
    if (item.features == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFeatures(item.features, parcel, flags);
    }
    parcel.writeInt(item.price);
    parcel.writeString(item.startTime);
    parcel.writeString(item.busType);
    if (item.ota == null) {
      parcel.writeInt(-1);
    } else {
      // Writes the element count and then each string. A null list writes -1 instead, so an empty
      // list (0) and a null list stay distinct after the round trip.
      parcel.writeInt(item.ota.size());
      for (String value : item.ota) {
        parcel.writeString(value);
      }
    }
    parcel.writeDouble(item.discountPercent);
    parcel.writeInt(item.availableSeats);
    parcel.writeString(item.facilitiesString);
    parcel.writeString(item.nudges);
    parcel.writeInt(item.soldOut);
    parcel.writeString(item.timeDuration);
    // Tags uses the same marker scheme as Features. Its block sits between timeDuration and
    // numberOfSeats.
    if (item.tags == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTags(item.tags, parcel, flags);
    }
    parcel.writeString(item.numberOfSeats);
    parcel.writeInt(item.extBusTypeId);
    parcel.writeString(item.discountedPrice);
    parcel.writeString(item.endTime);
  }

  private void writeFeatures(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features features, Parcel parcel, int flags) {
    parcel.writeInt(features.ac);
    parcel.writeInt(features.sleeper);
    parcel.writeInt(features.seater);
  }

  private void writeTags(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags tags, Parcel parcel, int flags) {
    parcel.writeInt(tags.fastest);
    parcel.writeInt(tags.cheapest);
    parcel.writeInt(tags.freeCancellation);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem getParcel() {
    return busItem;
  }

  /**
   * Android finds this public static CREATOR field to rebuild wrappers from a parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return createWrapper(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return newWrapperArray(size);
    }

    public BusListingBusItemData$BusItem$$Parcelable createWrapper(Parcel parcel) {
      return new BusListingBusItemData$BusItem$$Parcelable(parcel);
    }

    public BusListingBusItemData$BusItem$$Parcelable[] newWrapperArray(int size) {
      return new BusListingBusItemData$BusItem$$Parcelable[size];
    }
  }

  private static com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem readBusItem(Parcel parcel) {
    // Creates the item with its no-argument constructor and assigns every field directly from the
    // parcel in write order.
    com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem item = new com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem();
    item.fare = parcel.readDouble();
    item.isPartialCancellationAllowed = parcel.readInt();
    item.originalPrice = parcel.readString();
    item.bpDpSeatLayout = parcel.readInt();
    item.formattedDepartureTime = parcel.readString();
    item.tripId = parcel.readString();
    item.extOperatorId = parcel.readInt();
    item.formattedArrivalTime = parcel.readString();
    item.operator = parcel.readString();
    item.features = parcel.readInt() == -1 ? null : readFeatures(parcel);
    item.price = parcel.readInt();
    item.startTime = parcel.readString();
    item.busType = parcel.readString();
    // A negative count restores a null list. Otherwise a new ArrayList is filled with exactly that
    // many strings, for example 2 followed by "x", "y" gives ["x", "y"].
    int size = parcel.readInt();
    ArrayList<String> list;
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<String>();
      for (int i = 0; i < size; i++) {
        String value;
        value = parcel.readString();
        list.add(value);
      }
    }
    item.ota = list;
    item.discountPercent = parcel.readDouble();
    item.availableSeats = parcel.readInt();
    item.facilitiesString = parcel.readString();
    item.nudges = parcel.readString();
    item.soldOut = parcel.readInt();
    item.timeDuration = parcel.readString();
    item.tags = parcel.readInt() == -1 ? null : readTags(parcel);
    item.numberOfSeats = parcel.readString();
    item.extBusTypeId = parcel.readInt();
    item.discountedPrice = parcel.readString();
    item.endTime = parcel.readString();
    return item;
  }

  private static com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features readFeatures(Parcel parcel) {
    com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features features = new com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Features();
    features.ac = parcel.readInt();
    features.sleeper = parcel.readInt();
    features.seater = parcel.readInt();
    return features;
  }

  private static com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags readTags(Parcel parcel) {
    com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags tags = new com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem.Tags();
    tags.fastest = parcel.readInt();
    tags.cheapest = parcel.readInt();
    tags.freeCancellation = parcel.readInt();
    return tags;
  }
}
