/*
 * Lets a BusPassengerDetails cross an Android Parcel. writeToParcel writes a presence flag, then
 * writeBusPassengerDetails writes six fields, and the Parcel constructor reads them back through
 * read. The order is isCancelled, gender, isPrimary, name, age, seatNumber, which differs from the
 * declaration order in BusPassengerDetails; read must follow the write order, not the declaration
 * order.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class BusPassengerDetails$$Parcelable
    implements Parcelable, ParcelWrapper<BusPassengerDetails>
{

  private BusPassengerDetails busPassengerDetails$$0;

  public BusPassengerDetails$$Parcelable(Parcel parcel$$5) {
    // a leading -1 marks a null wrapped object
    busPassengerDetails$$0 = (parcel$$5 .readInt() == -1)?null:read(parcel$$5);
  }

  public BusPassengerDetails$$Parcelable(BusPassengerDetails busPassengerDetails$$2) {
    busPassengerDetails$$0 = busPassengerDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (busPassengerDetails$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeBusPassengerDetails(busPassengerDetails$$0, parcel$$0, flags);
    }
  }

  private BusPassengerDetails read(Parcel parcel$$2) {
    BusPassengerDetails busPassengerDetails$$1 = null;
    busPassengerDetails$$1 = new BusPassengerDetails();
    // Ints and strings alternate here, so swapping any two reads would misalign every value that
    // follows.
    busPassengerDetails$$1 .isCancelled = parcel$$2 .readInt();
    busPassengerDetails$$1 .gender = parcel$$2 .readString();
    busPassengerDetails$$1 .isPrimary = parcel$$2 .readInt();
    busPassengerDetails$$1 .name = parcel$$2 .readString();
    busPassengerDetails$$1 .age = parcel$$2 .readInt();
    busPassengerDetails$$1 .seatNumber = parcel$$2 .readString();
    return busPassengerDetails$$1;
  }

  private void writeBusPassengerDetails(BusPassengerDetails busPassengerDetails$$1, Parcel parcel$$1, int flags$$0) {
    // Keep this in step with read: the same six fields in the same order.
    parcel$$1 .writeInt(busPassengerDetails$$1 .isCancelled);
    parcel$$1 .writeString(busPassengerDetails$$1 .gender);
    parcel$$1 .writeInt(busPassengerDetails$$1 .isPrimary);
    parcel$$1 .writeString(busPassengerDetails$$1 .name);
    // age is a plain int, so it is always written and reads back as 0 when it was never set.
    parcel$$1 .writeInt(busPassengerDetails$$1 .age);
    parcel$$1 .writeString(busPassengerDetails$$1 .seatNumber);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BusPassengerDetails getParcel() {
    return busPassengerDetails$$0;
  }

  /**
   * Android finds this CREATOR by name when unparcelling.
   */
  public final static ParcelCreator CREATOR = new ParcelCreator();

  public final static class ParcelCreator
      implements Parcelable.Creator<BusPassengerDetails$$Parcelable>
  {


    @Override
    public BusPassengerDetails$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new BusPassengerDetails$$Parcelable(parcel$$4);
    }

    @Override
    public BusPassengerDetails$$Parcelable[] newArray(int size) {
      return new BusPassengerDetails$$Parcelable[size];
    }

  }

}
