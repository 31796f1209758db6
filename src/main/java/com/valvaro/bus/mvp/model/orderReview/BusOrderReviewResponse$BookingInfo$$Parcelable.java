/*
 * Wraps a BookingInfo so it can be passed through an Android Parcel and rebuilt on the other side.
 * writeToParcel writes one presence int (-1 for null, 1 otherwise) and then calls private write
 * helpers for the journey, bus and fare sections, which call further helpers for passengers,
 * policies and fare details. The Parcel constructor mirrors this exactly, reading the same markers
 * and calling read helpers in the same order. Lists travel as a count, or -1 for a null list,
 * followed by one marker per element. Nothing labels individual fields, so every change to a write
 * helper must be made the same way in its read helper.
 */
package com.valvaro.bus.mvp.model.orderReview;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusOrderReviewResponse$BookingInfo$$Parcelable
    implements Parcelable, ParcelWrapper<BusOrderReviewResponse.BookingInfo>
{

  /**
   * The wrapped value, either passed in for writing or rebuilt from a parcel; null is allowed and
   * is carried as the single int -1 with nothing after it.
   */
  private BusOrderReviewResponse.BookingInfo bookingInfo$$0;
  /**
   * Android looks up this public static field by name when it unmarshals a parcelable, so the name
   * and type must stay as they are even though nothing in this class refers to it.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<BusOrderReviewResponse$BookingInfo$$Parcelable> CREATOR =
      new Parcelable.Creator<BusOrderReviewResponse$BookingInfo$$Parcelable>()
      {
        // Delegates to the Parcel constructor, which consumes exactly the ints, longs, doubles and
        // strings that writeToParcel produced.
        @Override
        public BusOrderReviewResponse$BookingInfo$$Parcelable createFromParcel (android.os.Parcel parcel)
        {
          return new BusOrderReviewResponse$BookingInfo$$Parcelable(parcel);
        }

        // Part of the Creator contract; Java fills a new object array with nulls, so each slot is
        // empty until the caller fills it.
        @Override
        public BusOrderReviewResponse$BookingInfo$$Parcelable[] newArray (int size)
        {
          return new BusOrderReviewResponse$BookingInfo$$Parcelable[size];
        }
      };

  /**
   * Reads the outer presence marker; only -1 means null, so any other value (writeToParcel writes
   * 1) means a BookingInfo body follows.
   */
  public BusOrderReviewResponse$BookingInfo$$Parcelable (android.os.Parcel parcel)
  {
    if (parcel.readInt() == -1)
    {
      bookingInfo$$0 = null;
    } else
    {
      bookingInfo$$0 = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BookingInfo(parcel);
    }
  }

  /**
   * Keeps the caller's reference rather than a copy, so writeToParcel writes the object's state at
   * the moment it is called, not at the moment it was wrapped.
   */
  public BusOrderReviewResponse$BookingInfo$$Parcelable (BusOrderReviewResponse.BookingInfo bookingInfo)
  {
    bookingInfo$$0 = bookingInfo;
  }

  /**
   * Rebuilds the three sections in the order journeyDetail, busDetails, fareBreakup, each behind
   * its own marker; if this order differs from the BookingInfo write helper, every later read
   * takes the wrong bytes.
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
   * Reads a long and then two strings, destination before source, which is the order the journey
   * write helper uses.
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
   * Reads in a fixed order: the partial-cancellation int, the passenger list, name, boarding
   * point, type, traveller count, drop point and finally the policy list.
   */
  private BusOrderReviewResponse.BusDetails readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.BusDetails busDetails = new BusOrderReviewResponse.BusDetails();
    busDetails.isPartialCancellationAllowed = parcel.readInt();
    int passengerCount = parcel.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails> passengers;
    // A negative count stands for a null list, while 0 gives an empty list, so null and empty come
    // back as different values. For example, two passengers with the second one null arrive as 2,
    // then 1 and six passenger fields, then -1.
    if (passengerCount < 0)
    {
      passengers = null;
    } else
    {
      passengers = new java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails>();
      for (int i = 0; i < passengerCount; i++)
      {
        // Each element has its own marker, so a null entry keeps its place in the list rather than
        // being dropped.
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
    // The policy count is read only after the five scalar fields before it, matching their
    // position on the write side.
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
   * Reads isCancelled, gender, isPrimary, name, age and seatNumber with no marker of their own,
   * because the list loop has already read this element's marker.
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
   * Charges is read before time, the same order the policy write helper uses.
   */
  private com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(android.os.Parcel parcel)
  {
    com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
    busCancellationPolicy.charges = parcel.readString();
    busCancellationPolicy.time = parcel.readString();
    return busCancellationPolicy;
  }

  /**
   * The fare details list is the only field here; a count of -1 gives null, and otherwise that
   * many marker-plus-element pairs follow.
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

  /**
   * One string name followed by one double value.
   */
  private BusOrderReviewResponse.FareDetails readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$FareDetails (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.FareDetails fareDetails = new BusOrderReviewResponse.FareDetails();
    fareDetails.name = parcel.readString();
    fareDetails.value = parcel.readDouble();
    return fareDetails;
  }

  /**
   * The leading 1 lets the reader tell a present value from a null one, which is written as -1
   * alone.
   */
  @Override
  public void writeToParcel (android.os.Parcel parcel, int flags)
  {
    if (bookingInfo$$0 == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BookingInfo(bookingInfo$$0, parcel, flags);
    }
  }

  /**
   * Each section is written only after a null check because the helpers below dereference their
   * argument without checking it.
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
   * The list size goes out before the elements so the reader knows how many marker-plus-element
   * pairs to read; an empty passenger list writes just 0 and nothing else.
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
    // The policy list comes last, after the drop point, matching the read helper's order.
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
   * Writes the six passenger fields with no marker, since the loop in the bus details writer has
   * already written 1 for this element.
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

  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy (com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy, android.os.Parcel parcel, int flags)
  {
    parcel.writeString(busCancellationPolicy.charges);
    parcel.writeString(busCancellationPolicy.time);
  }

  /**
   * A null list becomes -1; otherwise the size is followed by one marker per element, so three
   * fares with the middle one null write 3, 1, name, value, -1, 1, name, value.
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
   * 0 tells Android the parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents ()
  {
    return 0;
  }

  /**
   * Returns the wrapped object, which is null if null was wrapped or if the parcel's outer marker
   * was -1.
   */
  @Override
  public BusOrderReviewResponse.BookingInfo getParcel ()
  {
    return bookingInfo$$0;
  }
}
