/*
 * Wraps a single OutstationSortingAttribute so it can be written to an Android Parcel on its own
 * and rebuilt later. writeToParcel writes a -1 marker for null or 1 followed by the four fields,
 * and the Parcel constructor, reached through CREATOR, reads the marker and fields back in the
 * same order. The field layout is the same one the list-level wrapper uses for each attribute
 * element. getParcel returns the wrapped attribute, which may be null.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute> {

  /**
   * The wrapped attribute; null is kept and is round-tripped through the -1 marker.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationSortingAttribute$$0;

  public OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationSortingAttribute$$2) {
    outstationSortingAttribute$$0 = outstationSortingAttribute$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
    if (outstationSortingAttribute$$0 == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(1);
      writecom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(outstationSortingAttribute$$0, parcel$$4, flags);
    }
  }

  /**
   * Writes sortByText, sortItemId, the selected flag and sortingTypeImageUrl in that order; the
   * read helper below must consume them in the same order.
   */
  private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationSortingAttribute$$1, android.os.Parcel parcel$$5, int flags) {
    parcel$$5.writeString(outstationSortingAttribute$$1.sortByText);
    parcel$$5.writeInt(outstationSortingAttribute$$1.sortItemId);
    // The boolean is stored as 1 or 0 because it is written with writeInt.
    parcel$$5.writeInt(outstationSortingAttribute$$1.isSelectedAttribute ? 1 : 0);
    parcel$$5.writeString(outstationSortingAttribute$$1.sortingTypeImageUrl);
  }

  @Override
  public int describeContents() {
    // None of the written fields is a file descriptor, so 0 is reported.
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute getParcel() {
    return outstationSortingAttribute$$0;
  }

  /**
   * Android uses this static CREATOR to rebuild the wrapper from a Parcel; newArray only allocates
   * an empty array for the platform.
   */
  public static final com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable.Creator<OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable> CREATOR = new Creator<OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable>() {
    @Override
    public OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable(parcel$$1);
    }

    @Override
    public OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable[] newArray(int size) {
      return new OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable[size];
    }
  };

  /**
   * Only -1 is treated as null; any other marker value leads to reading the four fields.
   */
  public OutstationV2ListingSortResponseModel$OutstationSortingAttribute$$Parcelable(android.os.Parcel parcel$$2) {
    if (parcel$$2.readInt() == -1) {
      outstationSortingAttribute$$0 = null;
    } else {
      outstationSortingAttribute$$0 = readcom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(parcel$$2);
    }
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute readcom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(android.os.Parcel parcel$$3) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationSortingAttribute$$3;
    outstationSortingAttribute$$3 = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute();
    outstationSortingAttribute$$3.sortByText = parcel$$3.readString();
    outstationSortingAttribute$$3.sortItemId = parcel$$3.readInt();
    // Only a stored 1 becomes true, so any other int read here gives false.
    outstationSortingAttribute$$3.isSelectedAttribute = parcel$$3.readInt() == 1;
    outstationSortingAttribute$$3.sortingTypeImageUrl = parcel$$3.readString();
    return outstationSortingAttribute$$3;
  }
}
