/*
 * Serializes a FlightsCancelModesModel tree into an Android Parcel and rebuilds it, covering its
 * call-to-action list, fare summary, partner with a nested fare breakdown, cancellation charges,
 * and optional onward and return one-way blocks. writeToParcel enters
 * writeFlightsCancelModesModel, which descends through the private write helpers, and the Parcel
 * constructor mirrors that path through the read helpers in exactly the same field order; adding
 * or moving a field on one side only shifts every later read. Nullable objects, lists and boxed
 * Integers are each prefixed with an int marker, -1 meaning null. The one-way blocks use the same
 * layout as FlightsCancelModeOneWayDetails$$Parcelable.
 */
package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlightsCancelModesModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.model.FlightsCancelModesModel>
{

  /**
   * The wrapped model; null is allowed and round-trips as a single -1 marker.
   */
  private com.valvaro.flightsv2.model.FlightsCancelModesModel flightsCancelModesModel;

  public FlightsCancelModesModel$$Parcelable(com.valvaro.flightsv2.model.FlightsCancelModesModel model) {
    flightsCancelModesModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // First int of the parcel, read back by the Parcel constructor before anything else.
    if (flightsCancelModesModel == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightsCancelModesModel(flightsCancelModesModel, parcel, flags);
    }
  }

  private void writeFlightsCancelModesModel(com.valvaro.flightsv2.model.FlightsCancelModesModel model, Parcel parcel, int flags) {
    // The CTA list is written as -1 when null, else as its size followed by a marker per element.
    // Two CTAs with the second null give 2, 1, action, text, -1, and an empty list writes only 0.
    if (model.cta == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(model.cta.size());
      for (com.valvaro.flightsv2.model.FlightsCancelCTA cta : model.cta) {
        if (cta == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeFlightsCancelCTA(cta, parcel, flags);
        }
      }
    }
    if (model.fare == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightsCancelFareSummery(model.fare, parcel, flags);
    }
    if (model.partner == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeAirlinePartner(model.partner, parcel, flags);
    }
    // Strings carry no marker because Parcel's writeString and readString handle null themselves.
    parcel .writeString(model.cashbackProcessed);
    // A primitive int, so it is written directly with no marker.
    parcel .writeInt(model.isCombinedView);
    if (model.cancelCharges == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightsCancelCharges(model.cancelCharges, parcel, flags);
    }
    // Onward and return blocks share one helper, and the reader calls
    // readFlightsCancelModeOneWayDetails twice in the same order, so onward must stay before
    // return.
    if (model.onwardDetails == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightsCancelModeOneWayDetails(model.onwardDetails, parcel, flags);
    }
    if (model.returnDetails == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightsCancelModeOneWayDetails(model.returnDetails, parcel, flags);
    }
    parcel .writeString(model.refundAmount);
    parcel .writeString(model.info);
  }

  private void writeFlightsCancelCTA(com.valvaro.flightsv2.model.FlightsCancelCTA cta, Parcel parcel, int flags) {
    // action goes out as a plain int before text, the order readFlightsCancelCTA reads them.
    parcel .writeInt(cta.action);
    parcel .writeString(cta.text);
  }

  private void writeFlightsCancelFareSummery(com.valvaro.flightsv2.model.FlightsCancelFareSummery summery, Parcel parcel, int flags) {
    parcel .writeString(summery.totalFare);
    parcel .writeString(summery.convenienceFee);
    parcel .writeString(summery.totalPaid);
    parcel .writeString(summery.discount);
  }

  private void writeAirlinePartner(com.valvaro.flightsv2.model.AirlinePartner partner, Parcel parcel, int flags) {
    // The nested fare block is written before the partner's own fields, so readAirlinePartner must
    // read it first too.
    if (partner.fare == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFlightFareDetails(partner.fare, parcel, flags);
    }
    parcel .writeString(partner.companyId);
    parcel .writeString(partner.name);
    // isSelected goes out as a plain int between the name and the icon URL.
    parcel .writeInt(partner.isSelected);
    parcel .writeString(partner.iconUrl);
  }

  /**
   * Each boxed Integer gets a 1 marker followed by its value, or only -1 when null; total = 500
   * writes 1 then 500. Because the marker carries the nullness, a stored value of -1 still comes
   * back as -1. The field order here (onward fare, total, convenience fee, return fare, final
   * payable value, discount, tax) is the order readFlightFareDetails follows.
   */
  private void writeFlightFareDetails(com.valvaro.flightsv2.model.FlightFareDetails details, Parcel parcel, int flags) {
    if (details.onwardFareDetails == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeOneWayFlightFareDetails(details.onwardFareDetails, parcel, flags);
    }
    if (details.total == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.total);
    }
    if (details.convenienceFee == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.convenienceFee);
    }
    if (details.returnFareDetails == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeOneWayFlightFareDetails(details.returnFareDetails, parcel, flags);
    }
    if (details.finalPayableValue == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.finalPayableValue);
    }
    if (details.discount == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.discount);
    }
    if (details.tax == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.tax);
    }
  }

  /**
   * Same marker scheme for three boxed Integers, in the order total fare, tax, basic fare.
   */
  private void writeOneWayFlightFareDetails(com.valvaro.flightsv2.model.OneWayFlightFareDetails details, Parcel parcel, int flags) {
    if (details.totalFare == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.totalFare);
    }
    if (details.tax == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.tax);
    }
    if (details.basicFare == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      parcel .writeInt(details.basicFare);
    }
  }

  /**
   * Four strings with no markers, read back in the same order by readFlightsCancelCharges.
   */
  private void writeFlightsCancelCharges(com.valvaro.flightsv2.model.FlightsCancelCharges charges, Parcel parcel, int flags) {
    parcel .writeString(charges.totalCharges);
    parcel .writeString(charges.valvaroCharges);
    parcel .writeString(charges.airlineCharge);
    parcel .writeString(charges.partnerCharge);
  }

  /**
   * Same layout as in the one-way wrapper: two strings, the cancel-mode list with per-element
   * markers, then the flight block with destination before source.
   */
  private void writeFlightsCancelModeOneWayDetails(com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails details, Parcel parcel, int flags) {
    parcel .writeString(details.displaySubtext);
    parcel .writeString(details.displayText);
    if (details.cancelModes == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(details.cancelModes.size());
      for (com.valvaro.flightsv2.model.FlightsCancelMode mode : details.cancelModes) {
        if (mode == null) {
          parcel .writeInt(-1);
        } else {
          parcel .writeInt(1);
          writeFlightsCancelMode(mode, parcel, flags);
        }
      }
    }
    if (details.flightDetails == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeFightsCancelOnewayFlightDetails(details.flightDetails, parcel, flags);
    }
  }

  private void writeFlightsCancelMode(com.valvaro.flightsv2.model.FlightsCancelMode mode, Parcel parcel, int flags) {
    parcel .writeInt(mode.isSelected);
    parcel .writeInt(mode.id);
    parcel .writeString(mode.text);
    parcel .writeString(mode.subText);
  }

  private void writeFightsCancelOnewayFlightDetails(com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails details, Parcel parcel, int flags) {
    if (details.des == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeAirport(details.des, parcel, flags);
    }
    if (details.src == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writeAirport(details.src, parcel, flags);
    }
    parcel .writeString(details.iconUrl);
    parcel .writeString(details.subText);
  }

  private void writeAirport(com.valvaro.flightsv2.model.Airport airport, Parcel parcel, int flags) {
    parcel .writeString(airport.code);
    parcel .writeString(airport.city);
    parcel .writeString(airport.countryCode);
    parcel .writeString(airport.name);
  }

  /**
   * Returns 0 because nothing written here is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.flightsv2.model.FlightsCancelModesModel getParcel() {
    return flightsCancelModesModel;
  }

  /**
   * Android finds this static field by the exact name CREATOR when unmarshalling the wrapper.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator implements Parcelable.Creator<com.valvaro.flightsv2.model.FlightsCancelModesModel$$Parcelable> {

    @Override
    public FlightsCancelModesModel$$Parcelable createFromParcel(Parcel parcel) {
      return new FlightsCancelModesModel$$Parcelable(parcel);
    }

    @Override
    public FlightsCancelModesModel$$Parcelable[] newArray(int size) {
      return new FlightsCancelModesModel$$Parcelable[size];
    }

  }

  /**
   * A -1 marker restores a null model; any other marker reads the whole tree.
   */
  public FlightsCancelModesModel$$Parcelable(Parcel parcel) {
    flightsCancelModesModel = ((parcel .readInt()) == -1) ? null : readFlightsCancelModesModel(parcel);
  }

  private com.valvaro.flightsv2.model.FlightsCancelModesModel readFlightsCancelModesModel(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelModesModel model = new com.valvaro.flightsv2.model.FlightsCancelModesModel();
    // A negative length restores a null list and 0 an empty ArrayList; null elements are kept as
    // null entries at their positions.
    int length = parcel .readInt();
    ArrayList<com.valvaro.flightsv2.model.FlightsCancelCTA> list;
    if (length < 0) {
      list = null;
    } else {
      list = new ArrayList<com.valvaro.flightsv2.model.FlightsCancelCTA>();
      for (int i = 0; i < length; i++) {
        com.valvaro.flightsv2.model.FlightsCancelCTA cta = ((parcel .readInt()) == -1) ? null : readFlightsCancelCTA(parcel);
        list .add(cta);
      }
    }
    model.cta = list;
    // These reads must stay in the same order as the writes in writeFlightsCancelModesModel. For
    // each nested object, a -1 marker yields null without consuming any more of the parcel.
    model.fare = ((parcel .readInt()) == -1) ? null : readFlightsCancelFareSummery(parcel);
    model.partner = ((parcel .readInt()) == -1) ? null : readAirlinePartner(parcel);
    model.cashbackProcessed = parcel .readString();
    model.isCombinedView = parcel .readInt();
    model.cancelCharges = ((parcel .readInt()) == -1) ? null : readFlightsCancelCharges(parcel);
    model.onwardDetails = ((parcel .readInt()) == -1) ? null : readFlightsCancelModeOneWayDetails(parcel);
    model.returnDetails = ((parcel .readInt()) == -1) ? null : readFlightsCancelModeOneWayDetails(parcel);
    model.refundAmount = parcel .readString();
    model.info = parcel .readString();
    return model;
  }

  private com.valvaro.flightsv2.model.FlightsCancelCTA readFlightsCancelCTA(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelCTA cta = new com.valvaro.flightsv2.model.FlightsCancelCTA();
    cta.action = parcel .readInt();
    cta.text = parcel .readString();
    return cta;
  }

  private com.valvaro.flightsv2.model.FlightsCancelFareSummery readFlightsCancelFareSummery(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelFareSummery summery = new com.valvaro.flightsv2.model.FlightsCancelFareSummery();
    summery.totalFare = parcel .readString();
    summery.convenienceFee = parcel .readString();
    summery.totalPaid = parcel .readString();
    summery.discount = parcel .readString();
    return summery;
  }

  private com.valvaro.flightsv2.model.AirlinePartner readAirlinePartner(Parcel parcel) {
    com.valvaro.flightsv2.model.AirlinePartner partner = new com.valvaro.flightsv2.model.AirlinePartner();
    partner.fare = ((parcel .readInt()) == -1) ? null : readFlightFareDetails(parcel);
    partner.companyId = parcel .readString();
    partner.name = parcel .readString();
    partner.isSelected = parcel .readInt();
    partner.iconUrl = parcel .readString();
    return partner;
  }

  private com.valvaro.flightsv2.model.FlightFareDetails readFlightFareDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightFareDetails details = new com.valvaro.flightsv2.model.FlightFareDetails();
    details.onwardFareDetails = ((parcel .readInt()) == -1) ? null : readOneWayFlightFareDetails(parcel);
    // The marker is tested with < 0 here, and since the writers emit only -1 or 1 this gives the
    // same result as == -1. For a marker of 1, the next int is read and boxed into the Integer
    // field.
    details.total = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    details.convenienceFee = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    details.returnFareDetails = ((parcel .readInt()) == -1) ? null : readOneWayFlightFareDetails(parcel);
    details.finalPayableValue = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    details.discount = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    details.tax = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    return details;
  }

  private com.valvaro.flightsv2.model.OneWayFlightFareDetails readOneWayFlightFareDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.OneWayFlightFareDetails details = new com.valvaro.flightsv2.model.OneWayFlightFareDetails();
    // Read in the order total fare, tax, basic fare, matching writeOneWayFlightFareDetails.
    details.totalFare = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    details.tax = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    details.basicFare = (((parcel .readInt()) < 0) ? null : parcel .readInt());
    return details;
  }

  private com.valvaro.flightsv2.model.FlightsCancelCharges readFlightsCancelCharges(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelCharges charges = new com.valvaro.flightsv2.model.FlightsCancelCharges();
    charges.totalCharges = parcel .readString();
    charges.valvaroCharges = parcel .readString();
    charges.airlineCharge = parcel .readString();
    charges.partnerCharge = parcel .readString();
    return charges;
  }

  private com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails readFlightsCancelModeOneWayDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails details = new com.valvaro.flightsv2.model.FlightsCancelModeOneWayDetails();
    details.displaySubtext = parcel .readString();
    details.displayText = parcel .readString();
    // Decoded like the CTA list: a negative length gives null, otherwise length entries each led
    // by its own marker.
    int length = parcel .readInt();
    ArrayList<com.valvaro.flightsv2.model.FlightsCancelMode> list;
    if (length < 0) {
      list = null;
    } else {
      list = new ArrayList<com.valvaro.flightsv2.model.FlightsCancelMode>();
      for (int i = 0; i < length; i++) {
        com.valvaro.flightsv2.model.FlightsCancelMode mode = ((parcel .readInt()) == -1) ? null : readFlightsCancelMode(parcel);
        list .add(mode);
      }
    }
    details.cancelModes = list;
    details.flightDetails = ((parcel .readInt()) == -1) ? null : readFightsCancelOnewayFlightDetails(parcel);
    return details;
  }

  private com.valvaro.flightsv2.model.FlightsCancelMode readFlightsCancelMode(Parcel parcel) {
    com.valvaro.flightsv2.model.FlightsCancelMode mode = new com.valvaro.flightsv2.model.FlightsCancelMode();
    mode.isSelected = parcel .readInt();
    mode.id = parcel .readInt();
    mode.text = parcel .readString();
    mode.subText = parcel .readString();
    return mode;
  }

  private com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails readFightsCancelOnewayFlightDetails(Parcel parcel) {
    com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails details = new com.valvaro.flightsv2.model.FightsCancelOnewayFlightDetails();
    // des is read before src, matching writeFightsCancelOnewayFlightDetails.
    details.des = ((parcel .readInt()) == -1) ? null : readAirport(parcel);
    details.src = ((parcel .readInt()) == -1) ? null : readAirport(parcel);
    details.iconUrl = parcel .readString();
    details.subText = parcel .readString();
    return details;
  }

  /**
   * Reads the four strings in the order code, city, country code, name, matching writeAirport.
   */
  private com.valvaro.flightsv2.model.Airport readAirport(Parcel parcel) {
    com.valvaro.flightsv2.model.Airport airport = new com.valvaro.flightsv2.model.Airport();
    airport.code = parcel .readString();
    airport.city = parcel .readString();
    airport.countryCode = parcel .readString();
    airport.name = parcel .readString();
    return airport;
  }

}
