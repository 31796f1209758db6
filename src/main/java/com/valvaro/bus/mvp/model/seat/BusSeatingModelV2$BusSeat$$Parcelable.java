/*
 * Converts a single BusSeatingModelV2.BusSeat into an Android Parcel and back through Parceler's
 * ParcelWrapper, so one seat can be passed on its own. The write helper and the static read helper
 * handle the same seventeen fields in the same order: BusSeat fields first, then the inherited
 * BusSeatBase fields. A leading int marks the seat as null (-1) or present (1). After that marker,
 * the layout matches the per-seat layout inside the model and Data wrappers.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusSeatingModelV2$BusSeat$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat> {

  /**
   * The wrapped seat, which may be null.
   */
  private com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$0;

  /**
   * Only a leading -1 yields null; any other value means the seat fields follow.
   */
  public BusSeatingModelV2$BusSeat$$Parcelable(android.os.Parcel parcel$$1) {
    if (parcel$$1.readInt() == -1) {
      busSeat$$0 = null;
    } else {
      busSeat$$0 = readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(parcel$$1);
    }
  }

  /**
   * Holds the given seat reference for a later writeToParcel.
   */
  public BusSeatingModelV2$BusSeat$$Parcelable(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$4) {
    busSeat$$0 = busSeat$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    if (busSeat$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(busSeat$$0, parcel$$2, flags);
    }
  }

  /**
   * Field order here must match the read helper exactly, since values in a Parcel are positional.
   */
  private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$3, android.os.Parcel parcel$$3, int flags) {
    parcel$$3.writeDouble(busSeat$$3.fare);
    parcel$$3.writeDouble(busSeat$$3.baseFare);
    parcel$$3.writeInt(busSeat$$3.available ? 1 : 0);
    parcel$$3.writeInt(busSeat$$3.column);
    parcel$$3.writeInt(busSeat$$3.length);
    parcel$$3.writeInt(busSeat$$3.width);
    parcel$$3.writeString(busSeat$$3.name);
    parcel$$3.writeInt(busSeat$$3.isLastRow ? 1 : 0);
    parcel$$3.writeInt(busSeat$$3.berthIndex);
    parcel$$3.writeInt(busSeat$$3.row);
    parcel$$3.writeInt(busSeat$$3.ladiesSeat ? 1 : 0);
    parcel$$3.writeInt(busSeat$$3.notSelectedDrawable);
    parcel$$3.writeInt(busSeat$$3.selectedDrawable);
    // berth goes out as a one-element char array and is read back as element 0.
    parcel$$3.writeCharArray(new char[]{busSeat$$3.berth});
    parcel$$3.writeInt(busSeat$$3.adapterViewType);
    parcel$$3.writeInt(busSeat$$3.isSelected ? 1 : 0);
    parcel$$3.writeInt(busSeat$$3.setAlpha ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat getParcel() {
    return busSeat$$0;
  }

  /**
   * Required by Android's Parcelable contract, which finds it by this exact name.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(android.os.Parcel parcel$$4) {
      return createParcelable(parcel$$4);
    }

    @Override
    public Object[] newArray(int size) {
      return newParcelableArray(size);
    }

    public BusSeatingModelV2$BusSeat$$Parcelable createParcelable(android.os.Parcel parcel$$4) {
      return new BusSeatingModelV2$BusSeat$$Parcelable(parcel$$4);
    }

    public BusSeatingModelV2$BusSeat$$Parcelable[] newParcelableArray(int size) {
      return new BusSeatingModelV2$BusSeat$$Parcelable[size];
    }
  }

  /**
   * Creates a new BusSeat and assigns its public fields in write order. Booleans come back true
   * only for the stored 1.
   */
  private static com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(android.os.Parcel parcel$$5) {
    com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$1 = new com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat();
    busSeat$$1.fare = parcel$$5.readDouble();
    busSeat$$1.baseFare = parcel$$5.readDouble();
    busSeat$$1.available = parcel$$5.readInt() == 1;
    busSeat$$1.column = parcel$$5.readInt();
    busSeat$$1.length = parcel$$5.readInt();
    busSeat$$1.width = parcel$$5.readInt();
    busSeat$$1.name = parcel$$5.readString();
    busSeat$$1.isLastRow = parcel$$5.readInt() == 1;
    busSeat$$1.berthIndex = parcel$$5.readInt();
    busSeat$$1.row = parcel$$5.readInt();
    busSeat$$1.ladiesSeat = parcel$$5.readInt() == 1;
    busSeat$$1.notSelectedDrawable = parcel$$5.readInt();
    busSeat$$1.selectedDrawable = parcel$$5.readInt();
    busSeat$$1.berth = parcel$$5.createCharArray()[0];
    busSeat$$1.adapterViewType = parcel$$5.readInt();
    busSeat$$1.isSelected = parcel$$5.readInt() == 1;
    busSeat$$1.setAlpha = parcel$$5.readInt() == 1;
    return busSeat$$1;
  }

}
