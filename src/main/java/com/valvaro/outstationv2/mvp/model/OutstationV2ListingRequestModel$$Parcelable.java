/*
 * Moves an OutstationV2ListingRequestModel, with its nested filter list and optional sort choice,
 * through an Android Parcel. writeToParcel writes a presence int, then each field in one fixed
 * order. readOutstationV2ListingRequestModel, run by the parcel constructor that CREATOR calls,
 * reads them back in that same order and hands nested filters and the sort model to their own read
 * helpers. Nested filters use the same int layout as the standalone filter request wrapper, so
 * changes must be made to writer and reader together.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel>
{

  /**
   * Model being parceled or rebuilt; null travels as a lone -1.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel wrappedModel;

  public OutstationV2ListingRequestModel$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null model
    wrappedModel = parcel.readInt() == -1 ? null : readOutstationV2ListingRequestModel(parcel);
  }

  public OutstationV2ListingRequestModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel model) {
    wrappedModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedModel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeOutstationV2ListingRequestModel(wrappedModel, parcel, flags);
    }
  }

  private void writeOutstationV2ListingRequestModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel model, android.os.Parcel parcel, int flags) {
    // The reader expects exactly this sequence of doubles, longs, a string, the list and the sort
    // block, so reordering any write misaligns everything after it.
    parcel .writeDouble(model.dropLatitude);
    parcel .writeLong(model.returnDate);
    parcel .writeString(model.pickupAddress);
    // A null filter list is written as size -1 and comes back null; an empty list is size 0 and
    // comes back empty.
    if (model.filterRequestModelList == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(model.filterRequestModelList.size());
      for (com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel outstationV2ListingFilterRequestModel : model.filterRequestModelList) {
        // Each filter gets its own marker: -1 for null, or 1 followed by its type and id list.
        if (outstationV2ListingFilterRequestModel == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeOutstationV2ListingFilterRequestModel(outstationV2ListingFilterRequestModel, parcel, flags);
        }
      }
    }
    parcel .writeDouble(model.dropLongitude);
    parcel .writeDouble(model.pickupLongitude);
    parcel .writeLong(model.pickupDate);
    parcel .writeDouble(model.pickupLatitude);
    // The sort model is optional: -1 alone for null, or 1 followed by its two ints.
    if (model.sortRequestModel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeOutstationV2ListingSortRequestModel(model.sortRequestModel, parcel, flags);
    }
  }

  /**
   * Worked example: type 4 with ids [9] writes 4, 1, 1, 9; with a null id list it writes 4, -1.
   */
  private void writeOutstationV2ListingFilterRequestModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel filterModel, android.os.Parcel parcel, int flags) {
    parcel .writeInt(filterModel.filterType);
    if (filterModel.selectedFilterIds == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(filterModel.selectedFilterIds.size());
      // A null Integer gets marker -1 because it cannot be unboxed into writeInt.
      for (java.lang.Integer integer : filterModel.selectedFilterIds) {
        if (integer == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          parcel .writeInt(integer);
        }
      }
    }
  }

  private void writeOutstationV2ListingSortRequestModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel sortModel, android.os.Parcel parcel, int flags) {
    parcel .writeInt(sortModel.sortingType);
    parcel .writeInt(sortModel.sortingSelectedId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel getParcel() {
    return wrappedModel;
  }

  public static final OutstationV2ListingRequestModelCreator CREATOR = new OutstationV2ListingRequestModelCreator();
  /**
   * Each value must be read with the same Parcel method and at the same position as it was
   * written.
   */
  private static com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel readOutstationV2ListingRequestModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel model = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel();
    model .dropLatitude = parcel.readDouble();
    model .returnDate = parcel.readLong();
    model .pickupAddress = parcel.readString();
    java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel> list;
    int size = parcel.readInt();
    // Any negative size restores a null list.
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel>();
      for (int i = 0; i < size; i++) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel outstationV2ListingFilterRequestModel;
        if (parcel.readInt() == -1) {
          outstationV2ListingFilterRequestModel = null;
        } else {
          outstationV2ListingFilterRequestModel = readOutstationV2ListingFilterRequestModel(parcel);
        }
        list .add(outstationV2ListingFilterRequestModel);
      }
    }
    model .filterRequestModelList = list;
    model .dropLongitude = parcel.readDouble();
    model .pickupLongitude = parcel.readDouble();
    model .pickupDate = parcel.readLong();
    model .pickupLatitude = parcel.readDouble();
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel outstationV2ListingSortRequestModel;
    // Only -1 restores a null sort model; the writer writes 1 otherwise.
    if (parcel.readInt() == -1) {
      outstationV2ListingSortRequestModel = null;
    } else {
      outstationV2ListingSortRequestModel = readOutstationV2ListingSortRequestModel(parcel);
    }
    model .sortRequestModel = outstationV2ListingSortRequestModel;
    return model;
  }

  private static com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel readOutstationV2ListingFilterRequestModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel filterModel = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel();
    filterModel .setFilterType(parcel.readInt());
    java.lang.Integer filterId;
    int size = parcel.readInt();
    java.util.ArrayList<java.lang.Integer> list;
    if (size < 0) {
      list = null;
    } else {
      int index = 0;
      list = new java.util.ArrayList<java.lang.Integer>();
      while (index < size) {
        int marker = parcel.readInt();
        // A negative marker means null and no value follows; otherwise the next int is the id.
        if (marker < 0) {
          filterId = null;
        } else {
          filterId = parcel.readInt();
        }
        list .add(filterId);
        index++;
      }
    }
    filterModel .setSelectedFilterIds(list);
    return filterModel;
  }

  /**
   * Reads sortingType then sortingSelectedId, the order the writer uses.
   */
  private static com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel readOutstationV2ListingSortRequestModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel sortModel = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortRequestModel();
    sortModel .sortingType = parcel.readInt();
    sortModel .sortingSelectedId = parcel.readInt();
    return sortModel;
  }

  public static final class OutstationV2ListingRequestModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return create(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }

    public OutstationV2ListingRequestModel$$Parcelable create(Parcel parcel) {
      return new OutstationV2ListingRequestModel$$Parcelable(parcel);
    }

    public OutstationV2ListingRequestModel$$Parcelable[] createArray(int size) {
      return new OutstationV2ListingRequestModel$$Parcelable[size];
    }
  }
}
