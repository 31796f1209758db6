/*
 * Wraps a FareBreakup, a list of named fare amounts, so it can pass through an Android Parcel.
 * writeToParcel writes a presence marker, then the list size (or -1 for a null list), then for
 * each entry a marker and, if present, its name and value; the Parcel constructor reads the same
 * ints, strings and doubles back in the same order. Null lists, empty lists and null entries all
 * come back as they were written.
 */
package com.valvaro.bus.mvp.model.orderReview;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusOrderReviewResponse$FareBreakup$$Parcelable
    implements Parcelable, ParcelWrapper<BusOrderReviewResponse.FareBreakup>
{

  /**
   * The wrapped fare breakup; null is written as -1 with nothing after it.
   */
  private BusOrderReviewResponse.FareBreakup fareBreakup$$0;
  /**
   * Android finds this field by name when unmarshalling, so it must stay public, static and named
   * CREATOR.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<BusOrderReviewResponse$FareBreakup$$Parcelable> CREATOR =
      new Parcelable.Creator<BusOrderReviewResponse$FareBreakup$$Parcelable>()
      {
        @Override
        public BusOrderReviewResponse$FareBreakup$$Parcelable createFromParcel (android.os.Parcel parcel)
        {
          return new BusOrderReviewResponse$FareBreakup$$Parcelable(parcel);
        }

        @Override
        public BusOrderReviewResponse$FareBreakup$$Parcelable[] newArray (int size)
        {
          return new BusOrderReviewResponse$FareBreakup$$Parcelable[size];
        }
      };

  /**
   * Any marker other than -1 means a fare list follows.
   */
  public BusOrderReviewResponse$FareBreakup$$Parcelable (android.os.Parcel parcel)
  {
    if (parcel.readInt() == -1)
    {
      fareBreakup$$0 = null;
    } else
    {
      fareBreakup$$0 = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareBreakup(parcel);
    }
  }

  public BusOrderReviewResponse$FareBreakup$$Parcelable (BusOrderReviewResponse.FareBreakup fareBreakup)
  {
    fareBreakup$$0 = fareBreakup;
  }

  /**
   * A negative count gives a null list and 0 an empty one; the ints 2, 1, name, value, -1 give a
   * list of one fare followed by a null.
   */
  private BusOrderReviewResponse.FareBreakup readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareBreakup (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.FareBreakup fareBreakup = new BusOrderReviewResponse.FareBreakup();
    int fareDetailsCount = parcel.readInt();
    java.util.ArrayList<BusOrderReviewResponse.FareDetails> fareDetailsList;
    if (fareDetailsCount < 0)
    {
      fareDetailsList = null;
    } else
    {
      fareDetailsList = new java.util.ArrayList<BusOrderReviewResponse.FareDetails>();
      for (int i = 0; i < fareDetailsCount; i++)
      {
        if (parcel.readInt() == -1)
        {
          fareDetailsList.add(null);
        } else
        {
          fareDetailsList.add(readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails(parcel));
        }
      }
    }
    fareBreakup.fareDetails = fareDetailsList;
    return fareBreakup;
  }

  private BusOrderReviewResponse.FareDetails readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.FareDetails fareDetails = new BusOrderReviewResponse.FareDetails();
    fareDetails.name = parcel.readString();
    fareDetails.value = parcel.readDouble();
    return fareDetails;
  }

  /**
   * The leading 1 or -1 is what the Parcel constructor checks first.
   */
  @Override
  public void writeToParcel (android.os.Parcel parcel, int flags)
  {
    if (fareBreakup$$0 == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareBreakup(fareBreakup$$0, parcel, flags);
    }
  }

  /**
   * The size is written before the entries so the reader knows how many marker-plus-entry pairs to
   * consume.
   */
  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareBreakup (BusOrderReviewResponse.FareBreakup fareBreakup, android.os.Parcel parcel, int flags)
  {
    if (fareBreakup.fareDetails == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(fareBreakup.fareDetails.size());
      for (BusOrderReviewResponse.FareDetails details : fareBreakup.fareDetails)
      {
        if (details == null)
        {
          parcel.writeInt(-1);
        } else
        {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails(details, parcel, flags);
        }
      }
    }
  }

  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails (BusOrderReviewResponse.FareDetails fareDetails, android.os.Parcel parcel, int flags)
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

  /**
   * Returns the wrapped or rebuilt value, possibly null.
   */
  @Override
  public BusOrderReviewResponse.FareBreakup getParcel ()
  {
    return fareBreakup$$0;
  }
}
