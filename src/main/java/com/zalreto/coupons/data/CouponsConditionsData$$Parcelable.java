/*
 * Carries a CouponsConditionsData through an Android Parcel. writeToParcel writes -1 when the
 * wrapped object is null, or else 1 followed by terms, couponDesc and couponCode as strings. The
 * Parcel constructor reads the marker and then the three strings, in the same order, into a new
 * object. getParcel returns the wrapped value, and CREATOR lets Android rebuild the wrapper.
 */
package com.zalreto.coupons.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponsConditionsData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.coupons.data.CouponsConditionsData>
{

  private com.zalreto.coupons.data.CouponsConditionsData couponsConditionsData$$0;

  public CouponsConditionsData$$Parcelable(Parcel parcel) {
    // A -1 marker gives a null wrapped object without reading further; any other value leads to
    // reading the three strings.
    couponsConditionsData$$0 = parcel.readInt() == -1 ? null : readcom_zalreto_coupons_data_CouponsConditionsData(parcel);
  }

  public CouponsConditionsData$$Parcelable(com.zalreto.coupons.data.CouponsConditionsData couponsConditionsData) {
    couponsConditionsData$$0 = couponsConditionsData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (couponsConditionsData$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_zalreto_coupons_data_CouponsConditionsData(couponsConditionsData$$0, parcel, flags);
    }
  }

  private com.zalreto.coupons.data.CouponsConditionsData readcom_zalreto_coupons_data_CouponsConditionsData(Parcel parcel) {
    com.zalreto.coupons.data.CouponsConditionsData couponsConditionsData = new com.zalreto.coupons.data.CouponsConditionsData();
    // The Parcel stores no field names, so reading out of order would put each string into the
    // wrong field.
    couponsConditionsData.terms = parcel.readString();
    couponsConditionsData.couponDesc = parcel.readString();
    couponsConditionsData.couponCode = parcel.readString();
    return couponsConditionsData;
  }

  private void writecom_zalreto_coupons_data_CouponsConditionsData(com.zalreto.coupons.data.CouponsConditionsData couponsConditionsData, Parcel parcel, int flags) {
    parcel.writeString(couponsConditionsData.terms);
    parcel.writeString(couponsConditionsData.couponDesc);
    parcel.writeString(couponsConditionsData.couponCode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zalreto.coupons.data.CouponsConditionsData getParcel() {
    return couponsConditionsData$$0;
  }

  /**
   * Android finds this public static CREATOR field when reading the wrapper from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator<CouponsConditionsData$$Parcelable> {

    @Override
    public com.zalreto.coupons.data.CouponsConditionsData$$Parcelable createFromParcel(Parcel parcel) {
      return new com.zalreto.coupons.data.CouponsConditionsData$$Parcelable(parcel);
    }

    @Override
    public com.zalreto.coupons.data.CouponsConditionsData$$Parcelable[] newArray(int size) {
      return new com.zalreto.coupons.data.CouponsConditionsData$$Parcelable[size];
    }
  }
}
