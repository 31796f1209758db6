/*
 * Wraps a BullionBuyCheckoutRequest.ItemSpec for an Android Parcel. A leading marker, -1 for null
 * or 1 otherwise, is followed by the four item strings: weight, type, quantity and unit, written
 * and read in that order. getParcel returns the wrapped spec and CREATOR rebuilds the wrapper from
 * a Parcel.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionBuyCheckoutRequest$ItemSpec$$Parcelable implements android.os.Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.ItemSpec> {

  public BullionBuyCheckoutRequest$ItemSpec$$Parcelable(Parcel parcel) {
    // A -1 marker leaves the spec null and reads nothing more.
    this.itemSpec = parcel.readInt() == -1 ?
      null : readItemSpec(parcel);
  }

  public BullionBuyCheckoutRequest$ItemSpec$$Parcelable(com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.ItemSpec itemSpec) {
    this.itemSpec = itemSpec;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (itemSpec == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeItemSpec(itemSpec, parcel, flags);
    }
  }

  /**
   * ItemSpec's only constructor takes all four values, so they are read into locals first. They
   * are then passed in the constructor's order, which matches the write order here.
   */
  private com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.ItemSpec readItemSpec(Parcel parcel) {
    String itemWeight = parcel.readString();
    String itemType = parcel.readString();
    String itemQuantity = parcel.readString();
    String itemQuantityUnit = parcel.readString();
    return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.ItemSpec(itemWeight, itemType, itemQuantity, itemQuantityUnit);
  }

  /**
   * Changing this order means changing readItemSpec the same way, as the Parcel keeps no field
   * names.
   */
  private void writeItemSpec(com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.ItemSpec itemSpec, Parcel parcel, int flags) {
    parcel.writeString(itemSpec.itemWeight);
    parcel.writeString(itemSpec.itemType);
    parcel.writeString(itemSpec.itemQuantity);
    parcel.writeString(itemSpec.itemQuantityUnit);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.ItemSpec getParcel() {
    return itemSpec;
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$ItemSpec$$Parcelable createFromParcel(Parcel parcel) {
      return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$ItemSpec$$Parcelable(parcel);
    }

    public com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$ItemSpec$$Parcelable[] newArray(int size) {
      return new com.valvaro.bullion.model.request.BullionBuyCheckoutRequest$ItemSpec$$Parcelable[size];
    }
  };
  private com.valvaro.bullion.model.request.BullionBuyCheckoutRequest.ItemSpec itemSpec;
}
