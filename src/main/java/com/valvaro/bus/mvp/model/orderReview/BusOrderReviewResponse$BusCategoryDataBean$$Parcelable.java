/*
 * Wraps a BusCategoryDataBean, the outermost order-review object, for transfer through an Android
 * Parcel, writing an optional Integer timer and then the nested booking info tree. writeToParcel
 * writes a presence marker and then the bean; the bean writer writes the timer as a marker and
 * value, then hands the booking info to the same chain of section writers used for journey, bus
 * and fare data. The Parcel constructor reads the outer marker and then calls the read helpers,
 * which consume the stream in exactly the written order. Each write helper has a read helper that
 * must stay in step with it, including the marker used before every nullable object, list and list
 * element.
 */
package com.valvaro.bus.mvp.model.orderReview;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class BusOrderReviewResponse$BusCategoryDataBean$$Parcelable
    implements Parcelable, ParcelWrapper<BusOrderReviewResponse.BusCategoryDataBean>
{

  /**
   * The wrapped bean, or null; a null bean is written as -1 with nothing after it.
   */
  private BusOrderReviewResponse.BusCategoryDataBean busCategoryDataBean$$0;
  /**
   * Android finds this field by name at runtime to rebuild the wrapper from a parcel, so it must
   * stay public, static and named CREATOR.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<BusOrderReviewResponse$BusCategoryDataBean$$Parcelable> CREATOR =
      new Parcelable.Creator<BusOrderReviewResponse$BusCategoryDataBean$$Parcelable>()
      {
        // Hands the parcel to the Parcel constructor, which reads everything writeToParcel wrote.
        @Override
        public BusOrderReviewResponse$BusCategoryDataBean$$Parcelable createFromParcel (
            android.os.Parcel parcel)
        {
          return new BusOrderReviewResponse$BusCategoryDataBean$$Parcelable(parcel);
        }

        // Needed by the Creator interface for arrays; the returned array contains only nulls.
        @Override
        public BusOrderReviewResponse$BusCategoryDataBean$$Parcelable[] newArray (int size)
        {
          return new BusOrderReviewResponse$BusCategoryDataBean$$Parcelable[size];
        }
      };

  /**
   * Reads the outer marker first; -1 leaves the wrapped bean null and any other value means a bean
   * body follows.
   */
  public BusOrderReviewResponse$BusCategoryDataBean$$Parcelable (
      android.os.Parcel parcel)
  {
    if (parcel.readInt() == -1)
    {
      busCategoryDataBean$$0 = null;
    } else
    {
      busCategoryDataBean$$0 = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusCategoryDataBean(parcel);
    }
  }

  /**
   * Stores the given reference for a later writeToParcel; no copy is made.
   */
  public BusOrderReviewResponse$BusCategoryDataBean$$Parcelable (BusOrderReviewResponse.BusCategoryDataBean busCategoryDataBean)
  {
    busCategoryDataBean$$0 = busCategoryDataBean;
  }

  /**
   * Reads the timer before the booking info, the same order the bean write helper uses.
   */
  private BusOrderReviewResponse.BusCategoryDataBean readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusCategoryDataBean (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.BusCategoryDataBean busCategoryDataBean = new BusOrderReviewResponse.BusCategoryDataBean();
    // The first readInt is the timer's marker, and the conditional evaluates the second readInt
    // only when that marker is not negative. For example, timer 45 is written as 1, 45 and comes
    // back as 45; a null timer is written as -1 alone, the second read is skipped, and the next
    // int read is the booking info marker.
    busCategoryDataBean.timer = (parcel.readInt() < 0) ? null : parcel.readInt();
    // The booking info has its own marker, so the bean can be rebuilt with a timer and no booking
    // info, or the other way round.
    if (parcel.readInt() == -1)
    {
      busCategoryDataBean.bookingInfo = null;
    } else
    {
      busCategoryDataBean.bookingInfo = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BookingInfo(parcel);
    }
    return busCategoryDataBean;
  }

  /**
   * Reads the three booking sections in the order journey, bus, fare, each behind a -1 or 1
   * marker.
   */
  private BusOrderReviewResponse.BookingInfo readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BookingInfo (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.BookingInfo bookingInfo = new BusOrderReviewResponse.BookingInfo();
    if (parcel.readInt() == -1)
    {
      bookingInfo.journeyDetail = null;
    } else
    {
      bookingInfo.journeyDetail = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$JourneyDetail(parcel);
    }
    if (parcel.readInt() == -1)
    {
      bookingInfo.busDetails = null;
    } else
    {
      bookingInfo.busDetails = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails(parcel);
    }
    if (parcel.readInt() == -1)
    {
      bookingInfo.fareBreakup = null;
    } else
    {
      bookingInfo.fareBreakup = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareBreakup(parcel);
    }
    return bookingInfo;
  }

  /**
   * A long date and then destination and source strings, in that order.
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
   * The two lists sit at fixed points in the stream: passengers right after the
   * partial-cancellation int, and policies after the drop point.
   */
  private BusOrderReviewResponse.BusDetails readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.BusDetails busDetails = new BusOrderReviewResponse.BusDetails();
    busDetails.isPartialCancellationAllowed = parcel.readInt();
    int passengerCount = parcel.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails> passengers;
    // A negative count restores a null list and 0 restores an empty one, so the two cases stay
    // distinct after the round trip.
    if (passengerCount < 0)
    {
      passengers = null;
    } else
    {
      passengers = new java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails>();
      for (int i = 0; i < passengerCount; i++)
      {
        // A -1 marker adds null at this position; any other marker means six passenger fields
        // follow.
        if (parcel.readInt() == -1)
        {
          passengers.add(null);
        } else
        {
          passengers.add(readcom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails(parcel));
        }
      }
    }
    busDetails.passenger = passengers;
    busDetails.name = parcel.readString();
    busDetails.boardingPoint = parcel.readString();
    busDetails.type = parcel.readString();
    busDetails.numberOfTravellers = parcel.readInt();
    busDetails.dropPoint = parcel.readString();
    // For example, one policy is read as the count 1, the marker 1, then the charges and time
    // strings.
    int policyCount = parcel.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy> policies;
    if (policyCount < 0)
    {
      policies = null;
    } else
    {
      policies = new java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy>();
      for (int i = 0; i < policyCount; i++)
      {
        if (parcel.readInt() == -1)
        {
          policies.add(null);
        } else
        {
          policies.add(readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(parcel));
        }
      }
    }
    busDetails.cancellationPolicy = policies;
    return busDetails;
  }

  /**
   * The six fields follow directly after the element marker read by the list loop.
   */
  private com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails readcom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails(android.os.Parcel parcel)
  {
    com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails busPassengerDetails = new com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails();
    busPassengerDetails.isCancelled = parcel.readInt();
    busPassengerDetails.gender = parcel.readString();
    busPassengerDetails.isPrimary = parcel.readInt();
    busPassengerDetails.name = parcel.readString();
    busPassengerDetails.age = parcel.readInt();
    busPassengerDetails.seatNumber = parcel.readString();
    return busPassengerDetails;
  }

  /**
   * Reads charges and then time.
   */
  private com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(android.os.Parcel parcel)
  {
    com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
    busCancellationPolicy.charges = parcel.readString();
    busCancellationPolicy.time = parcel.readString();
    return busCancellationPolicy;
  }

  /**
   * Count -1 restores a null fare list; otherwise each of the counted entries is a marker and,
   * unless the marker is -1, a fare detail.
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
      fareDetailsList = new ArrayList<BusOrderReviewResponse.FareDetails>();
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

  /**
   * Name first, then the double value.
   */
  private BusOrderReviewResponse.FareDetails readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.FareDetails fareDetails = new BusOrderReviewResponse.FareDetails();
    fareDetails.name = parcel.readString();
    fareDetails.value = parcel.readDouble();
    return fareDetails;
  }

  /**
   * Writes 1 and then the bean, or -1 alone when there is no bean, which is the only shape the
   * Parcel constructor accepts.
   */
  @Override
  public void writeToParcel (android.os.Parcel parcel, int flags)
  {
    if (busCategoryDataBean$$0 == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusCategoryDataBean(busCategoryDataBean$$0,
          parcel, flags);
    }
  }

  /**
   * The timer must go out as a marker and then the value, to match the two-read conditional on the
   * read side; writing the bare value would shift every later read by one int.
   */
  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusCategoryDataBean (BusOrderReviewResponse.BusCategoryDataBean busCategoryDataBean, android.os.Parcel parcel, int flags)
  {
    if (busCategoryDataBean.timer == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      parcel.writeInt(busCategoryDataBean.timer);
    }
    if (busCategoryDataBean.bookingInfo == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BookingInfo(busCategoryDataBean.bookingInfo, parcel, flags);
    }
  }

  /**
   * Each section is null-checked here because the section writers do not check their argument.
   */
  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BookingInfo (BusOrderReviewResponse.BookingInfo bookingInfo, android.os.Parcel parcel, int flags)
  {
    if (bookingInfo.journeyDetail == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$JourneyDetail(bookingInfo.journeyDetail, parcel, flags);
    }
    if (bookingInfo.busDetails == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails(bookingInfo.busDetails, parcel, flags);
    }
    if (bookingInfo.fareBreakup == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareBreakup(bookingInfo.fareBreakup, parcel, flags);
    }
  }

  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$JourneyDetail (BusOrderReviewResponse.JourneyDetail journeyDetail, android.os.Parcel parcel, int flags)
  {
    parcel.writeLong(journeyDetail.date);
    parcel.writeString(journeyDetail.destination);
    parcel.writeString(journeyDetail.source);
  }

  /**
   * Every field is written in the position the BusDetails read helper expects; a size of -1 marks
   * a null list, and per-element markers keep null entries.
   */
  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails (BusOrderReviewResponse.BusDetails busDetails, android.os.Parcel parcel, int flags)
  {
    parcel.writeInt(busDetails.isPartialCancellationAllowed);
    if (busDetails.passenger == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(busDetails.passenger.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails passengerDetails : busDetails.passenger)
      {
        if (passengerDetails == null)
        {
          parcel.writeInt(-1);
        } else
        {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails(passengerDetails, parcel, flags);
        }
      }
    }
    parcel.writeString(busDetails.name);
    parcel.writeString(busDetails.boardingPoint);
    parcel.writeString(busDetails.type);
    parcel.writeInt(busDetails.numberOfTravellers);
    parcel.writeString(busDetails.dropPoint);
    if (busDetails.cancellationPolicy == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(busDetails.cancellationPolicy.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy policy : busDetails.cancellationPolicy)
      {
        if (policy == null)
        {
          parcel.writeInt(-1);
        } else
        {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(policy, parcel, flags);
        }
      }
    }
  }

  /**
   * No marker is written here; the caller has already written 1 for this passenger.
   */
  private void writecom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails (com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails busPassengerDetails, android.os.Parcel parcel, int flags)
  {
    parcel.writeInt(busPassengerDetails.isCancelled);
    parcel.writeString(busPassengerDetails.gender);
    parcel.writeInt(busPassengerDetails.isPrimary);
    parcel.writeString(busPassengerDetails.name);
    parcel.writeInt(busPassengerDetails.age);
    parcel.writeString(busPassengerDetails.seatNumber);
  }

  /**
   * Charges before time, matching the reader.
   */
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy (com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy, android.os.Parcel parcel, int flags)
  {
    parcel.writeString(busCancellationPolicy.charges);
    parcel.writeString(busCancellationPolicy.time);
  }

  /**
   * Writes the list size, or -1 for null, then a marker and body for each fare entry.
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

  /**
   * A string name and a double value, with no marker of their own.
   */
  private void writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails (BusOrderReviewResponse.FareDetails fareDetails, android.os.Parcel parcel, int flags)
  {
    parcel.writeString(fareDetails.name);
    parcel.writeDouble(fareDetails.value);
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents ()
  {
    return 0;
  }

  /**
   * Returns the bean given to the constructor, or the one rebuilt from a parcel, possibly null.
   */
  @Override
  public BusOrderReviewResponse.BusCategoryDataBean getParcel ()
  {
    return busCategoryDataBean$$0;
  }
}
