/*
 * Wraps a single BusDetails, including its passenger and cancellation policy lists, for transfer
 * through an Android Parcel. writeToParcel writes a presence marker and then the fields in a fixed
 * order, with each list written as a count (or -1 for null) followed by a marker and body per
 * element. The Parcel constructor reads the marker and then calls the read helper, which consumes
 * the same sequence. A change to the write order, or a new field, must be mirrored in the read
 * helper, or every later value is read from the wrong place.
 */
package com.valvaro.bus.mvp.model.orderReview;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusOrderReviewResponse$BusDetails$$Parcelable
    implements Parcelable, ParcelWrapper<BusOrderReviewResponse.BusDetails>
{

  /**
   * The wrapped bus details, or null, which is carried as -1 alone.
   */
  private BusOrderReviewResponse.BusDetails busDetails$$0;
  /**
   * Android locates this field by name when it rebuilds a parcelable, so its name, modifiers and
   * type must stay as they are.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<BusOrderReviewResponse$BusDetails$$Parcelable> CREATOR =
      new Parcelable.Creator<BusOrderReviewResponse$BusDetails$$Parcelable>()
      {
        @Override
        public BusOrderReviewResponse$BusDetails$$Parcelable createFromParcel (android.os.Parcel parcel)
        {
          return new BusOrderReviewResponse$BusDetails$$Parcelable(parcel);
        }

        @Override
        public BusOrderReviewResponse$BusDetails$$Parcelable[] newArray (int size)
        {
          return new BusOrderReviewResponse$BusDetails$$Parcelable[size];
        }
      };

  /**
   * Only -1 means no value; any other marker means a BusDetails body follows in the stream.
   */
  public BusOrderReviewResponse$BusDetails$$Parcelable (android.os.Parcel parcel)
  {
    if (parcel.readInt() == -1)
    {
      busDetails$$0 = null;
    } else
    {
      busDetails$$0 = readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails(parcel);
    }
  }

  /**
   * Keeps the passed reference for later writing; no copy is made.
   */
  public BusOrderReviewResponse$BusDetails$$Parcelable (BusOrderReviewResponse.BusDetails busDetails)
  {
    busDetails$$0 = busDetails;
  }

  /**
   * The order here (partial-cancellation int, passengers, name, boarding point, type, traveller
   * count, drop point, policies) must match the write helper field for field.
   */
  private BusOrderReviewResponse.BusDetails readcom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails (android.os.Parcel parcel)
  {
    BusOrderReviewResponse.BusDetails busDetails = new BusOrderReviewResponse.BusDetails();
    busDetails.isPartialCancellationAllowed = parcel.readInt();
    int passengerCount = parcel.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails> passengers;
    // A negative count gives a null list and 0 an empty one; for example the ints 2, -1, -1 give a
    // list holding two nulls.
    if (passengerCount < 0)
    {
      passengers = null;
    } else
    {
      passengers = new java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails>();
      for (int i = 0; i < passengerCount; i++)
      {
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
    // The policy count is only valid here, after the drop point string has been read.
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
   * Reads the six passenger fields straight after the element marker the loop has already read.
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
   * Charges is read before time.
   */
  private com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(android.os.Parcel parcel)
  {
    com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
    busCancellationPolicy.charges = parcel.readString();
    busCancellationPolicy.time = parcel.readString();
    return busCancellationPolicy;
  }

  /**
   * Writes 1 and then the body, or -1 alone for a null value.
   */
  @Override
  public void writeToParcel (android.os.Parcel parcel, int flags)
  {
    if (busDetails$$0 == null)
    {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_orderReview_BusOrderReviewResponse$BusDetails(busDetails$$0, parcel, flags);
    }
  }

  /**
   * Each list writes its size, or -1 if the list is null, and then for each element either -1 or 1
   * followed by its fields.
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
   * Writes the six passenger fields in the order the read helper expects, with no marker of their
   * own.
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
   * 0 means no file descriptors are carried.
   */
  @Override
  public int describeContents ()
  {
    return 0;
  }

  /**
   * Returns the wrapped or rebuilt bus details, which may be null.
   */
  @Override
  public BusOrderReviewResponse.BusDetails getParcel ()
  {
    return busDetails$$0;
  }
}
