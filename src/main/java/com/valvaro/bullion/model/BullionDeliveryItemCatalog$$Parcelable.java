/*
 * Wraps a BullionDeliveryItemCatalog for Android Parcel transport. writeToParcel writes a presence
 * flag and then five product strings. CREATOR uses the Parcel constructor to read the flag and the
 * same five strings in the same order into a new catalog. getParcel returns that catalog.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionDeliveryItemCatalog$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionDeliveryItemCatalog> {

  private com.valvaro.bullion.model.BullionDeliveryItemCatalog catalog;

  public BullionDeliveryItemCatalog$$Parcelable(com.valvaro.bullion.model.BullionDeliveryItemCatalog catalog) {
    this.catalog = catalog;
  }

  @Override
  public com.valvaro.bullion.model.BullionDeliveryItemCatalog getParcel() {
    return catalog;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // -1 marks a null catalog, 1 a written one
    if (catalog == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecatalog(catalog, parcel, flags);
    }
  }

  /**
   * The order is charge, image, id, charge description, name. readcatalog must match it one for
   * one, so a new field must be added at the same position in both methods.
   */
  private void writecatalog(com.valvaro.bullion.model.BullionDeliveryItemCatalog source, Parcel parcel, int flags) {
    parcel.writeString(source.productCharge);
    parcel.writeString(source.productImage);
    parcel.writeString(source.productId);
    parcel.writeString(source.productChargeDesc);
    parcel.writeString(source.productName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android looks up this static CREATOR field when it rebuilds the wrapper.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<BullionDeliveryItemCatalog$$Parcelable> {
    @Override
    public BullionDeliveryItemCatalog$$Parcelable createFromParcel(Parcel parcel) {
      return new BullionDeliveryItemCatalog$$Parcelable(parcel);
    }

    @Override
    public BullionDeliveryItemCatalog$$Parcelable[] newArray(int size) {
      return new BullionDeliveryItemCatalog$$Parcelable[size];
    }
  }

  public BullionDeliveryItemCatalog$$Parcelable(Parcel parcel) {
    // Only -1 yields null. Any other flag makes readcatalog consume the five strings.
    catalog = parcel.readInt() == -1 ? null : readcatalog(parcel);
  }

  private com.valvaro.bullion.model.BullionDeliveryItemCatalog readcatalog(Parcel parcel) {
    // Relies on the catalog's implicit no-argument constructor. Fields written as null read back
    // as null.
    com.valvaro.bullion.model.BullionDeliveryItemCatalog result = new com.valvaro.bullion.model.BullionDeliveryItemCatalog();
    result.productCharge = parcel.readString();
    result.productImage = parcel.readString();
    result.productId = parcel.readString();
    result.productChargeDesc = parcel.readString();
    result.productName = parcel.readString();
    return result;
  }
}
