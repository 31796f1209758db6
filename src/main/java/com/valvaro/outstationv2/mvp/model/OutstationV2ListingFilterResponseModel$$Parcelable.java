/*
 * Moves an OutstationV2ListingFilterResponseModel, with its list of filter attributes, through an
 * Android Parcel. writeToParcel writes a presence int and then the fields in a fixed order: title,
 * the attribute list as a size plus a per-element marker, then the type.
 * readOutstationV2ListingFilterResponseModel and readOutstationV2ListingFilterAttribute consume
 * that same order when CREATOR builds the wrapper from a parcel. A field added or moved on one
 * side must be added or moved on the other, or every later value is misread.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OutstationV2ListingFilterResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel>
{

  /**
   * The model being parceled or rebuilt; null is written as -1 and restored as null.
   */
  private com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel wrappedModel;

  public OutstationV2ListingFilterResponseModel$$Parcelable(android.os.Parcel parcel) {
    // -1 marks a null model
    wrappedModel = parcel.readInt() == -1 ? null : readOutstationV2ListingFilterResponseModel(parcel);
  }

  public OutstationV2ListingFilterResponseModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel model) {
    wrappedModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedModel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeOutstationV2ListingFilterResponseModel(wrappedModel, parcel, flags);
    }
  }

  private void writeOutstationV2ListingFilterResponseModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel model, android.os.Parcel parcel, int flags) {
    // Worked example: a title, one selected attribute with id 7, and type 3 give, after the
    // presence int, the title, size 1, marker 1, 7, 1, three strings, then 3.
    parcel .writeString(model.filterTitle);
    // A null list becomes size -1 and an empty list size 0, so the reader restores null and empty
    // distinctly.
    if (model.filterAttributeList == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(model.filterAttributeList.size());
      for (com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute outstationV2ListingFilterAttribute : model.filterAttributeList) {
        // A null attribute gets marker -1 and no fields; any other gets 1 followed by its five
        // fields.
        if (outstationV2ListingFilterAttribute == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeOutstationV2ListingFilterAttribute(outstationV2ListingFilterAttribute, parcel, flags);
        }
      }
    }
    // The type comes after the list, so the reader must also read it last.
    parcel .writeInt(model.filterType);
  }

  private void writeOutstationV2ListingFilterAttribute(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute outstationV2ListingFilterAttribute, android.os.Parcel parcel, int flags) {
    parcel .writeInt(outstationV2ListingFilterAttribute.filterItemId);
    // The boolean is stored as 1 or 0; the reader treats only 1 as true.
    parcel .writeInt(outstationV2ListingFilterAttribute.isSelected ? 1 : 0);
    parcel .writeString(outstationV2ListingFilterAttribute.attributeText);
    parcel .writeString(outstationV2ListingFilterAttribute.imageUrlString);
    parcel .writeString(outstationV2ListingFilterAttribute.priceText);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel getParcel() {
    return wrappedModel;
  }

  public static final OutstationV2ListingFilterResponseModelCreator CREATOR = new OutstationV2ListingFilterResponseModelCreator();
  private static com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel readOutstationV2ListingFilterResponseModel(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel model = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel();
    model .filterTitle = parcel.readString();
    java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute> list;
    int size = parcel.readInt();
    // Any negative size restores a null list, matching the -1 written for a null list.
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute>();
      for (int i = 0; i < size; i++) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute outstationV2ListingFilterAttribute;
        // Only -1 means a null attribute; the writer writes either -1 or 1 here.
        if (parcel.readInt() == -1) {
          outstationV2ListingFilterAttribute = null;
        } else {
          outstationV2ListingFilterAttribute = readOutstationV2ListingFilterAttribute(parcel);
        }
        list .add(outstationV2ListingFilterAttribute);
      }
    }
    model .filterAttributeList = list;
    model .filterType = parcel.readInt();
    return model;
  }

  private static com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute readOutstationV2ListingFilterAttribute(android.os.Parcel parcel) {
    com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute attribute = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute();
    attribute .filterItemId = parcel.readInt();
    attribute .isSelected = parcel.readInt() == 1;
    attribute .attributeText = parcel.readString();
    attribute .imageUrlString = parcel.readString();
    attribute .priceText = parcel.readString();
    return attribute;
  }

  public static final class OutstationV2ListingFilterResponseModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return create(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }

    public OutstationV2ListingFilterResponseModel$$Parcelable create(Parcel parcel) {
      return new OutstationV2ListingFilterResponseModel$$Parcelable(parcel);
    }

    public OutstationV2ListingFilterResponseModel$$Parcelable[] createArray(int size) {
      return new OutstationV2ListingFilterResponseModel$$Parcelable[size];
    }
  }
}
