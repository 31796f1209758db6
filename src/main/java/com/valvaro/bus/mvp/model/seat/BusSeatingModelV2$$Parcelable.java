/*
 * Converts a BusSeatingModelV2 response and everything under it (its Data, the cancellation policy
 * list and the seat list) into an Android Parcel and back, through Parceler's ParcelWrapper
 * contract. writeToParcel walks the object tree from the top with private write helpers. The
 * Parcel constructor walks it back with static read helpers in exactly the same field order,
 * because Parcel values are positional and carry no names. Each nullable object is preceded by an
 * int marker (-1 for null, 1 for present), and each list by its size or -1, so the reader knows
 * what follows. Android uses CREATOR to build the wrapper from a Parcel.
 */
package com.valvaro.bus.mvp.model.seat;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BusSeatingModelV2$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2> {

  /**
   * The wrapped model; null is allowed and round-trips as null through the -1 marker.
   */
  private com.valvaro.bus.mvp.model.seat.BusSeatingModelV2 busSeatingModelV2$$0;

  /**
   * Rebuilds the model from a Parcel written by writeToParcel. Only a leading -1 means null; any
   * other marker value goes on to read the fields.
   */
  public BusSeatingModelV2$$Parcelable(android.os.Parcel parcel$$1) {
    if (parcel$$1.readInt() == -1) {
      busSeatingModelV2$$0 = null;
    } else {
      busSeatingModelV2$$0 = readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2(parcel$$1);
    }
  }

  /**
   * Wraps an existing model for writing. The reference is held, not copied, so the model's state
   * at the time writeToParcel runs is what gets written.
   */
  public BusSeatingModelV2$$Parcelable(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2 busSeatingModelV2$$2) {
    busSeatingModelV2$$0 = busSeatingModelV2$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
    // A null model writes only -1, which is the case the Parcel constructor checks for first.
    if (busSeatingModelV2$$0 == null) {
      parcel$$2.writeInt(-1);
    } else {
      parcel$$2.writeInt(1);
      writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2(busSeatingModelV2$$0, parcel$$2, flags);
    }
  }

  /**
   * Writes the top-level fields in the order data, errorFlag, errorMsg. The read helper takes them
   * back in the same order, so reordering one side alone shifts every later value.
   */
  private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2 busSeatingModelV2$$1, android.os.Parcel parcel$$3, int flags) {
    if (busSeatingModelV2$$1.data == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(busSeatingModelV2$$1.data, parcel$$3, flags);
    }
    // Booleans are stored as the ints 1 or 0 and read back with == 1.
    parcel$$3.writeInt(busSeatingModelV2$$1.errorFlag ? 1 : 0);
    parcel$$3.writeString(busSeatingModelV2$$1.errorMsg);
  }

  /**
   * Writes Data as the partial-cancellation int as is, the ladies flag as 1/0, then both lists.
   * Each list is -1 when null; otherwise it is its size, then one marker per element and the
   * element's fields when it is non-null. For example, a policy list [p, null] becomes 2, 1,
   * p.charges, p.time, -1.
   */
  private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data data$$1, android.os.Parcel parcel$$4, int flags) {
    parcel$$4.writeInt(data$$1.isPartialCancellationAllowed);
    parcel$$4.writeInt(data$$1.onlyLadiesSeatLeft ? 1 : 0);
    if (data$$1.cancellationPolicies == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(data$$1.cancellationPolicies.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy : data$$1.cancellationPolicies) {
        if (busCancellationPolicy == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(busCancellationPolicy, parcel$$4, flags);
        }
      }
    }
    if (data$$1.seats == null) {
      parcel$$4.writeInt(-1);
    } else {
      parcel$$4.writeInt(data$$1.seats.size());
      for (com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeatingModelV2$BusSeat : data$$1.seats) {
        if (busSeatingModelV2$BusSeat == null) {
          parcel$$4.writeInt(-1);
        } else {
          parcel$$4.writeInt(1);
          writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(busSeatingModelV2$BusSeat, parcel$$4, flags);
        }
      }
    }
  }

  /**
   * A policy is two strings, charges then time. Parcel.writeString accepts null, and readString
   * returns it as null.
   */
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$0, android.os.Parcel parcel$$5, int flags) {
    parcel$$5.writeString(busCancellationPolicy$$0.charges);
    parcel$$5.writeString(busCancellationPolicy$$0.time);
  }

  /**
   * Writes all seventeen seat fields, the BusSeat ones first and then the six inherited from
   * BusSeatBase. The base part has the same order as the BusSeatBase wrapper's layout.
   */
  private void writecom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$0, android.os.Parcel parcel$$6, int flags) {
    parcel$$6.writeDouble(busSeat$$0.fare);
    parcel$$6.writeDouble(busSeat$$0.baseFare);
    parcel$$6.writeInt(busSeat$$0.available ? 1 : 0);
    parcel$$6.writeInt(busSeat$$0.column);
    parcel$$6.writeInt(busSeat$$0.length);
    parcel$$6.writeInt(busSeat$$0.width);
    parcel$$6.writeString(busSeat$$0.name);
    parcel$$6.writeInt(busSeat$$0.isLastRow ? 1 : 0);
    parcel$$6.writeInt(busSeat$$0.berthIndex);
    parcel$$6.writeInt(busSeat$$0.row);
    parcel$$6.writeInt(busSeat$$0.ladiesSeat ? 1 : 0);
    parcel$$6.writeInt(busSeat$$0.notSelectedDrawable);
    parcel$$6.writeInt(busSeat$$0.selectedDrawable);
    // The single berth char travels as a one-element char array, which Parcel stores as a length
    // followed by the char. The reader takes element 0 of createCharArray.
    parcel$$6.writeCharArray(new char[]{busSeat$$0.berth});
    parcel$$6.writeInt(busSeat$$0.adapterViewType);
    parcel$$6.writeInt(busSeat$$0.isSelected ? 1 : 0);
    parcel$$6.writeInt(busSeat$$0.setAlpha ? 1 : 0);
  }

  /**
   * 0 because nothing written here is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.bus.mvp.model.seat.BusSeatingModelV2 getParcel() {
    return busSeatingModelV2$$0;
  }

  /**
   * Android looks up this public static field by the name CREATOR to rebuild the wrapper, so the
   * name and modifiers must stay.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * The untyped Creator methods delegate to typed ones that return the wrapper and a wrapper
   * array.
   */
  public static final class ParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(android.os.Parcel parcel$$7) {
      return createParcelable(parcel$$7);
    }

    @Override
    public Object[] newArray(int size) {
      return newParcelableArray(size);
    }

    public BusSeatingModelV2$$Parcelable createParcelable(android.os.Parcel parcel$$7) {
      return new BusSeatingModelV2$$Parcelable(parcel$$7);
    }

    public BusSeatingModelV2$$Parcelable[] newParcelableArray(int size) {
      return new BusSeatingModelV2$$Parcelable[size];
    }
  }

  /**
   * Builds a fresh model with the no-arg constructor and assigns its public fields directly, so
   * the class needs both. Reading mirrors the writer's order: data, errorFlag, errorMsg.
   */
  private static com.valvaro.bus.mvp.model.seat.BusSeatingModelV2 readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2(android.os.Parcel parcel$$8) {
    com.valvaro.bus.mvp.model.seat.BusSeatingModelV2 busSeatingModelV2$$6 = new com.valvaro.bus.mvp.model.seat.BusSeatingModelV2();
    if (parcel$$8.readInt() == -1) {
      busSeatingModelV2$$6.data = null;
    } else {
      busSeatingModelV2$$6.data = readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(parcel$$8);
    }
    busSeatingModelV2$$6.errorFlag = parcel$$8.readInt() == 1;
    busSeatingModelV2$$6.errorMsg = parcel$$8.readString();
    return busSeatingModelV2$$6;
  }

  /**
   * Reads Data in the writer's order. A negative size means the list was null, while a size of 0
   * gives an empty ArrayList, so null and empty lists stay distinct. Lists always come back as
   * ArrayList, whatever List type was written.
   */
  private static com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$Data(android.os.Parcel parcel$$9) {
    com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data data$$0 = new com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.Data();
    data$$0.isPartialCancellationAllowed = parcel$$9.readInt();
    data$$0.onlyLadiesSeatLeft = parcel$$9.readInt() == 1;
    int int$$1 = parcel$$9.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy> list$$1;
    if (int$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy>();
      for (int int$$3 = 0; int$$3 < int$$1; int$$3++) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$1;
        // Per-element marker: -1 puts a null entry back at that position, so list length and
        // indices are kept.
        if (parcel$$9.readInt() == -1) {
          busCancellationPolicy$$1 = null;
        } else {
          busCancellationPolicy$$1 = readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(parcel$$9);
        }
        list$$1.add(busCancellationPolicy$$1);
      }
    }
    data$$0.cancellationPolicies = list$$1;
    int int$$4 = parcel$$9.readInt();
    java.util.ArrayList<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat> list$$3;
    if (int$$4 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new java.util.ArrayList<com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat>();
      for (int int$$6 = 0; int$$6 < int$$4; int$$6++) {
        com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeatingModelV2$BusSeat$$1;
        if (parcel$$9.readInt() == -1) {
          busSeatingModelV2$BusSeat$$1 = null;
        } else {
          busSeatingModelV2$BusSeat$$1 = readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(parcel$$9);
        }
        list$$3.add(busSeatingModelV2$BusSeat$$1);
      }
    }
    data$$0.seats = list$$3;
    return data$$0;
  }

  private static com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(android.os.Parcel parcel$$10) {
    com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$3 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
    busCancellationPolicy$$3.charges = parcel$$10.readString();
    busCancellationPolicy$$3.time = parcel$$10.readString();
    return busCancellationPolicy$$3;
  }

  /**
   * Always constructs a plain BusSeat, so every seat read back is exactly that class with these
   * seventeen fields set.
   */
  private static com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat readcom_valvaro_bus_mvp_model_seat_BusSeatingModelV2$BusSeat(android.os.Parcel parcel$$11) {
    com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat busSeat$$1 = new com.valvaro.bus.mvp.model.seat.BusSeatingModelV2.BusSeat();
    busSeat$$1.fare = parcel$$11.readDouble();
    busSeat$$1.baseFare = parcel$$11.readDouble();
    busSeat$$1.available = parcel$$11.readInt() == 1;
    busSeat$$1.column = parcel$$11.readInt();
    busSeat$$1.length = parcel$$11.readInt();
    busSeat$$1.width = parcel$$11.readInt();
    busSeat$$1.name = parcel$$11.readString();
    busSeat$$1.isLastRow = parcel$$11.readInt() == 1;
    busSeat$$1.berthIndex = parcel$$11.readInt();
    busSeat$$1.row = parcel$$11.readInt();
    busSeat$$1.ladiesSeat = parcel$$11.readInt() == 1;
    busSeat$$1.notSelectedDrawable = parcel$$11.readInt();
    busSeat$$1.selectedDrawable = parcel$$11.readInt();
    // Takes the first char of the array written by writeCharArray; the writer always puts exactly
    // one char there.
    busSeat$$1.berth = parcel$$11.createCharArray()[0];
    busSeat$$1.adapterViewType = parcel$$11.readInt();
    busSeat$$1.isSelected = parcel$$11.readInt() == 1;
    busSeat$$1.setAlpha = parcel$$11.readInt() == 1;
    return busSeat$$1;
  }

}
