/*
 * Converts a BusSeatingModelV2.BusSeatBase into a Parcel and back through Parceler's
 * ParcelWrapper, covering only its six fields: the two drawable ints, berth, adapterViewType,
 * isSelected and setAlpha. A leading int marks the object as null (-1) or present (1), and the
 * read helper takes the fields back in write order.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusSeatingModelV2$BusSeatBase$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase> {

  /**
   * The wrapped base object. It may also be a BusSeat instance, but only the base fields are
   * written.
   */
  private com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase busSeatBase$$0;

  public BusSeatingModelV2$BusSeatBase$$Parcelable(android.os.Parcel parcel$$1) {
    if (parcel$$1.readInt() == -1) {
      busSeatBase$$0 = null;
    } else {
      busSeatBase$$0 = readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeatBase(parcel$$1);
    }
  }

  public BusSeatingModelV2$BusSeatBase$$Parcelable(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase busSeatBase$$4) {
    busSeatBase$$0 = busSeatBase$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    if (busSeatBase$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeatBase(busSeatBase$$0, parcel$$2, flags);
    }
  }

  /**
   * Writes the six base fields in the same order as the tail of the full seat layout in the other
   * seat wrappers.
   */
  private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeatBase(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase busSeatBase$$3, android.os.Parcel parcel$$3, int flags) {
    parcel$$3.writeInt(busSeatBase$$3.notSelectedDrawable);
    parcel$$3.writeInt(busSeatBase$$3.selectedDrawable);
    // berth is sent as a one-element char array so that Parcel's char-array methods can carry it.
    parcel$$3.writeCharArray(new char[]{busSeatBase$$3.berth});
    parcel$$3.writeInt(busSeatBase$$3.adapterViewType);
    parcel$$3.writeInt(busSeatBase$$3.isSelected ? 1 : 0);
    parcel$$3.writeInt(busSeatBase$$3.setAlpha ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase getParcel() {
    return busSeatBase$$0;
  }

  /**
   * Android finds this public static CREATOR field by name to rebuild the wrapper.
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

    public BusSeatingModelV2$BusSeatBase$$Parcelable createParcelable(android.os.Parcel parcel$$4) {
      return new BusSeatingModelV2$BusSeatBase$$Parcelable(parcel$$4);
    }

    public BusSeatingModelV2$BusSeatBase$$Parcelable[] newParcelableArray(int size) {
      return new BusSeatingModelV2$BusSeatBase$$Parcelable[size];
    }
  }

  /**
   * Always builds a plain BusSeatBase, so a BusSeat wrapped here comes back without fare, row,
   * name or its other subclass fields.
   */
  private static com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeatBase(android.os.Parcel parcel$$5) {
    com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase busSeatBase$$1 = new com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeatBase();
    busSeatBase$$1.notSelectedDrawable = parcel$$5.readInt();
    busSeatBase$$1.selectedDrawable = parcel$$5.readInt();
    // Element 0 is the single char the writer put in the array.
    busSeatBase$$1.berth = parcel$$5.createCharArray()[0];
    busSeatBase$$1.adapterViewType = parcel$$5.readInt();
    busSeatBase$$1.isSelected = parcel$$5.readInt() == 1;
    busSeatBase$$1.setAlpha = parcel$$5.readInt() == 1;
    return busSeatBase$$1;
  }

}
