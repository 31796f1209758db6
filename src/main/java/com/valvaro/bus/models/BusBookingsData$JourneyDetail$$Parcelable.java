/*
 * Wraps a single BusBookingsData.JourneyDetail for an Android Parcel. writeToParcel puts a
 * presence marker and then the eight fields, and the Parcel constructor reads the marker and, if
 * the journey is present, the fields in the same order.
 */
package com.valvaro.bus.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.models.BusBookingsData.JourneyDetail;

import org.parceler.ParcelWrapper;

public class BusBookingsData$JourneyDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bus.models.BusBookingsData.JourneyDetail> {

  public static final Creator CREATOR = new Creator();

  private com.valvaro.bus.models.BusBookingsData.JourneyDetail journeyDetail$$0;

  public BusBookingsData$JourneyDetail$$Parcelable(Parcel parcel$$2) {
    // A marker of -1 stands for a null journey; otherwise readJourneyDetail consumes exactly the
    // eight values writeJourneyDetail wrote.
    journeyDetail$$0 = parcel$$2.readInt() == -1 ? null : readJourneyDetail(parcel$$2);
  }

  public BusBookingsData$JourneyDetail$$Parcelable(com.valvaro.bus.models.BusBookingsData.JourneyDetail journeyDetail$$2) {
    journeyDetail$$0 = journeyDetail$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$0, int flags) {
    if (journeyDetail$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeJourneyDetail(journeyDetail$$0, parcel$$0, flags);
    }
  }

  private com.valvaro.bus.models.BusBookingsData.JourneyDetail readJourneyDetail(Parcel parcel$$2) {
    // Fields are set one by one on a new instance rather than through a constructor, so
    // JourneyDetail needs an accessible no-argument constructor.
    JourneyDetail journeyDetail$$1 = new JourneyDetail();
    journeyDetail$$1.deeplink = parcel$$2.readString();
    journeyDetail$$1.isPartiallyCancelled = parcel$$2.readInt();
    journeyDetail$$1.busName = parcel$$2.readString();
    journeyDetail$$1.from = parcel$$2.readString();
    journeyDetail$$1.to = parcel$$2.readString();
    journeyDetail$$1.ticketId = parcel$$2.readString();
    // doj is read as a long and isPartiallyCancelled as an int; each must keep the same type as
    // its write call, or every later field is read from the wrong position.
    journeyDetail$$1.doj = parcel$$2.readLong();
    journeyDetail$$1.transactionId = parcel$$2.readString();
    return journeyDetail$$1;
  }

  private void writeJourneyDetail(com.valvaro.bus.models.BusBookingsData.JourneyDetail journeyDetail$$2, Parcel parcel$$2, int flags$$0) {
    parcel$$2.writeString(journeyDetail$$2.deeplink);
    parcel$$2.writeInt(journeyDetail$$2.isPartiallyCancelled);
    parcel$$2.writeString(journeyDetail$$2.busName);
    parcel$$2.writeString(journeyDetail$$2.from);
    parcel$$2.writeString(journeyDetail$$2.to);
    parcel$$2.writeString(journeyDetail$$2.ticketId);
    parcel$$2.writeLong(journeyDetail$$2.doj);
    parcel$$2.writeString(journeyDetail$$2.transactionId);
  }

  /**
   * Returning 0 marks that no file descriptors are carried in the Parcel.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public com.valvaro.bus.models.BusBookingsData.JourneyDetail getParcel() {
    return journeyDetail$$0;
  }

  /**
   * Lets Android rebuild the wrapper from a Parcel and allocate arrays of it; Android reaches it
   * through the CREATOR field.
   */
  public static final class Creator implements Parcelable.Creator<BusBookingsData$JourneyDetail$$Parcelable> {
    @Override public BusBookingsData$JourneyDetail$$Parcelable createFromParcel(Parcel parcel) {
      return new BusBookingsData$JourneyDetail$$Parcelable(parcel);
    }

    @Override public BusBookingsData$JourneyDetail$$Parcelable[] newArray(int size) {
      return new BusBookingsData$JourneyDetail$$Parcelable[size];
    }
  }
}
