/*
 * Moves a BullionDeliveryCheckoutRequest, with its nested delivery address, through an Android
 * Parcel one field at a time. writeToParcel writes a presence marker and then each field. The
 * Parcel constructor, reached through CREATOR, reads the same values back in the same order into a
 * new request. Nullable objects and the boxed vendor number each get an int marker ahead of their
 * contents, -1 for null and 1 for present. getParcel hands the wrapped request back to Parceler
 * callers, and any change to field order on one side must be mirrored on the other.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionDeliveryCheckoutRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest> {

  /**
   * The wrapped request; null is allowed and is written as a lone -1 marker.
   */
  private com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest bullionDeliveryCheckoutRequest$$0;

  /**
   * Wraps an existing request for writing; nothing is read or copied here.
   */
  public BullionDeliveryCheckoutRequest$$Parcelable(
    com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest bullionDeliveryCheckoutRequest$$2) {
    bullionDeliveryCheckoutRequest$$0 = bullionDeliveryCheckoutRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    // The marker comes first so the reader can tell a null request from one with fields: null
    // produces just -1, and any other request produces 1 followed by all its fields.
    if (bullionDeliveryCheckoutRequest$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeDeliveryCheckoutRequest(bullionDeliveryCheckoutRequest$$0, parcel$$0, i);
    }

  }

  /**
   * The sequence of writes here is the wire format, and readDeliveryCheckoutRequest must consume
   * values in exactly this order or later strings land in the wrong fields.
   */
  private void writeDeliveryCheckoutRequest(
    com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest bullionDeliveryCheckoutRequest$$3, Parcel parcel$$1, int i1) {
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.productId);
    // The address is a nested object, so it needs its own null marker before its two strings.
    if (bullionDeliveryCheckoutRequest$$3.deliveryAddressModel == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeDeliveryAddressModel(bullionDeliveryCheckoutRequest$$3.deliveryAddressModel, parcel$$1, i1);
    }
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.addressId);
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.orderCodeId);
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.itemType);
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.itemQuantity);
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.purity);
    // vendor is a boxed Integer: vendor 7 writes 1 then 7, while null writes only -1, so the
    // reader performs one int read or two.
    if (bullionDeliveryCheckoutRequest$$3.vendor == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      parcel$$1.writeInt(bullionDeliveryCheckoutRequest$$3.vendor.intValue());
    }
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.itemQuantityUnit);
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.txnType);
    parcel$$1.writeString(bullionDeliveryCheckoutRequest$$3.itemWeight);
  }

  /**
   * Writes address then tag, the order readDeliveryAddressModel expects.
   */
  private void writeDeliveryAddressModel(com.valvaro.bullion.model.BullionDeliveryAddressModel bullionDeliveryAddressModel, Parcel parcel$$1,
                                         int i1) {
    parcel$$1.writeString(bullionDeliveryAddressModel.address);
    parcel$$1.writeString(bullionDeliveryAddressModel.tag);
  }

  /**
   * The written data carries no file descriptors, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest getParcel() {
    return bullionDeliveryCheckoutRequest$$0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild wrappers from a Parcel and to
   * allocate arrays of them.
   */
  public static final Creator<com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest$$Parcelable> CREATOR = new Creator<com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest$$Parcelable>() {
    @Override
    public com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest$$Parcelable createFromParcel(
      Parcel parcel$$2) {
      return new com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest$$Parcelable(parcel$$2);
    }

    @Override
    public com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest$$Parcelable[] newArray(
      int size) {
      return new com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest$$Parcelable[size];
    }
  };

  /**
   * A leading -1 leaves the wrapped request null and reads nothing further.
   */
  public BullionDeliveryCheckoutRequest$$Parcelable(Parcel parcel$$3) {
    bullionDeliveryCheckoutRequest$$0 = parcel$$3.readInt() == -1 ? null : readDeliveryCheckoutRequest(parcel$$3);
  }

  /**
   * Builds the request with its no-arg constructor and assigns each public field directly,
   * consuming values in the order they were written.
   */
  private com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest readDeliveryCheckoutRequest(Parcel parcel$$4) {
    com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest bullionDeliveryCheckoutRequest$$1 = new com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest(
      );
    bullionDeliveryCheckoutRequest$$1.productId = parcel$$4.readString();
    bullionDeliveryCheckoutRequest$$1.deliveryAddressModel = parcel$$4.readInt() == -1 ? null : readDeliveryAddressModel(parcel$$4);
    bullionDeliveryCheckoutRequest$$1.addressId = parcel$$4.readString();
    bullionDeliveryCheckoutRequest$$1.orderCodeId = parcel$$4.readString();
    bullionDeliveryCheckoutRequest$$1.itemType = parcel$$4.readString();
    bullionDeliveryCheckoutRequest$$1.itemQuantity = parcel$$4.readString();
    bullionDeliveryCheckoutRequest$$1.purity = parcel$$4.readString();
    // The first readInt is the marker, and any negative value yields null; otherwise a second
    // readInt supplies the vendor, auto-boxed into an Integer.
    bullionDeliveryCheckoutRequest$$1.vendor = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
    bullionDeliveryCheckoutRequest$$1.itemQuantityUnit = parcel$$4.readString();
    bullionDeliveryCheckoutRequest$$1.txnType = parcel$$4.readString();
    bullionDeliveryCheckoutRequest$$1.itemWeight = parcel$$4.readString();
    return bullionDeliveryCheckoutRequest$$1;
  }

  /**
   * Reads the two strings written by writeDeliveryAddressModel into a new address model.
   */
  private com.valvaro.bullion.model.BullionDeliveryAddressModel readDeliveryAddressModel(Parcel parcel$$5) {
    com.valvaro.bullion.model.BullionDeliveryAddressModel bullionDeliveryAddressModel = new com.valvaro.bullion.model.BullionDeliveryAddressModel(
      );
    bullionDeliveryAddressModel.address = parcel$$5.readString();
    bullionDeliveryAddressModel.tag = parcel$$5.readString();
    return bullionDeliveryAddressModel;
  }
}
