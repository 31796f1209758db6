/*
 * Wraps a PriceRuleModel for transfer in an Android Parcel as a presence int followed by five
 * nullable strings. writePriceRuleModel and readPriceRuleModel share a fixed order: quantity,
 * productOnInspectionMessage, discount, value, basePrice. ProductModel$$Parcelable holds its own
 * copies of these two methods, so a change to this layout should be made there too, keeping nested
 * price rules consistent.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class PriceRuleModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel> {

  /**
   * Wrapped value; null is written as -1 and no strings follow.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$0;

  public static final PriceRuleModel$$Parcelable.PriceRuleModelParcelCreator CREATOR
      = new PriceRuleModel$$Parcelable.PriceRuleModelParcelCreator();

  /**
   * Used for framework CREATOR instantiation.
   */
  public PriceRuleModel$$Parcelable(Parcel parcel) {
    // A -1 marker yields null; any other value means five strings follow.
    priceRuleModel$$0 = (parcel.readInt() == -1)
        ? null
        : readPriceRuleModel(parcel);
  }

  public PriceRuleModel$$Parcelable(
      com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$2) {
    priceRuleModel$$0 = priceRuleModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    if (priceRuleModel$$0 == null) {
      parcel.writeInt(-1);
    }
    else {
      parcel.writeInt(1);
      writePriceRuleModel(priceRuleModel$$0, parcel, i);
    }
  }

  /**
   * All five fields are strings, including the numeric-looking ones, so they round-trip as text
   * and null stays null.
   */
  private void writePriceRuleModel(
      com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$2, Parcel parcel, int i) {
    parcel.writeString(priceRuleModel$$2.quantity);
    parcel.writeString(priceRuleModel$$2.productOnInspectionMessage);
    parcel.writeString(priceRuleModel$$2.discount);
    parcel.writeString(priceRuleModel$$2.value);
    parcel.writeString(priceRuleModel$$2.basePrice);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel getParcel() {
    return priceRuleModel$$0;
  }

  /**
   * Reads the five strings back in the same order they were written.
   */
  private com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel readPriceRuleModel(
      Parcel parcel) {
    com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel priceRuleModel$$1 = new com.valvaro.homeservices.homeservicesv2.mvp.model.PriceRuleModel();
    priceRuleModel$$1.quantity = parcel.readString();
    priceRuleModel$$1.productOnInspectionMessage = parcel.readString();
    priceRuleModel$$1.discount = parcel.readString();
    priceRuleModel$$1.value = parcel.readString();
    priceRuleModel$$1.basePrice = parcel.readString();
    return priceRuleModel$$1;
  }

  /**
   * Creator that Android finds through the static CREATOR field.
   */
  public static final class PriceRuleModelParcelCreator implements Parcelable.Creator<PriceRuleModel$$Parcelable> {

    @Override
    public PriceRuleModel$$Parcelable createFromParcel(Parcel parcel) {
      return new PriceRuleModel$$Parcelable(parcel);
    }

    @Override
    public PriceRuleModel$$Parcelable[] newArray(int size) {
      return new PriceRuleModel$$Parcelable[size];
    }
  }
}
