/*
 * Wraps a FlightsTravellersDetailsData so it can be carried in an Android Parcel through
 * Parceler's ParcelWrapper contract. On the write side, writeToParcel writes a presence flag and
 * then works down through private helpers: the traveller list, each traveller's fields, and the
 * nested error with its data and call-to-action list. On the read side, the Parcel constructor
 * walks the same path through matching read helpers and builds fresh objects. Both walks share one
 * layout, so every field must be read in exactly the order it was written: a null object is -1, a
 * present one is 1 followed by its body, and a list is its size or -1.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightsTravellersDetailsData$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsTravellersDetailsData> {

  /**
   * The wrapped model. It is null when the wrapper was built from null or when the parcel's
   * leading flag was -1, and it is what getParcel returns.
   */
  private com.valvaro.flightsv2.model.FlightsTravellersDetailsData flightsTravellersDetailsData$$0;

  /**
   * Android finds this static field by name to rebuild wrappers from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  /**
   * Reads the leading flag written by writeToParcel. Any value other than -1 means a full model
   * body follows; otherwise the wrapped model stays null.
   */
  public FlightsTravellersDetailsData$$Parcelable(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsTravellersDetailsData flightsTravellersDetailsData = null;

    if (parcel.readInt() != -1) {
      flightsTravellersDetailsData = readFlightsTravellersDetailsData(parcel);
    }

    this.flightsTravellersDetailsData$$0 = flightsTravellersDetailsData;
  }

  /**
   * Keeps the reference without copying it, so whatever the model holds when writeToParcel runs is
   * what gets written.
   */
  public FlightsTravellersDetailsData$$Parcelable(com.valvaro.flightsv2.model.FlightsTravellersDetailsData flightsTravellersDetailsData) {
    this.flightsTravellersDetailsData$$0 = flightsTravellersDetailsData;
  }

  /**
   * Writes -1 for a null model, otherwise 1 followed by the body. The Parcel constructor depends
   * on this single leading int.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (flightsTravellersDetailsData$$0 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightsTravellersDetailsData(flightsTravellersDetailsData$$0, parcel, flags);
    }
  }

  /**
   * Mirrors writeFlightsTravellersDetailsData field by field: mobile string, traveller list,
   * passport int, GST int, optional error, email string.
   */
  private com.valvaro.flightsv2.model.FlightsTravellersDetailsData readFlightsTravellersDetailsData(
      Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsTravellersDetailsData flightsTravellersDetailsData
        = new com.valvaro.flightsv2.model.FlightsTravellersDetailsData();
    flightsTravellersDetailsData.communicationMobile = parcel.readString();

    // A negative count stands for a null list, so an empty list (count 0) and a null list come
    // back as different values after the round trip.
    int n2 = parcel.readInt();
    List<com.valvaro.flightsv2.model.FlightTravellerDetails> list3;
    if (n2 < 0) {
      list3 = null;
    } else {
      list3 = new ArrayList();
        

    // Loop through the different elements...
    int n3 = 0;
    // Each element carries its own flag. For a list of two whose second entry is null, the parcel
    // holds 2, 1, the first traveller, -1, and this loop rebuilds [traveller, null].
    while (n3 < n2) {
      com.valvaro.flightsv2.model.FlightTravellerDetails object1;
      if (parcel.readInt() == -1) {
        object1 = null;
      } else {
        object1 = readFlightTravellerDetails(parcel);
      }

list3.add(object1);
      n3++;
    }
  }
  flightsTravellersDetailsData.travellerDetailsList = list3;

    // Both are primitive ints written with no presence marker, so any value, including a negative
    // one, round-trips unchanged.
    flightsTravellersDetailsData.isPassPortRequired = parcel.readInt();
    flightsTravellersDetailsData.isGstEnabled = parcel.readInt();
    com.valvaro.flightsv2.model.FlightError error;
    // Objects are tested with == -1 while boxed Integers use < 0. The writers here only emit -1 or
    // 1, so both tests agree for parcels they produced.
    if (parcel.readInt() == -1) {
      error = null;
    } else {
      error = readFlightError(parcel);
    }

flightsTravellersDetailsData.error = error;
    flightsTravellersDetailsData.communicationEmail = parcel.readString();
    return flightsTravellersDetailsData;
  }

  /**
   * A boxed Integer takes two ints when present (1, then the value) and one int when null (-1).
   * For example, id 7 is read as 1, 7, and a null oldId as just -1.
   */
  private com.valvaro.flightsv2.model.FlightTravellerDetails readFlightTravellerDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightTravellerDetails flightTravellerDetails
        = new com.valvaro.flightsv2.model.FlightTravellerDetails();
    Integer object;
    if (parcel.readInt() < 0) {
      object = null;
    } else {
      object = Integer.valueOf(parcel.readInt());
    }

flightTravellerDetails.informationComplete = object;
    // isSelected was written as 1 or 0, and any value other than 1 reads back as false.
    flightTravellerDetails.isSelected = (parcel.readInt() == 1);
    Integer id;
    if (parcel.readInt() < 0) {
      id = null;
    } else {
      id = Integer.valueOf(parcel.readInt());
    }

