/*
 * Wraps a BullionDeliveryAddressModel so Android can carry it in a Parcel. writeToParcel writes a
 * presence flag and then the address and tag strings. CREATOR calls the Parcel constructor, which
 * reads the flag and those two strings back in the same order. getParcel hands the rebuilt model
 * to callers.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionDeliveryAddressModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionDeliveryAddressModel> {

  private com.valvaro.bullion.model.BullionDeliveryAddressModel model;

  public BullionDeliveryAddressModel$$Parcelable(com.valvaro.bullion.model.BullionDeliveryAddressModel model) {
    this.model = model;
  }

  @Override
  public com.valvaro.bullion.model.BullionDeliveryAddressModel getParcel() {
    return model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null model, 1 a written one
    if (model == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writemodel(model, parcel, flags);
    }
  }

  /**
   * Parcel values carry no names, so readmodel must read address and then tag in exactly this
   * order or the two fields swap.
   */
  private void writemodel(com.valvaro.bullion.model.BullionDeliveryAddressModel source, Parcel parcel, int flags) {
    parcel.writeString(source.address);
    parcel.writeString(source.tag);
  }

  @Override
  public int describeContents() {
    // Zero says the written data holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Android finds the static field named CREATOR to rebuild the wrapper from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<BullionDeliveryAddressModel$$Parcelable> {
    @Override
    public BullionDeliveryAddressModel$$Parcelable createFromParcel(Parcel parcel) {
      return new BullionDeliveryAddressModel$$Parcelable(parcel);
    }

    @Override
    public BullionDeliveryAddressModel$$Parcelable[] newArray(int size) {
      return new BullionDeliveryAddressModel$$Parcelable[size];
    }
  }

  public BullionDeliveryAddressModel$$Parcelable(Parcel parcel) {
    // Any flag other than -1 counts as present. This matches the 1 that writeToParcel writes.
    model = parcel.readInt() == -1 ? null : readmodel(parcel);
  }

  private com.valvaro.bullion.model.BullionDeliveryAddressModel readmodel(Parcel parcel) {
    // Needs the model's no-argument constructor. Null strings come back as null, since Parcel
    // writeString and readString keep nulls.
    com.valvaro.bullion.model.BullionDeliveryAddressModel result = new com.valvaro.bullion.model.BullionDeliveryAddressModel();
    result.address = parcel.readString();
    result.tag = parcel.readString();
    return result;
  }
}
