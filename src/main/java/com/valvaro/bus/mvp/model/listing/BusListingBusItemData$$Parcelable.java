/*
 * Carries a BusListingBusItemData across an Android Parcel by writing its fields one at a time and
 * reading them back in the same order into a fresh object. writeToParcel writes a presence marker.
 * writeBusListingBusItemData then writes the nested BusItem, through writeBusItem, writeFeatures
 * and writeTags, and after it the type string. The Parcel constructor, reached through CREATOR,
 * mirrors this with the static read methods. The parcel holds no field names, so each read must
 * consume exactly what the matching write produced, in the same sequence and with the same Parcel
 * type, or every later value shifts.
 */
package com.valvaro.bus.mvp.model.listing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusListingBusItemData$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.listing.BusListingBusItemData> {

  /**
   * The wrapped object, which getParcel hands back. It may be null, and a null is written as the
   * single marker -1.
   */
  private com.valvaro.bus.mvp.model.listing.BusListingBusItemData busListingBusItemData;

  public BusListingBusItemData$$Parcelable(Parcel parcel) {
    // The leading int is the marker from writeToParcel. -1 means the wrapped object was null, and
    // any other value means its fields follow.
    busListingBusItemData = parcel.readInt() == -1 ? null : readBusListingBusItemData(parcel);
  }

  public BusListingBusItemData$$Parcelable(com.valvaro.bus.mvp.model.listing.BusListingBusItemData data) {
    busListingBusItemData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null object costs one int. Otherwise the marker 1 comes before the field data, and the
    // reader only tests for -1.
    if (busListingBusItemData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusListingBusItemData(busListingBusItemData, parcel, flags);
    }
  }

  private void writeBusListingBusItemData(com.valvaro.bus.mvp.model.listing.BusListingBusItemData data, Parcel parcel, int flags) {
    // Nested objects use the same -1/1 marker, so a null BusItem reads back as null rather than as
    // an empty BusItem.
    if (data.busItem == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeBusItem(data.busItem, parcel, flags);
    }
    // type is inherited from BusListingData and is written after the whole BusItem block.
    // readBusListingBusItemData must therefore read it only after readBusItem has consumed that
    // block.
    parcel.writeString(data.type);
  }

  private void writeBusItem(com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem item, Parcel parcel, int flags) {
    // The field order here is the layout of the parcel. readBusItem reads the same fields in the
    // same order with matching read calls, so any change in one method must be made in the other.
    parcel.writeDouble(item.fare);
    parcel.writeInt(item.isPartialCancellationAllowed);
    parcel.writeString(item.originalPrice);
    parcel.writeInt(item.bpDpSeatLayout);
    parcel.writeString(item.formattedDepartureTime);
    parcel.writeString(item.tripId);
    parcel.writeInt(item.extOperatorId);
    parcel.writeString(item.formattedArrivalTime);
    parcel.writeString(item.operator);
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
      // The list is written as its element count followed by each string, with -1 standing for a
      // null list. For example, ["a", "b"] becomes 2, "a", "b", while an empty list becomes 0 and
      // reads back as an empty list, not null.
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
    // Returns 0 because the written contents are only numbers and strings, with no file
    // descriptors.
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.listing.BusListingBusItemData getParcel() {
    return busListingBusItemData;
  }

  /**
   * Android looks up this public static CREATOR field to rebuild the wrapper from a parcel.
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

    public BusListingBusItemData$$Parcelable createWrapper(Parcel parcel) {
      return new BusListingBusItemData$$Parcelable(parcel);
    }

    public BusListingBusItemData$$Parcelable[] newWrapperArray(int size) {
      return new BusListingBusItemData$$Parcelable[size];
    }
  }

  private static com.valvaro.bus.mvp.model.listing.BusListingBusItemData readBusListingBusItemData(Parcel parcel) {
    // Builds the object through its no-argument constructor and fills its public fields directly.
    // It consumes the BusItem block before the type string, as writeBusListingBusItemData laid
    // them out.
    com.valvaro.bus.mvp.model.listing.BusListingBusItemData data = new com.valvaro.bus.mvp.model.listing.BusListingBusItemData();
    data.busItem = parcel.readInt() == -1 ? null : readBusItem(parcel);
    data.type = parcel.readString();
    return data;
  }

  private static com.valvaro.bus.mvp.model.listing.BusListingBusItemData.BusItem readBusItem(Parcel parcel) {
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
    // Any negative count means the list was null. Otherwise exactly that many strings follow, and
    // they go into a new ArrayList whatever List type the original held.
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
    // tags is read after timeDuration and before numberOfSeats, matching its place in
    // writeBusItem. Moving it on only one side misaligns all remaining fields.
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