flightTravellerDetails.id = id;
    Integer oldId;
    if (parcel.readInt() < 0) {
      oldId = null;
    } else {
      oldId = Integer.valueOf(parcel.readInt());
    }

flightTravellerDetails.oldId = oldId;
    com.valvaro.flightsv2.model.FlightTravellerDetails.Fields object4;
    if (parcel.readInt() == -1) {
      object4 = null;
    } else {
      object4 = readFlightTravellerDetailsFields(parcel);
    }

flightTravellerDetails.fields = object4;
    return flightTravellerDetails;
  }

  /**
   * Strings and boxed Integers are interleaved in writer order: passport number, first name, last
   * name, dob, id, salutation, oldId, passport expiry, age. Moving one shifts every read after it.
   */
  private com.valvaro.flightsv2.model.FlightTravellerDetails.Fields readFlightTravellerDetailsFields(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightTravellerDetails.Fields fields
        = new com.valvaro.flightsv2.model.FlightTravellerDetails.Fields();
    fields.passportNumber = parcel.readString();
    fields.firstName = parcel.readString();
    fields.lastName = parcel.readString();
    fields.dob = parcel.readString();
    Integer object;
    if (parcel.readInt() < 0) {
      object = null;
    } else {
      object = Integer.valueOf(parcel.readInt());
    }

    fields.id = object;
    fields.salutation = parcel.readString();
    Integer oldId;
    if (parcel.readInt() < 0) {
      oldId = null;
    } else {
      oldId = Integer.valueOf(parcel.readInt());
    }

    fields.oldId = oldId;
    fields.passportExpiryDate = parcel.readString();
    Integer age;
    if (parcel.readInt() < 0) {
      age = null;
    } else {
      age = Integer.valueOf(parcel.readInt());
    }

    fields.age = age;
    return fields;
  }

  /**
   * Reads the optional error data first, then the code string, the optional type, and the
   * dismissable flag, matching writeFlightError.
   */
  private com.valvaro.flightsv2.model.FlightError readFlightError(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightError flightError
        = new com.valvaro.flightsv2.model.FlightError();
    com.valvaro.flightsv2.model.FlightErrorData data;
    if (parcel.readInt() == -1) {
      data = null;
    } else {
      data = readFlightErrorData(parcel);
    }

    flightError.data = data;
    flightError.errorCode = parcel.readString();
    Integer type;
    if (parcel.readInt() < 0) {
      type = null;
    } else {
      type = Integer.valueOf(parcel.readInt());
    }

    flightError.type = type;
    flightError.isDismissable = (parcel.readInt() == 1);
    return flightError;
  }

  private com.valvaro.flightsv2.model.FlightErrorData readFlightErrorData(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightErrorData flightErrorData = new com.valvaro.flightsv2.model.FlightErrorData();
    List<com.valvaro.flightsv2.model.FlightErrorCTA> list2;
    // Uses the same size-or--1 scheme as the traveller list, and each call-to-action is preceded
    // by its own -1 or 1 flag.
    int n = parcel.readInt();
    if (n < 0) {
      list2 = null;
    } else {
      list2 = new ArrayList();
        

    // Loop through the different elements...
    int i = 0;
    while (i < n) {
      com.valvaro.flightsv2.model.FlightErrorCTA object;
      if (parcel.readInt() == -1) {
        object = null;
      } else {
        object = readFlightErrorCTA(parcel);
      }

list2.add(object);
      i++;
    }
  }
  flightErrorData.ctaList = list2;

    flightErrorData.title = parcel.readString();
    flightErrorData.message = parcel.readString();
    return flightErrorData;
  }

  private com.valvaro.flightsv2.model.FlightErrorCTA readFlightErrorCTA(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightErrorCTA flightErrorCTA = new com.valvaro.flightsv2.model.FlightErrorCTA();
    // actionType is a primitive int, so it is read directly with no presence flag in front.
    flightErrorCTA.actionType = parcel.readInt();
    flightErrorCTA.deeplink = parcel.readString();
    flightErrorCTA.label = parcel.readString();
    return flightErrorCTA;
  }

  /**
   * Every object reached here is written out in full. An object that appears twice, such as the
   * same traveller listed twice, therefore comes back as two separate copies.
   */
  private void writeFlightsTravellersDetailsData(com.valvaro.flightsv2.model.FlightsTravellersDetailsData flightsTravellersDetailsData, Parcel parcel, int flags) {
    parcel.writeString(flightsTravellersDetailsData.communicationMobile);
    List<com.valvaro.flightsv2.model.FlightTravellerDetails> list1 = flightsTravellersDetailsData.travellerDetailsList;
    if (list1 == null) {
      parcel.writeInt(-1);
    } else {
      // The size goes first so the reader knows how many flagged entries to consume. A null list
      // writes only -1 and no entries.
      parcel.writeInt(list1.size());
      for (com.valvaro.flightsv2.model.FlightTravellerDetails item2 : list1) {
        if (item2 == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeFlightTravellerDetails(item2, parcel, flags);
        }
      }
    }
    parcel.writeInt(flightsTravellersDetailsData.isPassPortRequired);
    parcel.writeInt(flightsTravellersDetailsData.isGstEnabled);
    if (flightsTravellersDetailsData.error == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightError(flightsTravellersDetailsData.error, parcel, flags);
    }
    parcel.writeString(flightsTravellersDetailsData.communicationEmail);
  }

  /**
   * Each nullable Integer becomes either -1 alone or 1 followed by its value, which is the layout
   * readFlightTravellerDetails expects.
   */
  private void writeFlightTravellerDetails(com.valvaro.flightsv2.model.FlightTravellerDetails flightTravellerDetails, Parcel parcel, int flags) {
    if (flightTravellerDetails.informationComplete == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightTravellerDetails.informationComplete.intValue());
    }
    // Booleans are stored as 1 or 0.
    parcel.writeInt((flightTravellerDetails.isSelected ? 1 : 0));
    if (flightTravellerDetails.id == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightTravellerDetails.id.intValue());
    }
    if (flightTravellerDetails.oldId == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightTravellerDetails.oldId.intValue());
    }
    if (flightTravellerDetails.fields == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightTravellerDetailsFields(flightTravellerDetails.fields, parcel, flags);
    }
  }

  /**
   * Strings need no flag of their own because Parcel.writeString records null itself. The boxed
   * Integers between them still carry -1 or 1 markers.
   */
  private void writeFlightTravellerDetailsFields(com.valvaro.flightsv2.model.FlightTravellerDetails.Fields fields, Parcel parcel, int flags) {
    parcel.writeString(fields.passportNumber);
    parcel.writeString(fields.firstName);
    parcel.writeString(fields.lastName);
    parcel.writeString(fields.dob);
    if (fields.id == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(fields.id.intValue());
    }
    parcel.writeString(fields.salutation);
    if (fields.oldId == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(fields.oldId.intValue());
    }
    parcel.writeString(fields.passportExpiryDate);
    if (fields.age == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(fields.age.intValue());
    }
  }

  /**
   * Writes the flagged error data, the code, the flagged type, then dismissable as 1 or 0. This
   * order is the one readFlightError reads back.
   */
  private void writeFlightError(com.valvaro.flightsv2.model.FlightError flightError, Parcel parcel, int flags) {
    if (flightError.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeFlightErrorData(flightError.data, parcel, flags);
    }
    parcel.writeString(flightError.errorCode);
    if (flightError.type == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(flightError.type.intValue());
    }
    parcel.writeInt((flightError.isDismissable ? 1 : 0));
  }

  private void writeFlightErrorData(com.valvaro.flightsv2.model.FlightErrorData flightErrorData, Parcel parcel, int flags) {
    List<com.valvaro.flightsv2.model.FlightErrorCTA> list1 = flightErrorData.ctaList;
    if (list1 == null) {
      parcel.writeInt(-1);
    } else {
      // A list of three call-to-actions writes 3, then three flag-and-body groups.
      parcel.writeInt(list1.size());
      for (com.valvaro.flightsv2.model.FlightErrorCTA flightErrorCTA : list1) {
        if (flightErrorCTA == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeFlightErrorCTA(flightErrorCTA, parcel, flags);
        }
      }
    }
    parcel.writeString(flightErrorData.title);
    parcel.writeString(flightErrorData.message);
  }

  private void writeFlightErrorCTA(com.valvaro.flightsv2.model.FlightErrorCTA flightErrorCTA, Parcel parcel, int flags) {
    // Writes the primitive actionType first, followed by the two strings, in the order
    // readFlightErrorCTA reads them.
    parcel.writeInt(flightErrorCTA.actionType);
    parcel.writeString(flightErrorCTA.deeplink);
    parcel.writeString(flightErrorCTA.label);
  }

  /**
   * Returns 0, meaning the written contents hold no file descriptors, as the Parcelable contract
   * defines.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, which may be null. Callers use this to unwrap after reading.
   */
  public com.valvaro.flightsv2.model.FlightsTravellersDetailsData getParcel() {
    return flightsTravellersDetailsData$$0;
  }

  /**
   * All decoding happens in the wrapper's Parcel constructor, which createFromParcel reaches
   * through createWrapper.
   */
  public static final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return createWrapper(parcel);
    }

    @Override
    public Object[] newArray(int i) {
      return newWrapperArray(i);
    }

    public FlightsTravellersDetailsData$$Parcelable createWrapper(Parcel parcel) {
      return new FlightsTravellersDetailsData$$Parcelable(parcel);
    }

    /**
     * Returns a typed array of the requested length with every slot null.
     */
    public FlightsTravellersDetailsData$$Parcelable[] newWrapperArray(int i) {
      return new FlightsTravellersDetailsData$$Parcelable[i];
    }
  }
}
