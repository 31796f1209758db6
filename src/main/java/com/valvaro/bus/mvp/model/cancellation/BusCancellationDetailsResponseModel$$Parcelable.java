/*
 * Flattens a BusCancellationDetailsResponseModel, including every nested object and list, into an
 * Android Parcel and rebuilds it from one. Writing starts at writeToParcel, which goes down
 * through the write helpers. Reading starts at the Parcel constructor, reached through
 * CREATOR.createFromParcel, and runs the read helpers in exactly the same field order, since a
 * Parcel holds values only by position. The encoding has three rules: a nested object is preceded
 * by -1 when null and 1 when present; a list is preceded by its size, or -1 when null, and each
 * element carries its own marker; a boolean is written as 1 or 0. The only state is the wrapped
 * model, which either constructor sets and getParcel returns.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class BusCancellationDetailsResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<BusCancellationDetailsResponseModel> {

  // Android locates a Parcelable's factory through a public static field named CREATOR, so this
  // field must keep that exact name and stay static for the Parcel constructor to be reachable.
  public static final BusCancellationDetailsResponseModel$$Parcelable.Creator CREATOR =
      new BusCancellationDetailsResponseModel$$Parcelable.Creator();

  // The wrapped model may be null; in that case writeToParcel emits nothing but a single -1, and
  // the Parcel constructor restores null.
  private BusCancellationDetailsResponseModel busCancellationDetailsResponseModel;

  // Must be called with the Parcel positioned where writeToParcel began writing. It reads the
  // leading marker first, and only a value other than -1 triggers the full read of the model tree.
  public BusCancellationDetailsResponseModel$$Parcelable(Parcel parcel) {
    busCancellationDetailsResponseModel = parcel.readInt() == -1 ? null :
        readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel(parcel);
  }

  // Keeps the caller's reference rather than a copy, so changes made to the model after wrapping
  // are still picked up by a later writeToParcel, and getParcel hands back this same object.
  public BusCancellationDetailsResponseModel$$Parcelable(BusCancellationDetailsResponseModel model) {
    busCancellationDetailsResponseModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // For a null model the whole payload is one int. For example, writing a null model puts -1
    // into the Parcel, and reading it back sets the field to null without calling any read helper.
    if (busCancellationDetailsResponseModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel(busCancellationDetailsResponseModel, parcel, flags);
    }
  }

  // Reads errFlag, the Data marker with its contents, and errMsg, in the same order the writer
  // below emits them. Swapping any two of these steps would make every later value land in the
  // wrong field.
  private BusCancellationDetailsResponseModel readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel(Parcel parcel) {
    BusCancellationDetailsResponseModel busCancellationDetailsResponseModel;
    busCancellationDetailsResponseModel = new BusCancellationDetailsResponseModel();
    // Only an exact 1 decodes as true. The writer emits 1 or 0, so the flag round-trips, but any
    // other int would also read as false.
    busCancellationDetailsResponseModel.errFlag = parcel.readInt() == 1;
    // The -1 marker is checked before any Data field is read; a present marker of 1 is consumed
    // here, so the Data reader starts at its first real field.
    busCancellationDetailsResponseModel.data = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Data(parcel);
    busCancellationDetailsResponseModel.errMsg = parcel.readString();
    return busCancellationDetailsResponseModel;
  }

  // Reads the Data fields in the fixed order used by the Data writer. A nested object is consumed
  // as a marker followed by its fields, and a list as a size followed by marker-and-item pairs.
  private BusCancellationDetailsResponseModel.Data readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Data(Parcel parcel) {
    BusCancellationDetailsResponseModel.Data data;
    data = new BusCancellationDetailsResponseModel.Data();
    data.cancellationCharges = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CancellationCharges(parcel);
    {
      // The size decides the list's shape: -1 gives a null list, 0 gives an empty list, and n
      // gives n entries. For example, the sequence 2, 1, "Base", 450.0, -1 yields a two-entry list
      // holding one FareDetails and then a null.
      int size = parcel.readInt();
      ArrayList<BusCancellationDetailsResponseModel.FareDetails> list = size < 0 ? null : new ArrayList<BusCancellationDetailsResponseModel.FareDetails>();
      if (size >= 0) {
        for (int i = 0; i < size; i++) {
          // A -1 element marker adds null to the list instead of skipping it, so the list keeps
          // its original length and the position of every element.
          BusCancellationDetailsResponseModel.FareDetails item = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$FareDetails(parcel);
          list.add(item);
        }
      }
      data.fareDetails = list;
    }
    // Stored as a raw int rather than decoded as a boolean, so any value the model held, not just
    // 0 or 1, survives the round trip.
    data.isPartialCancellationAllowed = parcel.readInt();
    {
      int size = parcel.readInt();
      ArrayList<BusPassengerDetails> list = size < 0 ? null : new ArrayList<BusPassengerDetails>();
      if (size >= 0) {
        for (int i = 0; i < size; i++) {
          BusPassengerDetails item = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails(parcel);
          list.add(item);
        }
      }
      data.busPassengerDetails = list;
    }
    // A string written as null is read back as null, so no marker is needed here, unlike the
    // nested objects.
    data.disableCancellationReason = parcel.readString();
    {
      int size = parcel.readInt();
      ArrayList<BusCancellationDetailsResponseModel.RefundDetails> list = size < 0 ? null : new ArrayList<BusCancellationDetailsResponseModel.RefundDetails>();
      if (size >= 0) {
        for (int i = 0; i < size; i++) {
          BusCancellationDetailsResponseModel.RefundDetails item = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$RefundDetails(parcel);
          list.add(item);
        }
      }
      data.refundDetails = list;
    }
    data.communicationDetails = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CommunicationDetails(parcel);
    {
      int size = parcel.readInt();
      ArrayList<BusCancellationPolicy> list = size < 0 ? null : new ArrayList<BusCancellationPolicy>();
      if (size >= 0) {
        for (int i = 0; i < size; i++) {
          BusCancellationPolicy item = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(parcel);
          list.add(item);
        }
      }
      data.busCancellationPolicy = list;
    }
    // Another raw int flag, read exactly as written, with no boolean conversion.
    data.isMultipleCancellation = parcel.readInt();
    data.sourceDestDetails = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$SourceDestDetails(parcel);
    data.bookingDetails = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BookingDetails(parcel);
    // Decoded the same way as errFlag: only 1 means true.
    data.enableCTA = parcel.readInt() == 1;
    data.feedbackData = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BusFeedbackData(parcel);
    data.priceDetails = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$PriceDetails(parcel);
    {
      int size = parcel.readInt();
      ArrayList<BusCancellationDetailsResponseModel.Cta> list = size < 0 ? null : new ArrayList<BusCancellationDetailsResponseModel.Cta>();
      if (size >= 0) {
        for (int i = 0; i < size; i++) {
          BusCancellationDetailsResponseModel.Cta item = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Cta(parcel);
          list.add(item);
        }
      }
      data.ctaList = list;
    }
    // Every Data field has now been consumed, which leaves the Parcel at errMsg for the top-level
    // reader to continue.
    return data;
  }

  // Reads four primitive doubles with no null markers, because primitives cannot be null. They
  // must be read in the order the CancellationCharges writer emits them.
  private BusCancellationDetailsResponseModel.CancellationCharges readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CancellationCharges(Parcel parcel) {
    BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges;
    cancellationCharges = new BusCancellationDetailsResponseModel.CancellationCharges();
    cancellationCharges.cancellationCharges = parcel.readDouble();
    cancellationCharges.totalRefundableAmount = parcel.readDouble();
    cancellationCharges.totalPaid = parcel.readDouble();
    cancellationCharges.otherCharges = parcel.readDouble();
    return cancellationCharges;
  }

  // Reads the name string first and the double value second, matching the FareDetails writer.
  private BusCancellationDetailsResponseModel.FareDetails readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$FareDetails(Parcel parcel) {
    BusCancellationDetailsResponseModel.FareDetails fareDetails;
    fareDetails = new BusCancellationDetailsResponseModel.FareDetails();
    fareDetails.name = parcel.readString();
    fareDetails.value = parcel.readDouble();
    return fareDetails;
  }

  // Reads the passenger fields in the writer's order. isCancelled and isPrimary are kept as raw
  // ints, and age is read as an int between the two name-related strings.
  private BusPassengerDetails readcom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails(Parcel parcel) {
    BusPassengerDetails busPassengerDetails;
    busPassengerDetails = new BusPassengerDetails();
    busPassengerDetails.isCancelled = parcel.readInt();
    busPassengerDetails.gender = parcel.readString();
    busPassengerDetails.isPrimary = parcel.readInt();
    busPassengerDetails.name = parcel.readString();
    busPassengerDetails.age = parcel.readInt();
    busPassengerDetails.seatNumber = parcel.readString();
    return busPassengerDetails;
  }

  // Reads four doubles with seatName in the fourth position. The type of each read has to line up
  // with the writer, or the bytes for one field would be read as another.
  private BusCancellationDetailsResponseModel.RefundDetails readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$RefundDetails(Parcel parcel) {
    BusCancellationDetailsResponseModel.RefundDetails refundDetails;
    refundDetails = new BusCancellationDetailsResponseModel.RefundDetails();
    refundDetails.cancellationCharges = parcel.readDouble();
    refundDetails.nonRefundableAmount = parcel.readDouble();
    refundDetails.seatFare = parcel.readDouble();
    refundDetails.seatName = parcel.readString();
    refundDetails.refundAmount = parcel.readDouble();
    return refundDetails;
  }

  // orderId is a long, so it must be read with readLong. Reading it as an int would leave half its
  // bytes in the Parcel and shift the email and transactionId reads.
  private BusCancellationDetailsResponseModel.CommunicationDetails readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CommunicationDetails(Parcel parcel) {
    BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails;
    communicationDetails = new BusCancellationDetailsResponseModel.CommunicationDetails();
    communicationDetails.orderId = parcel.readLong();
    communicationDetails.email = parcel.readString();
    communicationDetails.transactionId = parcel.readString();
    return communicationDetails;
  }

  // Reads two plain strings, charges and then time. Either may come back null.
  private BusCancellationPolicy readcom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(Parcel parcel) {
    BusCancellationPolicy busCancellationPolicy;
    busCancellationPolicy = new BusCancellationPolicy();
    busCancellationPolicy.charges = parcel.readString();
    busCancellationPolicy.time = parcel.readString();
    return busCancellationPolicy;
  }

  // Reads the date as a long, then destination before source, then the traveller count. This
  // reverses the usual source-then-destination order, exactly as the writer does.
  private BusCancellationDetailsResponseModel.SourceDestDetails readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$SourceDestDetails(Parcel parcel) {
    BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails;
    sourceDestDetails = new BusCancellationDetailsResponseModel.SourceDestDetails();
    sourceDestDetails.date = parcel.readLong();
    sourceDestDetails.destination = parcel.readString();
    sourceDestDetails.source = parcel.readString();
    sourceDestDetails.numberOfTravellers = parcel.readInt();
    return sourceDestDetails;
  }

  // Reads travelDate as a long, then six strings in the writer's order. Swapping, for example,
  // bookingID and ticketID here would silently exchange their values.
  private BusCancellationDetailsResponseModel.BookingDetails readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BookingDetails(Parcel parcel) {
    BusCancellationDetailsResponseModel.BookingDetails bookingDetails;
    bookingDetails = new BusCancellationDetailsResponseModel.BookingDetails();
    bookingDetails.travelDate = parcel.readLong();
    bookingDetails.busName = parcel.readString();
    bookingDetails.boardingPoint = parcel.readString();
    bookingDetails.busType = parcel.readString();
    bookingDetails.bookingID = parcel.readString();
    bookingDetails.ticketID = parcel.readString();
    bookingDetails.dropPoint = parcel.readString();
    return bookingDetails;
  }

  // The feedback object holds only reasonsList, which uses the same size-prefixed list encoding as
  // the lists in Data, including null entries.
  private BusCancellationDetailsResponseModel.BusFeedbackData readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BusFeedbackData(Parcel parcel) {
    BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData;
    busFeedbackData = new BusCancellationDetailsResponseModel.BusFeedbackData();
    {
      int size = parcel.readInt();
      ArrayList<BusFeedbackReason> list = size < 0 ? null : new ArrayList<BusFeedbackReason>();
      if (size >= 0) {
        for (int i = 0; i < size; i++) {
          BusFeedbackReason item = parcel.readInt() == -1 ? null : readcom_valvaro_bus_mvp_model_cancellation_BusFeedbackReason(parcel);
          list.add(item);
        }
      }
      busFeedbackData.reasonsList = list;
    }
    return busFeedbackData;
  }

  // Unlike the other readers, this one gathers every value into locals first and then builds the
  // object through its four-argument constructor, so the values must be read before construction
  // and in the writer's order.
  private BusFeedbackReason readcom_valvaro_bus_mvp_model_cancellation_BusFeedbackReason(Parcel parcel) {
    BusFeedbackReason busFeedbackReason;
    Long id;
    // The id carries its own marker because it is a boxed Long. A negative marker yields null
    // without reading a long; otherwise the long follows. For example, the sequence 1, 42L gives
    // Long 42, while -1 gives null.
    id = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
    String msg;
    int isSelected;
    boolean collectText;
    msg = parcel.readString();
    isSelected = parcel.readInt();
    // collectText uses the same 1-or-0 boolean encoding as the other flags, so only 1 reads as
    // true.
    collectText = parcel.readInt() == 1;
    busFeedbackReason = new BusFeedbackReason(id, msg, isSelected, collectText);
    return busFeedbackReason;
  }

  private BusCancellationDetailsResponseModel.PriceDetails readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$PriceDetails(Parcel parcel) {
    BusCancellationDetailsResponseModel.PriceDetails priceDetails;
    priceDetails = new BusCancellationDetailsResponseModel.PriceDetails();
    // The order is couponDiscount, valvaroCash, finalPaidAmount, matching writecom...$PriceDetails.
    priceDetails.couponDiscount = parcel.readDouble();
    priceDetails.valvaroCash = parcel.readDouble();
    priceDetails.finalPaidAmount = parcel.readDouble();
    return priceDetails;
  }

  // Reads actionType as an int, then deeplink and text as strings that may be null.
  private BusCancellationDetailsResponseModel.Cta readcom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Cta(Parcel parcel) {
    BusCancellationDetailsResponseModel.Cta cta;
    cta = new BusCancellationDetailsResponseModel.Cta();
    cta.actionType = parcel.readInt();
    cta.deeplink = parcel.readString();
    cta.text = parcel.readString();
    return cta;
  }

  // Writes errFlag as 1 or 0, then a presence marker followed by the Data contents, then errMsg.
  // This order is the contract that the top-level reader depends on.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel(BusCancellationDetailsResponseModel busCancellationDetailsResponseModel, Parcel parcel, int flags) {
    parcel.writeInt(busCancellationDetailsResponseModel.errFlag
        ? 1 : 0);
    if (busCancellationDetailsResponseModel.data == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Data(busCancellationDetailsResponseModel.data, parcel, flags);
    }
    parcel.writeString(busCancellationDetailsResponseModel.errMsg);
  }

  // Writes every Data field in the order the Data reader expects. Adding a field means inserting
  // its write and its read at the same position in both methods.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Data(BusCancellationDetailsResponseModel.Data data, Parcel parcel, int flags) {
    if (data.cancellationCharges == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CancellationCharges(data.cancellationCharges, parcel, flags);
    }
    if (data.fareDetails == null) {
      parcel.writeInt(-1);
    } else {
      // Writes the list length before the elements so that the reader knows how many
      // marker-and-item pairs follow. A null list writes only -1, which the reader tells apart
      // from an empty list's 0.
      parcel.writeInt(data.fareDetails.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.FareDetails fareDetailsIter : data.fareDetails) {
        // A null element still writes a marker, so the element count matches the size written
        // above.
        if (fareDetailsIter == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$FareDetails(fareDetailsIter, parcel, flags);
        }
      }
    }
    // Written as a raw int, so the reader restores the exact value.
    parcel.writeInt(data.isPartialCancellationAllowed);
    if (data.busPassengerDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.busPassengerDetails.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails busPassengerDetailsIter : data.busPassengerDetails) {
        if (busPassengerDetailsIter == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails(busPassengerDetailsIter, parcel, flags);
        }
      }
    }
    // writeString accepts null, and the reader gets null back, so no marker is written here.
    parcel.writeString(data.disableCancellationReason);
    if (data.refundDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.refundDetails.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.RefundDetails refundDetailsIter : data.refundDetails) {
        if (refundDetailsIter == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$RefundDetails(refundDetailsIter, parcel, flags);
        }
      }
    }
    if (data.communicationDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CommunicationDetails(data.communicationDetails, parcel, flags);
    }
    if (data.busCancellationPolicy == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.busCancellationPolicy.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicyIter : data.busCancellationPolicy) {
        if (busCancellationPolicyIter == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(busCancellationPolicyIter, parcel, flags);
        }
      }
    }
    // Raw int, paired with the raw int read in the Data reader.
    parcel.writeInt(data.isMultipleCancellation);
    if (data.sourceDestDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$SourceDestDetails(data.sourceDestDetails, parcel, flags);
    }
    if (data.bookingDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BookingDetails(data.bookingDetails, parcel, flags);
    }
    // Booleans are encoded as 1 or 0, because the reader treats only 1 as true.
    parcel.writeInt(data.enableCTA
        ? 1 : 0);
    if (data.feedbackData == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BusFeedbackData(data.feedbackData, parcel, flags);
    }
    if (data.priceDetails == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$PriceDetails(data.priceDetails, parcel, flags);
    }
    if (data.ctaList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(data.ctaList.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Cta ctaIter : data.ctaList) {
        if (ctaIter == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Cta(ctaIter, parcel, flags);
        }
      }
    }
  }

  // Four doubles with no markers. This order is what the CancellationCharges reader assumes.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CancellationCharges(BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges, Parcel parcel, int flags) {
    parcel.writeDouble(cancellationCharges.cancellationCharges);
    parcel.writeDouble(cancellationCharges.totalRefundableAmount);
    parcel.writeDouble(cancellationCharges.totalPaid);
    parcel.writeDouble(cancellationCharges.otherCharges);
  }

  // The string goes first and the double second, the same pairing the FareDetails reader uses.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$FareDetails(BusCancellationDetailsResponseModel.FareDetails fareDetails, Parcel parcel, int flags) {
    parcel.writeString(fareDetails.name);
    parcel.writeDouble(fareDetails.value);
  }

  // The sequence of ints and strings here is what the passenger reader consumes, one type at a
  // time.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusPassengerDetails(BusPassengerDetails busPassengerDetails, Parcel parcel, int flags) {
    parcel.writeInt(busPassengerDetails.isCancelled);
    parcel.writeString(busPassengerDetails.gender);
    parcel.writeInt(busPassengerDetails.isPrimary);
    parcel.writeString(busPassengerDetails.name);
    parcel.writeInt(busPassengerDetails.age);
    parcel.writeString(busPassengerDetails.seatNumber);
  }

  // seatName is the only string and sits fourth among the five values. The RefundDetails reader
  // relies on that position.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$RefundDetails(BusCancellationDetailsResponseModel.RefundDetails refundDetails, Parcel parcel, int flags) {
    parcel.writeDouble(refundDetails.cancellationCharges);
    parcel.writeDouble(refundDetails.nonRefundableAmount);
    parcel.writeDouble(refundDetails.seatFare);
    parcel.writeString(refundDetails.seatName);
    parcel.writeDouble(refundDetails.refundAmount);
  }

  // orderId is written as a long, paired with readLong on the reading side, followed by two
  // strings.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$CommunicationDetails(BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails, Parcel parcel, int flags) {
    parcel.writeLong(communicationDetails.orderId);
    parcel.writeString(communicationDetails.email);
    parcel.writeString(communicationDetails.transactionId);
  }

  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationPolicy(BusCancellationPolicy busCancellationPolicy, Parcel parcel, int flags) {
    parcel.writeString(busCancellationPolicy.charges);
    parcel.writeString(busCancellationPolicy.time);
  }

  // Destination is written before source, and the SourceDestDetails reader reads them in the same
  // order.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$SourceDestDetails(BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails, Parcel parcel, int flags) {
    parcel.writeLong(sourceDestDetails.date);
    parcel.writeString(sourceDestDetails.destination);
    parcel.writeString(sourceDestDetails.source);
    parcel.writeInt(sourceDestDetails.numberOfTravellers);
  }

  // travelDate is written as a long, followed by six strings in the order the BookingDetails
  // reader expects.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BookingDetails(BusCancellationDetailsResponseModel.BookingDetails bookingDetails, Parcel parcel, int flags) {
    parcel.writeLong(bookingDetails.travelDate);
    parcel.writeString(bookingDetails.busName);
    parcel.writeString(bookingDetails.boardingPoint);
    parcel.writeString(bookingDetails.busType);
    parcel.writeString(bookingDetails.bookingID);
    parcel.writeString(bookingDetails.ticketID);
    parcel.writeString(bookingDetails.dropPoint);
  }

  // Encodes reasonsList as its size, or -1 when null, and gives each element its own marker.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$BusFeedbackData(BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData, Parcel parcel, int flags) {
    if (busFeedbackData.reasonsList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(busFeedbackData.reasonsList.size());
      for (com.valvaro.bus.mvp.model.cancellation.BusFeedbackReason reasonsListIter : busFeedbackData.reasonsList) {
        if (reasonsListIter == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writecom_valvaro_bus_mvp_model_cancellation_BusFeedbackReason(reasonsListIter, parcel, flags);
        }
      }
    }
  }

  // Writes the id as a marker plus a long only when it is present. The reader skips the long
  // whenever the marker is negative.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusFeedbackReason(BusFeedbackReason busFeedbackReason, Parcel parcel, int flags) {
    if (busFeedbackReason.id == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeLong(busFeedbackReason.id);
    }
    parcel.writeString(busFeedbackReason.msg);
    parcel.writeInt(busFeedbackReason.isSelected);
    parcel.writeInt(busFeedbackReason.collectText
        ? 1 : 0);
  }

  // The three doubles are written in the order the PriceDetails reader consumes them.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$PriceDetails(BusCancellationDetailsResponseModel.PriceDetails priceDetails, Parcel parcel, int flags) {
    parcel.writeDouble(priceDetails.couponDiscount);
    parcel.writeDouble(priceDetails.valvaroCash);
    parcel.writeDouble(priceDetails.finalPaidAmount);
  }

  // Writes actionType as an int, then the two strings, in the order the Cta reader takes them.
  private void writecom_valvaro_bus_mvp_model_cancellation_BusCancellationDetailsResponseModel$Cta(BusCancellationDetailsResponseModel.Cta cta, Parcel parcel, int flags) {
    parcel.writeInt(cta.actionType);
    parcel.writeString(cta.deeplink);
    parcel.writeString(cta.text);
  }

  // Returning 0 tells Android that the flattened contents include no file descriptors.
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BusCancellationDetailsResponseModel getParcel() {
    return busCancellationDetailsResponseModel;
  }

  // Used by Android through CREATOR to rebuild wrappers from a Parcel and to allocate typed arrays
  // of them.
  public static final class Creator implements Parcelable.Creator<BusCancellationDetailsResponseModel$$Parcelable> {
    @Override
    public BusCancellationDetailsResponseModel$$Parcelable createFromParcel(Parcel parcel) {
      // All decoding happens in the Parcel constructor, so the Parcel has to be positioned at the
      // marker that writeToParcel wrote first.
      return new BusCancellationDetailsResponseModel$$Parcelable(parcel);
    }

    @Override
    public BusCancellationDetailsResponseModel$$Parcelable[] newArray(int size) {
      // Returns an array of the requested length whose slots are all null, for Android to fill.
      return new BusCancellationDetailsResponseModel$$Parcelable[size];
    }
  }
}
