/*
 * Wraps an OutstationV2ListingSortResponseModel so it can be written to an Android Parcel and
 * rebuilt from one. writeToParcel writes a presence marker and then the model's fields, flattening
 * the attribute list into a length followed by a marker and the fields for each element. The
 * Parcel constructor, reached through CREATOR, reads that same sequence back in the same order.
 * The write and read helpers must stay in step: adding, removing or reordering a field on one side
 * without the other shifts every later read. getParcel returns the wrapped model, which can be
 * null.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingSortResponseModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel> {

  /**
   * The wrapped model, set by either constructor; null is allowed and is written as a -1 marker.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel outstationV2ListingSortResponseModel$$0;

  public OutstationV2ListingSortResponseModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel outstationV2ListingSortResponseModel$$2) {
    outstationV2ListingSortResponseModel$$0 = outstationV2ListingSortResponseModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // -1 marks a null model and 1 marks a present one followed by its fields; the reading
    // constructor only tests for -1.
    if (outstationV2ListingSortResponseModel$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writecom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel(outstationV2ListingSortResponseModel$$0, parcel$$0, flags);
    }
  }

  private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel outstationV2ListingSortResponseModel$$1, android.os.Parcel parcel$$1, int flags) {
    // Field order is sortingType, attribute list, sortingTitle, which is the order
    // readcom_..._OutstationV2ListingSortResponseModel reads them back.
    parcel$$1.writeInt(outstationV2ListingSortResponseModel$$1.sortingType);
    // A null list is written as length -1 so it stays distinct from an empty list written as 0; a
    // two-element list writes 2 and then one marker-plus-fields block per element.
    if (outstationV2ListingSortResponseModel$$1.outstationSortingAttributeList == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(outstationV2ListingSortResponseModel$$1.outstationSortingAttributeList.size());
      for (com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationSortingAttribute$$1 : outstationV2ListingSortResponseModel$$1.outstationSortingAttributeList) {
        // Null elements get their own -1 marker instead of being skipped, so the element count and
        // positions survive the round trip.
        if (outstationSortingAttribute$$1 == null) {
          parcel$$1.writeInt(-1);
        } else {
          parcel$$1.writeInt(1);
          writecom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(outstationSortingAttribute$$1, parcel$$1, flags);
        }
      }
    }
    parcel$$1.writeString(outstationV2ListingSortResponseModel$$1.sortingTitle);
  }

  private void writecom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationV2ListingSortResponseModel_OutstationSortingAttribute$$2, android.os.Parcel parcel$$2, int flags) {
    parcel$$2.writeString(outstationV2ListingSortResponseModel_OutstationSortingAttribute$$2.sortByText);
    parcel$$2.writeInt(outstationV2ListingSortResponseModel_OutstationSortingAttribute$$2.sortItemId);
    // The boolean travels as an int, 1 for true and 0 for false; the reader treats only 1 as true.
    parcel$$2.writeInt(outstationV2ListingSortResponseModel_OutstationSortingAttribute$$2.isSelectedAttribute ? 1 : 0);
    parcel$$2.writeString(outstationV2ListingSortResponseModel_OutstationSortingAttribute$$2.sortingTypeImageUrl);
  }

  @Override
  public int describeContents() {
    // Nothing written here is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel getParcel() {
    return outstationV2ListingSortResponseModel$$0;
  }

  /**
   * Android looks up this static CREATOR to rebuild the wrapper; createFromParcel delegates to the
   * Parcel constructor and newArray only allocates an empty array.
   */
  public static final com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel$$Parcelable.Creator<OutstationV2ListingSortResponseModel$$Parcelable> CREATOR = new Creator<OutstationV2ListingSortResponseModel$$Parcelable>() {
    @Override
    public OutstationV2ListingSortResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel$$6) {
      return new OutstationV2ListingSortResponseModel$$Parcelable(parcel$$6);
    }

    @Override
    public OutstationV2ListingSortResponseModel$$Parcelable[] newArray(int size) {
      return new OutstationV2ListingSortResponseModel$$Parcelable[size];
    }
  };

  /**
   * Reads the leading marker that writeToParcel wrote, so the Parcel must be positioned at the
   * start of this wrapper's data.
   */
  public OutstationV2ListingSortResponseModel$$Parcelable(android.os.Parcel parcel$$7) {
    if (parcel$$7.readInt() == -1) {
      outstationV2ListingSortResponseModel$$0 = null;
    } else {
      outstationV2ListingSortResponseModel$$0 = readcom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel(parcel$$7);
    }
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel readcom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel(android.os.Parcel parcel$$8) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel outstationV2ListingSortResponseModel$$5;
    outstationV2ListingSortResponseModel$$5 = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel();
    outstationV2ListingSortResponseModel$$5.sortingType = parcel$$8.readInt();
    // A negative length maps back to a null list and 0 to an empty ArrayList, mirroring how the
    // list was written.
    int int$$2 = parcel$$8.readInt();
    java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute> list$$2;
    if (int$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute>();
      // For a stored length of 2, this runs twice, and each pass reads one element marker and, if
      // it is not -1, four element fields.
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationSortingAttribute$$4;
        if (parcel$$8.readInt() == -1) {
          outstationSortingAttribute$$4 = null;
        } else {
          outstationSortingAttribute$$4 = readcom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(parcel$$8);
        }
        // Null elements are added as well, keeping each index where it was.
        list$$2.add(outstationSortingAttribute$$4);
      }
    }
    outstationV2ListingSortResponseModel$$5.outstationSortingAttributeList = list$$2;
    // The title is read last because it was written after the list.
    outstationV2ListingSortResponseModel$$5.sortingTitle = parcel$$8.readString();
    return outstationV2ListingSortResponseModel$$5;
  }

  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute readcom_valvaro_outstationv2_mvp_model_OutstationV2ListingSortResponseModel$OutstationSortingAttribute(android.os.Parcel parcel$$9) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute outstationV2ListingSortResponseModel_OutstationSortingAttribute$$5;
    outstationV2ListingSortResponseModel_OutstationSortingAttribute$$5 = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute();
    outstationV2ListingSortResponseModel_OutstationSortingAttribute$$5.sortByText = parcel$$9.readString();
    outstationV2ListingSortResponseModel_OutstationSortingAttribute$$5.sortItemId = parcel$$9.readInt();
    outstationV2ListingSortResponseModel_OutstationSortingAttribute$$5.isSelectedAttribute = parcel$$9.readInt() == 1;
    outstationV2ListingSortResponseModel_OutstationSortingAttribute$$5.sortingTypeImageUrl = parcel$$9.readString();
    return outstationV2ListingSortResponseModel_OutstationSortingAttribute$$5;
  }
}
