/*
 * Wraps one FareDetails, a fare name and amount, for transfer through an Android Parcel.
 * writeToParcel writes 1 followed by the name string and the value double, or -1 alone for null,
 * and the Parcel constructor reads the marker and then the same two values in the same order.
 */
package com.valvaro.bus.mvp.model.orderReview;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusOrderReviewResponse$FareDetails$$Parcelable
    implements Parcelable, ParcelWrapper<BusOrderReviewResponse.FareDetails>
{

  /**
   * The wrapped fare entry, or null.
   */
  private BusOrderReviewResponse.FareDetails fareDetails$$0;
  /**
   * Android looks this field up by name when rebuilding the wrapper, so its name and type must not
   * change.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<BusOrderReviewResponse$FareDetails$$Parcelable> CREATOR =
      new Creator<BusOrderReviewResponse$FareDetails$$Parcelable>()
      {
        @Override
        public BusOrderReviewResponse$FareDetails$$Parcelable createFromParcel (android.os.Parcel parcel)
        {
          return new BusOrderReviewResponse$FareDetails$$Parcelable(parcel);
        }

        @Override
        public BusOrderReviewResponse$FareDetails$$Parcelable[] newArray (int size)
        {
          return new BusOrderReviewResponse$FareDetails$$Parcelable[size];
        }
      };

  /**
   * -1 means null; anything else means a name and a value follow.
   */
  public BusOrderReviewResponse$FareDetails$$Parcelable (android.os.Parcel parcel)
  {
    if (parcel.readInt() == -1)
    {
      fareDetails$$0 = null;
    } else
    {
      fareDetails$$0 = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails(parcel);
    }
  }

  public BusOrderReviewResponse$FareDetails$$Parcelable (BusOrderReviewResponse.FareDetails fareDetails)
  {
    fareDetails$$0 = fareDetails;
  }

  /**
   * The name must be read before the value because the writer puts the string first.
   */
  private BusOrderReviewResponse.FareDetails readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails (
      android.os.Parcel parcel)
  {
    BusOrderReviewResponse.FareDetails fareDetails = new BusOrderReviewResponse.FareDetails();
    fareDetails.name = parcel.readString();
    fareDetails.value = parcel.readDouble();
    return fareDetails;
  }

  @Override
  public void writeToParcel (android.os.Parcel parcel, int flags)
  {
    if (fareDetails$$0 == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails(fareDetails$$0, parcel, flags);
    }
  }

  /**
   * No marker here; writeToParcel has already written 1 before calling this.
   */
  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails (
      BusOrderReviewResponse.FareDetails fareDetails, android.os.Parcel parcel, int flags)
  {
    parcel.writeString(fareDetails.name);
    parcel.writeDouble(fareDetails.value);
  }

  /**
   * 0 means no file descriptors are carried.
   */
  @Override
  public int describeContents ()
  {
    return 0;
  }

  @Override
  public BusOrderReviewResponse.FareDetails getParcel ()
  {
    return fareDetails$$0;
  }
}
