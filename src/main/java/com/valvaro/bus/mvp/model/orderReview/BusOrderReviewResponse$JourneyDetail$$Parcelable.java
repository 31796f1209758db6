/*
 * Wraps one JourneyDetail, a date plus destination and source strings, so it can pass through an
 * Android Parcel. writeToParcel writes a presence marker and then the long date, the destination
 * and the source; the Parcel constructor reads the marker and then those three values in the same
 * order, so the read and write helpers must change together.
 */
package com.valvaro.bus.mvp.model.orderReview;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusOrderReviewResponse$JourneyDetail$$Parcelable
    implements Parcelable, ParcelWrapper<BusOrderReviewResponse.JourneyDetail>
{

  /**
   * The wrapped journey, or null, which travels as -1 alone.
   */
  private BusOrderReviewResponse.JourneyDetail journeyDetail$$0;
  /**
   * Android finds this field by name when unmarshalling, so it must remain public, static and
   * named CREATOR.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<BusOrderReviewResponse$JourneyDetail$$Parcelable> CREATOR =
      new Parcelable.Creator<BusOrderReviewResponse$JourneyDetail$$Parcelable>()
      {
        @Override
        public BusOrderReviewResponse$JourneyDetail$$Parcelable createFromParcel (
            android.os.Parcel parcel)
        {
          return new BusOrderReviewResponse$JourneyDetail$$Parcelable(parcel);
        }

        @Override
        public BusOrderReviewResponse$JourneyDetail$$Parcelable[] newArray (int size)
        {
          return new BusOrderReviewResponse$JourneyDetail$$Parcelable[size];
        }
      };

  /**
   * Only -1 yields null; any other marker means a date and two strings follow.
   */
  public BusOrderReviewResponse$JourneyDetail$$Parcelable (android.os.Parcel parcel)
  {
    if (parcel.readInt() == -1)
    {
      journeyDetail$$0 = null;
    } else
    {
      journeyDetail$$0 = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$JourneyDetail(parcel);
    }
  }

  public BusOrderReviewResponse$JourneyDetail$$Parcelable (BusOrderReviewResponse.JourneyDetail journeyDetail)
  {
    journeyDetail$$0 = journeyDetail;
  }

  /**
   * Destination is read before source, matching the write helper; swapping either side would
   * silently exchange the two values.
   */
  private BusOrderReviewResponse.JourneyDetail readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$JourneyDetail (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.JourneyDetail journeyDetail = new BusOrderReviewResponse.JourneyDetail();
    journeyDetail.date = parcel.readLong();
    journeyDetail.destination = parcel.readString();
    journeyDetail.source = parcel.readString();
    return journeyDetail;
  }

  /**
   * Writes 1 and then the three fields, or -1 alone for a null journey.
   */
  @Override
  public void writeToParcel (android.os.Parcel parcel, int flags)
  {
    if (journeyDetail$$0 == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$JourneyDetail(journeyDetail$$0, parcel, flags);
    }
  }

  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$JourneyDetail (BusOrderReviewResponse.JourneyDetail journeyDetail, android.os.Parcel parcel, int flags)
  {
    parcel.writeLong(journeyDetail.date);
    parcel.writeString(journeyDetail.destination);
    parcel.writeString(journeyDetail.source);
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
  public BusOrderReviewResponse.JourneyDetail getParcel ()
  {
    return journeyDetail$$0;
  }
}
