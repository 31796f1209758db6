/*
 * Parcels an OutstationV2ListingFilterAttribute as a presence marker followed by five fields, and
 * rebuilds it through CREATOR and the parcel constructor. The writer and reader must use the same
 * order: id, selected flag, text, image string, price text.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingFilterAttribute$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute> {

  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute filterAttribute;

  public OutstationV2ListingFilterAttribute$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute attribute) {
    // Only the reference is kept, so the fields are read when writeToParcel runs.
    filterAttribute = attribute;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // -1 marks a null attribute, and 1 precedes its fields.
    if (filterAttribute == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOutstationV2ListingFilterAttribute(filterAttribute, parcel, flags);
    }
  }

  private void writeOutstationV2ListingFilterAttribute(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute outstationV2ListingFilterAttribute, android.os.Parcel parcel, int flags) {
    // filterItemId and the flag are primitives and are always written. The three strings may be
    // null.
    parcel.writeInt(outstationV2ListingFilterAttribute.filterItemId);
    // Written as 1 or 0, and the reader treats only 1 as true.
    parcel.writeInt(outstationV2ListingFilterAttribute.isSelected ? 1 : 0);
    parcel.writeString(outstationV2ListingFilterAttribute.attributeText);
    parcel.writeString(outstationV2ListingFilterAttribute.imageUrlString);
    parcel.writeString(outstationV2ListingFilterAttribute.priceText);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptor is written.
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute getParcel() {
    return filterAttribute;
  }

  public static final com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute$$Parcelable.Creator<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute$$Parcelable> CREATOR = new Creator<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute$$Parcelable>() {
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute$$Parcelable[] newArray(int size) {
      return new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute$$Parcelable[size];
    }
  };

  public OutstationV2ListingFilterAttribute$$Parcelable(android.os.Parcel parcel) {
    // Any marker other than -1 leads to reading the five fields.
    filterAttribute = parcel.readInt() == -1 ? null : readOutstationV2ListingFilterAttribute(parcel);
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute readOutstationV2ListingFilterAttribute(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute listingFilterAttribute;
    listingFilterAttribute = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute();
    // Reads in the writer's order. Reordering only one side would put text into the wrong field.
    listingFilterAttribute.filterItemId = parcel.readInt();
    listingFilterAttribute.isSelected = parcel.readInt() == 1;
    listingFilterAttribute.attributeText = parcel.readString();
    listingFilterAttribute.imageUrlString = parcel.readString();
    listingFilterAttribute.priceText = parcel.readString();
    return listingFilterAttribute;
  }
}
