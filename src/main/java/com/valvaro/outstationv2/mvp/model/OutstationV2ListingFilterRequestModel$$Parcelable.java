/*
 * Moves an OutstationV2ListingFilterRequestModel through an Android Parcel by wrapping it.
 * writeToParcel writes a presence int, then the filter type, then the id list as a size followed
 * by a marker and value per element. The parcel constructor, reached through CREATOR, reads the
 * same ints back in the same order, so any change to one side must be mirrored on the other.
 * getParcel hands back the wrapped or rebuilt model.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingFilterRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel>
{

  /**
   * Model being written, or the one rebuilt from a parcel; may be null, which travels as a lone
   * -1.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel wrappedModel;

  public OutstationV2ListingFilterRequestModel$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null model
    wrappedModel = parcel.readInt() == -1 ? null : readOutstationV2ListingFilterRequestModel(parcel);
  }

  public OutstationV2ListingFilterRequestModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel model) {
    wrappedModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedModel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeOutstationV2ListingFilterRequestModel(wrappedModel, parcel, flags);
    }
  }

  /**
   * Worked example: type 2 with ids [5, null] follows the presence int 1 as the ints 2, 2, 1, 5,
   * -1.
   */
  private void writeOutstationV2ListingFilterRequestModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel model, android.os.Parcel parcel, int flags) {
    parcel .writeInt(model.filterType);
    // A null list is written as size -1 so the reader restores null; an empty list is written as
    // size 0 and comes back as an empty list.
    if (model.selectedFilterIds == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(model.selectedFilterIds.size());
      for (java.lang.Integer integer : model.selectedFilterIds) {
        // Each element carries its own marker because the list may hold null Integers, which
        // cannot be unboxed into writeInt.
        if (integer == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          parcel .writeInt(integer);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel getParcel() {
    return wrappedModel;
  }

  /**
   * Used by Android when unparceling; createFromParcel builds a new wrapper from the parcel.
   */
  public static final OutstationV2ListingFilterRequestModelCreator CREATOR = new OutstationV2ListingFilterRequestModelCreator();
  private static com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel readOutstationV2ListingFilterRequestModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel model = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel();
    model .setFilterType(parcel.readInt());
    java.lang.Integer filterId;
    int size = parcel.readInt();
    java.util.ArrayList<java.lang.Integer> list;
    // Any negative size restores a null list, matching the -1 written for a null list.
    if (size < 0) {
      list = null;
    } else {
      int index = 0;
      list = new java.util.ArrayList<java.lang.Integer>();
      while (index < size) {
        // A marker of 1 means an int id follows; a negative marker means null and no value
        // follows.
        int marker = parcel.readInt();
        if (marker < 0) {
          filterId = null;
        } else {
          filterId = parcel.readInt();
        }
        list .add(filterId);
        index++;
      }
    }
    model .setSelectedFilterIds(list);
    return model;
  }

  public static final class OutstationV2ListingFilterRequestModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return create(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }

    public OutstationV2ListingFilterRequestModel$$Parcelable create(Parcel parcel) {
      return new OutstationV2ListingFilterRequestModel$$Parcelable(parcel);
    }

    public OutstationV2ListingFilterRequestModel$$Parcelable[] createArray(int size) {
      return new OutstationV2ListingFilterRequestModel$$Parcelable[size];
    }
  }
}
