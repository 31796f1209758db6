/*
 * Converts a BusSeatingModelV2.Data, with its cancellation policies and seats, into a Parcel and
 * back through Parceler's ParcelWrapper, so the seat payload can be passed without the surrounding
 * response. After the leading null marker, the layout is the same as the data section of the full
 * model wrapper. That section is the partial-cancellation int, the ladies flag, then the policy
 * list and the seat list. Each list is -1 for null, or a size followed by per-element markers and
 * fields. The write helpers and the static read helpers must keep identical order.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusSeatingModelV2$Data$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data> {

  /**
   * The wrapped Data; may be null.
   */
  private com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data data$$0;

  /**
   * Only a leading -1 means null; any other value means Data fields follow.
   */
  public BusSeatingModelV2$Data$$Parcelable(android.os.Parcel parcel$$1) {
    if (parcel$$1.readInt() == -1) {
      data$$0 = null;
    } else {
      data$$0 = readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(parcel$$1);
    }
  }

  /**
   * Holds the given reference; writeToParcel writes its state at the time of the call.
   */
  public BusSeatingModelV2$Data$$Parcelable(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data data$$4) {
    data$$0 = data$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    if (data$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(data$$0, parcel$$2, flags);
    }
  }

  /**
   * Writes the int and flag, then each list. A null list writes -1; a list writes its size, then
   * per element either -1 for null or 1 and the element's fields.
   */
  private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data data$$3, android.os.Parcel parcel$$3, int flags) {
    parcel$$3.writeInt(data$$3.isPartialCancellationAllowed);
    parcel$$3.writeInt(data$$3.onlyLadiesSeatLeft ? 1 : 0);
    if (data$$3.cancellationPolicies == null) {
      parcel$$3.writeInt(-1);
    } else {
      // The size goes first so the reader knows how many marker-and-element entries to consume. An
      // empty list writes just 0.
      parcel$$3.writeInt(data$$3.cancellationPolicies.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy : data$$3.cancellationPolicies) {
        if (busCancellationPolicy == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(busCancellationPolicy, parcel$$3, flags);
        }
      }
    }
    if (data$$3.seats == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(data$$3.seats.size());
      for (com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeatingModelV2$BusSeat : data$$3.seats) {
        if (busSeatingModelV2$BusSeat == null) {
          parcel$$3.writeInt(-1);
        } else {
          parcel$$3.writeInt(1);
          writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(busSeatingModelV2$BusSeat, parcel$$3, flags);
        }
      }
    }
  }

  /**
   * A policy is two strings, charges then time; null strings survive writeString and readString as
   * null.
   */
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$0, android.os.Parcel parcel$$4, int flags) {
    parcel$$4.writeString(busCancellationPolicy$$0.charges);
    parcel$$4.writeString(busCancellationPolicy$$0.time);
  }

  /**
   * Writes all seventeen seat fields, subclass ones first and BusSeatBase ones last, in the order
   * the seat read helper expects.
   */
  private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$0, android.os.Parcel parcel$$5, int flags) {
    parcel$$5.writeDouble(busSeat$$0.fare);
    parcel$$5.writeDouble(busSeat$$0.baseFare);
    parcel$$5.writeInt(busSeat$$0.available ? 1 : 0);
    parcel$$5.writeInt(busSeat$$0.column);
    parcel$$5.writeInt(busSeat$$0.length);
    parcel$$5.writeInt(busSeat$$0.width);
    parcel$$5.writeString(busSeat$$0.name);
    parcel$$5.writeInt(busSeat$$0.isLastRow ? 1 : 0);
    parcel$$5.writeInt(busSeat$$0.berthIndex);
    parcel$$5.writeInt(busSeat$$0.row);
    parcel$$5.writeInt(busSeat$$0.ladiesSeat ? 1 : 0);
    parcel$$5.writeInt(busSeat$$0.notSelectedDrawable);
    parcel$$5.writeInt(busSeat$$0.selectedDrawable);
    // berth is sent as a one-element char array and read back as element 0.
    parcel$$5.writeCharArray(new char[]{busSeat$$0.berth});
    parcel$$5.writeInt(busSeat$$0.adapterViewType);
    parcel$$5.writeInt(busSeat$$0.isSelected ? 1 : 0);
    parcel$$5.writeInt(busSeat$$0.setAlpha ? 1 : 0);
  }

  /**
   * 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data getParcel() {
    return data$$0;
  }

  /**
   * Android finds this public static CREATOR field by name to rebuild the wrapper.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(android.os.Parcel parcel$$6) {
      return createParcelable(parcel$$6);
    }

    @Override
    public Object[] newArray(int size) {
      return newParcelableArray(size);
    }

    public BusSeatingModelV2$Data$$Parcelable createParcelable(android.os.Parcel parcel$$6) {
      return new BusSeatingModelV2$Data$$Parcelable(parcel$$6);
    }

    public BusSeatingModelV2$Data$$Parcelable[] newParcelableArray(int size) {
      return new BusSeatingModelV2$Data$$Parcelable[size];
    }
  }

  /**
   * Reads the fields back in write order into a new Data built with its no-arg constructor.
   */
  private static com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(android.os.Parcel parcel$$7) {
    com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data data$$1 = new com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data();
    data$$1.isPartialCancellationAllowed = parcel$$7.readInt();
    data$$1.onlyLadiesSeatLeft = parcel$$7.readInt() == 1;
    int int$$1 = parcel$$7.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy> list$$1;
    // A negative size means null. A size of 0 gives an empty ArrayList, so a null list and an
    // empty list stay distinct.
    if (int$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy>();
      for (int int$$3 = 0; int$$3 < int$$1; int$$3++) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$1;
        // A -1 marker puts a null back at the same index, so positions in the list are kept.
        if (parcel$$7.readInt() == -1) {
          busCancellationPolicy$$1 = null;
        } else {
          busCancellationPolicy$$1 = readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(parcel$$7);
        }
        list$$1.add(busCancellationPolicy$$1);
      }
    }
    data$$1.cancellationPolicies = list$$1;
    int int$$4 = parcel$$7.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat> list$$3;
    // Same rule for seats: a negative size restores null, and 0 restores an empty list.
    if (int$$4 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new java.util.ArrayList<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat>();
      for (int int$$6 = 0; int$$6 < int$$4; int$$6++) {
        com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeatingModelV2$BusSeat$$1;
        if (parcel$$7.readInt() == -1) {
          busSeatingModelV2$BusSeat$$1 = null;
        } else {
          busSeatingModelV2$BusSeat$$1 = readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(parcel$$7);
        }
        list$$3.add(busSeatingModelV2$BusSeat$$1);
      }
    }
    data$$1.seats = list$$3;
    return data$$1;
  }

  /**
   * Reads charges then time into a new policy.
   */
  private static com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(android.os.Parcel parcel$$8) {
    com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$3 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
    busCancellationPolicy$$3.charges = parcel$$8.readString();
    busCancellationPolicy$$3.time = parcel$$8.readString();
    return busCancellationPolicy$$3;
  }

  /**
   * Always builds a plain BusSeat and fills its seventeen fields in write order, decoding booleans
   * with == 1 and berth from element 0 of the char array.
   */
  private static com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(android.os.Parcel parcel$$9) {
    com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$1 = new com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat();
    busSeat$$1.fare = parcel$$9.readDouble();
    busSeat$$1.baseFare = parcel$$9.readDouble();
    busSeat$$1.available = parcel$$9.readInt() == 1;
    busSeat$$1.column = parcel$$9.readInt();
    busSeat$$1.length = parcel$$9.readInt();
    busSeat$$1.width = parcel$$9.readInt();
    busSeat$$1.name = parcel$$9.readString();
    busSeat$$1.isLastRow = parcel$$9.readInt() == 1;
    busSeat$$1.berthIndex = parcel$$9.readInt();
    busSeat$$1.row = parcel$$9.readInt();
    busSeat$$1.ladiesSeat = parcel$$9.readInt() == 1;
    busSeat$$1.notSelectedDrawable = parcel$$9.readInt();
    busSeat$$1.selectedDrawable = parcel$$9.readInt();
    busSeat$$1.berth = parcel$$9.createCharArray()[0];
    busSeat$$1.adapterViewType = parcel$$9.readInt();
    busSeat$$1.isSelected = parcel$$9.readInt() == 1;
    busSeat$$1.setAlpha = parcel$$9.readInt() == 1;
    return busSeat$$1;
  }

}
