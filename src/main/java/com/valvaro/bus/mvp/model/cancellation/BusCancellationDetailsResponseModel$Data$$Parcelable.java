/*
 * Moves one cancellation-details Data object into and out of an Android Parcel, along with its
 * nested charges, fares, passengers, refunds, policies, booking, feedback, price and action
 * entries. Writing starts at writeToParcel, which writes a presence marker and then walks
 * writeData and one write helper per nested type. Reading starts at CREATOR, which calls the
 * Parcel constructor, which calls readData and the matching read helpers. Every reader consumes
 * values in exactly the order its writer emitted them, so each read/write pair defines one wire
 * layout and the two halves must change together. The only state is the wrapped data field, which
 * either constructor sets once.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a single Data instance, which may be null. It is Parcelable, so Android can flatten it
 * into a Parcel. It is also a Parceler ParcelWrapper, so callers can recover the model through
 * getParcel.
 */
public class BusCancellationDetailsResponseModel$Data$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data> {
    /**
     * The wrapped model. Null is allowed and round-trips as a lone -1 marker with nothing after
     * it.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data data;

    /**
     * Android finds this public static CREATOR field by name when it rebuilds the wrapper from a
     * Parcel. All decoding is delegated to the Parcel constructor.
     */
    public static final BusCancellationDetailsResponseModel$Data$$Parcelable.Creator<com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel$Data$$Parcelable> CREATOR = new BusCancellationDetailsResponseModel$Data$$Parcelable.Creator<com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel$Data$$Parcelable>() {
        @Override
        public BusCancellationDetailsResponseModel$Data$$Parcelable createFromParcel(Parcel parcel$$1) {
            // Reads from the parcel's current position, which must be the point where
            // writeToParcel began writing.
            return new BusCancellationDetailsResponseModel$Data$$Parcelable(parcel$$1);
        }

        @Override
        public BusCancellationDetailsResponseModel$Data$$Parcelable[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; no wrappers or
            // models are built here.
            return new BusCancellationDetailsResponseModel$Data$$Parcelable[size];
        }
    };

    // A marker of -1 before a value means null; lists are prefixed with their size (-1 for null).
    public BusCancellationDetailsResponseModel$Data$$Parcelable(Parcel parcel$$2) {
        // The first int is the presence marker from writeToParcel. A -1 leaves data null and reads
        // nothing more. Any other value means the full Data layout from readData follows.
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data data$$0;
        if (parcel$$2.readInt() == -1) {
            data$$0 = null;
        } else {
            data$$0 = readData(parcel$$2);
        }
        data = data$$0;
    }

    /**
     * Wraps an existing model so it can be written. The reference is stored as given and read
     * later by writeToParcel and getParcel.
     */
    public BusCancellationDetailsResponseModel$Data$$Parcelable(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data data$$1) {
        data = data$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (data == null) {
            parcel$$0.writeInt(-1);
        } else {
            // Writes 1 as the present marker, although readers only test whether the value equals
            // -1.
            parcel$$0.writeInt(1);
            // writeData dereferences its argument with no check, which is why the null case has to
            // be handled just above.
            writeData(data, parcel$$0, flags);
        }
    }

    /**
     * Builds a new Data with its no-argument constructor and fills it in the fixed order writeData
     * uses. The order is: charges, fare list, partial-cancellation int, passenger list, disable
     * reason, refund list, communication, policy list, multiple-cancellation int,
     * source/destination, booking, enableCTA, feedback, price, CTA list. Reading any field out of
     * turn shifts every later read onto the wrong bytes and misreads the rest of the object.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data readData(Parcel parcel$$3) {
        java.util.ArrayList<BusCancellationDetailsResponseModel.FareDetails> list$$0;
        java.util.ArrayList<BusPassengerDetails> list$$1;
        java.util.ArrayList<BusCancellationDetailsResponseModel.RefundDetails> list$$2;
        java.util.ArrayList<BusCancellationPolicy> list$$3;
        java.util.ArrayList<BusCancellationDetailsResponseModel.Cta> list$$4;
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data data$$2 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data();
        // A single nested object is preceded by one int marker. A -1 gives null; anything else
        // means the four doubles read by readCancellationCharges follow.
        data$$2.cancellationCharges = (parcel$$3.readInt() == -1) ? null : readCancellationCharges(parcel$$3);
        {
            int size$$2 = parcel$$3.readInt();
            // Any negative size gives a null list, while 0 gives an empty list, so null and empty
            // stay distinct after a round trip.
            if (size$$2 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<BusCancellationDetailsResponseModel.FareDetails>();
                for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
                    // Each element carries its own marker. For example, a list [fd, null] arrives
                    // as 2, 1, name, value, -1 and is rebuilt as two entries, the second of them
                    // null.
                    BusCancellationDetailsResponseModel.FareDetails fareDetail$$1 = (parcel$$3.readInt() == -1) ? null : readFareDetails(parcel$$3);
                    list$$0.add(fareDetail$$1);
                }
            }
        }
        data$$2.fareDetails = list$$0;
        // Plain int with no marker, read straight from the stream. It stays an int and is not
        // turned into a boolean.
        data$$2.isPartialCancellationAllowed = parcel$$3.readInt();
        {
            int size$$3 = parcel$$3.readInt();
            if (size$$3 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<BusPassengerDetails>();
                for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
                    BusPassengerDetails busPassengerDetail$$1 = (parcel$$3.readInt() == -1) ? null : readBusPassengerDetails(parcel$$3);
                    list$$1.add(busPassengerDetail$$1);
                }
            }
        }
        data$$2.busPassengerDetails = list$$1;
        // readString returns null when writeString was given null, so string fields need no
        // separate presence marker.
        data$$2.disableCancellationReason = parcel$$3.readString();
        {
            int size$$4 = parcel$$3.readInt();
            if (size$$4 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new java.util.ArrayList<BusCancellationDetailsResponseModel.RefundDetails>();
                for (int i$$4 = 0; i$$4 < size$$4; i$$4++) {
                    BusCancellationDetailsResponseModel.RefundDetails refundDetail$$1 = (parcel$$3.readInt() == -1) ? null : readRefundDetails(parcel$$3);
                    list$$2.add(refundDetail$$1);
                }
            }
        }
        data$$2.refundDetails = list$$2;
        // Communication details use the same one-int marker as the other single nested objects.
        data$$2.communicationDetails = (parcel$$3.readInt() == -1) ? null : readCommunicationDetails(parcel$$3);
        {
            int size$$5 = parcel$$3.readInt();
            if (size$$5 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new java.util.ArrayList<BusCancellationPolicy>();
                for (int i$$5 = 0; i$$5 < size$$5; i$$5++) {
                    BusCancellationPolicy busCancellationPolicy$$1 = (parcel$$3.readInt() == -1) ? null : readBusCancellationPolicy(parcel$$3);
                    list$$3.add(busCancellationPolicy$$1);
                }
            }
        }
        data$$2.busCancellationPolicy = list$$3;
        // Another raw int with no marker, sitting between the policy list and the
        // source/destination object.
        data$$2.isMultipleCancellation = parcel$$3.readInt();
        data$$2.sourceDestDetails = (parcel$$3.readInt() == -1) ? null : readSourceDestDetails(parcel$$3);
        data$$2.bookingDetails = (parcel$$3.readInt() == -1) ? null : readBookingDetails(parcel$$3);
        // Only 1 maps to true. writeData writes 1 or 0, so any other value found here would read
        // as false.
        data$$2.enableCTA = parcel$$3.readInt() == 1;
        data$$2.feedbackData = (parcel$$3.readInt() == -1) ? null : readBusFeedbackData(parcel$$3);
        // Price details are decoded after feedback data, matching the write order.
        data$$2.priceDetails = (parcel$$3.readInt() == -1) ? null : readPriceDetails(parcel$$3);
        {
            // The CTA list is the last field of the layout; after it, readData consumes nothing
            // more from the parcel.
            int size$$26 = parcel$$3.readInt();
            if (size$$26 < 0) {
                list$$4 = null;
            } else {
                list$$4 = new java.util.ArrayList<BusCancellationDetailsResponseModel.Cta>();
                for (int i$$26 = 0; i$$26 < size$$26; i$$26++) {
                    BusCancellationDetailsResponseModel.Cta cta$$1 = (parcel$$3.readInt() == -1) ? null : readCta(parcel$$3);
                    list$$4.add(cta$$1);
                }
            }
        }
        data$$2.ctaList = list$$4;
        return data$$2;
    }

    /**
     * Reads four doubles in the order writeCancellationCharges wrote them. The fields are
     * primitives, so there are no inner null markers.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CancellationCharges readCancellationCharges(Parcel parcel$$13) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CancellationCharges();
        cancellationCharges$$1.cancellationCharges = parcel$$13.readDouble();
        cancellationCharges$$1.totalRefundableAmount = parcel$$13.readDouble();
        cancellationCharges$$1.totalPaid = parcel$$13.readDouble();
        cancellationCharges$$1.otherCharges = parcel$$13.readDouble();
        return cancellationCharges$$1;
    }

    /**
     * Reads the name string, then the value double.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.FareDetails readFareDetails(Parcel parcel$$14) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.FareDetails fareDetails$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.FareDetails();
        fareDetails$$1.name = parcel$$14.readString();
        fareDetails$$1.value = parcel$$14.readDouble();
        return fareDetails$$1;
    }

    /**
     * The int, string, int, string, int, string sequence mirrors writeBusPassengerDetails exactly.
     * isCancelled and isPrimary remain ints.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails readBusPassengerDetails(Parcel parcel$$15) {
        com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails busPassengerDetails$$1 = new com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails();
        busPassengerDetails$$1.isCancelled = parcel$$15.readInt();
        busPassengerDetails$$1.gender = parcel$$15.readString();
        busPassengerDetails$$1.isPrimary = parcel$$15.readInt();
        busPassengerDetails$$1.name = parcel$$15.readString();
        busPassengerDetails$$1.age = parcel$$15.readInt();
        busPassengerDetails$$1.seatNumber = parcel$$15.readString();
        return busPassengerDetails$$1;
    }

    /**
     * seatName is a string placed between the seatFare and refundAmount doubles. It must stay at
     * that position in both reader and writer.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.RefundDetails readRefundDetails(Parcel parcel$$16) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.RefundDetails refundDetails$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.RefundDetails();
        refundDetails$$1.cancellationCharges = parcel$$16.readDouble();
        refundDetails$$1.nonRefundableAmount = parcel$$16.readDouble();
        refundDetails$$1.seatFare = parcel$$16.readDouble();
        refundDetails$$1.seatName = parcel$$16.readString();
        refundDetails$$1.refundAmount = parcel$$16.readDouble();
        return refundDetails$$1;
    }

    /**
     * Reads orderId as a long, then email and transactionId as strings.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CommunicationDetails readCommunicationDetails(Parcel parcel$$17) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CommunicationDetails();
        communicationDetails$$1.orderId = parcel$$17.readLong();
        communicationDetails$$1.email = parcel$$17.readString();
        communicationDetails$$1.transactionId = parcel$$17.readString();
        return communicationDetails$$1;
    }

    /**
     * Reads charges and time, both strings, in that order.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy readBusCancellationPolicy(Parcel parcel$$18) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$2 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy();
        busCancellationPolicy$$2.charges = parcel$$18.readString();
        busCancellationPolicy$$2.time = parcel$$18.readString();
        return busCancellationPolicy$$2;
    }

    /**
     * Reads date as a long, then destination before source, then the traveller count as an int.
     * The writer uses the same destination-then-source order.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.SourceDestDetails readSourceDestDetails(Parcel parcel$$19) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.SourceDestDetails();
        sourceDestDetails$$1.date = parcel$$19.readLong();
        sourceDestDetails$$1.destination = parcel$$19.readString();
        sourceDestDetails$$1.source = parcel$$19.readString();
        sourceDestDetails$$1.numberOfTravellers = parcel$$19.readInt();
        return sourceDestDetails$$1;
    }

    /**
     * Reads travelDate as a long, then six strings in the order writeBookingDetails writes them.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BookingDetails readBookingDetails(Parcel parcel$$20) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BookingDetails bookingDetails$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BookingDetails();
        bookingDetails$$1.travelDate = parcel$$20.readLong();
        bookingDetails$$1.busName = parcel$$20.readString();
        bookingDetails$$1.boardingPoint = parcel$$20.readString();
        bookingDetails$$1.busType = parcel$$20.readString();
        bookingDetails$$1.bookingID = parcel$$20.readString();
        bookingDetails$$1.ticketID = parcel$$20.readString();
        bookingDetails$$1.dropPoint = parcel$$20.readString();
        return bookingDetails$$1;
    }

    /**
     * The feedback data holds only the reasons list. It uses the same size-prefixed encoding as
     * the other lists, so a null reasonsList reads back as null.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BusFeedbackData readBusFeedbackData(Parcel parcel$$21) {
        java.util.ArrayList<BusFeedbackReason> list$$21;
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BusFeedbackData();
        {
            int size$$21 = parcel$$21.readInt();
            if (size$$21 < 0) {
                list$$21 = null;
            } else {
                list$$21 = new java.util.ArrayList<BusFeedbackReason>();
                for (int i$$21 = 0; i$$21 < size$$21; i$$21++) {
                    BusFeedbackReason busFeedbackReason$$1 = (parcel$$21.readInt() == -1) ? null : readBusFeedbackReason(parcel$$21);
                    list$$21.add(busFeedbackReason$$1);
                }
            }
        }
        busFeedbackData$$1.reasonsList = list$$21;
        return busFeedbackData$$1;
    }

    /**
     * Unlike the other readers, this one reads every value into a local first and then builds the
     * object with BusFeedbackReason's four-argument constructor, instead of assigning fields on a
     * no-argument instance.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusFeedbackReason readBusFeedbackReason(Parcel parcel$$22) {
        java.lang.Long id;
        // The boxed Long id has its own marker, and any negative value means null. For example, id
        // 7 is stored as 1 followed by 7L, and a null id as a lone -1.
        if (parcel$$22.readInt() < 0) {
            id = null;
        } else {
            id = parcel$$22.readLong();
        }
        java.lang.String msg = parcel$$22.readString();
        int isSelected = parcel$$22.readInt();
        // collectText is stored as 1 or 0, and only 1 reads back as true.
        boolean collectText = parcel$$22.readInt() == 1;
        com.valvaro.bus.mvp.model.cancellation.BusFeedbackReason busFeedbackReason = new com.valvaro.bus.mvp.model.cancellation.BusFeedbackReason(id, msg, isSelected, collectText);
        return busFeedbackReason;
    }

    /**
     * Reads three doubles in the order writePriceDetails writes them.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.PriceDetails readPriceDetails(Parcel parcel$$23) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.PriceDetails priceDetails$$1 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.PriceDetails();
        priceDetails$$1.couponDiscount = parcel$$23.readDouble();
        priceDetails$$1.valvaroCash = parcel$$23.readDouble();
        priceDetails$$1.finalPaidAmount = parcel$$23.readDouble();
        return priceDetails$$1;
    }

    /**
     * Reads actionType as an int, then the deeplink and text strings.
     */
    private com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Cta readCta(Parcel parcel$$24) {
        com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Cta cta$$2 = new com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Cta();
        cta$$2.actionType = parcel$$24.readInt();
        cta$$2.deeplink = parcel$$24.readString();
        cta$$2.text = parcel$$24.readString();
        return cta$$2;
    }

    /**
     * Emits the layout that readData expects. Each list writes its size, then for each element
     * either 1 and its contents or -1. Each nested object writes 1 and its contents or a lone -1.
     * The Data argument must not be null, but its reference fields and list elements may be.
     */
    private void writeData(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data data$$3, Parcel parcel$$25, int flags$$1) {
        if (data$$3.cancellationCharges == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeCancellationCharges(data$$3.cancellationCharges, parcel$$25, flags$$1);
        }
        if (data$$3.fareDetails == null) {
            parcel$$25.writeInt(-1);
        } else {
            // The count written here must equal the number of entries the loop then writes. If the
            // list changes during writing, the reader would consume the wrong number of elements.
            parcel$$25.writeInt(data$$3.fareDetails.size());
            for (BusCancellationDetailsResponseModel.FareDetails fareDetails$$3 : data$$3.fareDetails) {
                if (fareDetails$$3 == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeFareDetails(fareDetails$$3, parcel$$25, flags$$1);
                }
            }
        }
        // Written raw with no marker, matching the direct readInt in readData.
        parcel$$25.writeInt(data$$3.isPartialCancellationAllowed);
        if (data$$3.busPassengerDetails == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(data$$3.busPassengerDetails.size());
            for (BusPassengerDetails busPassengerDetails$$3 : data$$3.busPassengerDetails) {
                if (busPassengerDetails$$3 == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeBusPassengerDetails(busPassengerDetails$$3, parcel$$25, flags$$1);
                }
            }
        }
        // writeString accepts null, and readString returns it as null.
        parcel$$25.writeString(data$$3.disableCancellationReason);
        if (data$$3.refundDetails == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(data$$3.refundDetails.size());
            for (BusCancellationDetailsResponseModel.RefundDetails refundDetails$$3 : data$$3.refundDetails) {
                if (refundDetails$$3 == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeRefundDetails(refundDetails$$3, parcel$$25, flags$$1);
                }
            }
        }
        if (data$$3.communicationDetails == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeCommunicationDetails(data$$3.communicationDetails, parcel$$25, flags$$1);
        }
        if (data$$3.busCancellationPolicy == null) {
            parcel$$25.writeInt(-1);
        } else {
            // Policies use the same size-then-per-element-marker encoding as the fare list.
            parcel$$25.writeInt(data$$3.busCancellationPolicy.size());
            for (BusCancellationPolicy busCancellationPolicy$$3 : data$$3.busCancellationPolicy) {
                if (busCancellationPolicy$$3 == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeBusCancellationPolicy(busCancellationPolicy$$3, parcel$$25, flags$$1);
                }
            }
        }
        // Raw int, written in the same slot readData reads isMultipleCancellation from.
        parcel$$25.writeInt(data$$3.isMultipleCancellation);
        if (data$$3.sourceDestDetails == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeSourceDestDetails(data$$3.sourceDestDetails, parcel$$25, flags$$1);
        }
        if (data$$3.bookingDetails == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeBookingDetails(data$$3.bookingDetails, parcel$$25, flags$$1);
        }
        // The boolean is stored as 1 or 0, since the reader compares against 1.
        parcel$$25.writeInt(data$$3.enableCTA ? 1 : 0);
        if (data$$3.feedbackData == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writeBusFeedbackData(data$$3.feedbackData, parcel$$25, flags$$1);
        }
        if (data$$3.priceDetails == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(1);
            writePriceDetails(data$$3.priceDetails, parcel$$25, flags$$1);
        }
        // The CTA list closes the layout. Adding a field means appending matching writes and reads
        // at the same point in both methods.
        if (data$$3.ctaList == null) {
            parcel$$25.writeInt(-1);
        } else {
            parcel$$25.writeInt(data$$3.ctaList.size());
            for (BusCancellationDetailsResponseModel.Cta cta$$3 : data$$3.ctaList) {
                if (cta$$3 == null) {
                    parcel$$25.writeInt(-1);
                } else {
                    parcel$$25.writeInt(1);
                    writeCta(cta$$3, parcel$$25, flags$$1);
                }
            }
        }
    }

    /**
     * The double order here must match readCancellationCharges exactly.
     */
    private void writeCancellationCharges(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CancellationCharges cancellationCharges$$3, Parcel parcel$$33, int flags$$3) {
        parcel$$33.writeDouble(cancellationCharges$$3.cancellationCharges);
        parcel$$33.writeDouble(cancellationCharges$$3.totalRefundableAmount);
        parcel$$33.writeDouble(cancellationCharges$$3.totalPaid);
        parcel$$33.writeDouble(cancellationCharges$$3.otherCharges);
    }

    /**
     * Writes name, then value. The flags argument is passed through unchanged.
     */
    private void writeFareDetails(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.FareDetails fareDetails$$3, Parcel parcel$$34, int flags$$4) {
        parcel$$34.writeString(fareDetails$$3.name);
        parcel$$34.writeDouble(fareDetails$$3.value);
    }

    /**
     * Writes ints and strings alternately, in the order readBusPassengerDetails reads them.
     */
    private void writeBusPassengerDetails(com.valvaro.bus.mvp.model.cancellation.BusPassengerDetails busPassengerDetails$$3, Parcel parcel$$35, int flags$$5) {
        parcel$$35.writeInt(busPassengerDetails$$3.isCancelled);
        parcel$$35.writeString(busPassengerDetails$$3.gender);
        parcel$$35.writeInt(busPassengerDetails$$3.isPrimary);
        parcel$$35.writeString(busPassengerDetails$$3.name);
        parcel$$35.writeInt(busPassengerDetails$$3.age);
        parcel$$35.writeString(busPassengerDetails$$3.seatNumber);
    }

    /**
     * The seatName string sits fourth, between the seatFare and refundAmount doubles.
     */
    private void writeRefundDetails(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.RefundDetails refundDetails$$3, Parcel parcel$$36, int flags$$6) {
        parcel$$36.writeDouble(refundDetails$$3.cancellationCharges);
        parcel$$36.writeDouble(refundDetails$$3.nonRefundableAmount);
        parcel$$36.writeDouble(refundDetails$$3.seatFare);
        parcel$$36.writeString(refundDetails$$3.seatName);
        parcel$$36.writeDouble(refundDetails$$3.refundAmount);
    }

    /**
     * Writes orderId as a long, then email and transactionId.
     */
    private void writeCommunicationDetails(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.CommunicationDetails communicationDetails$$3, Parcel parcel$$37, int flags$$7) {
        parcel$$37.writeLong(communicationDetails$$3.orderId);
        parcel$$37.writeString(communicationDetails$$3.email);
        parcel$$37.writeString(communicationDetails$$3.transactionId);
    }

    private void writeBusCancellationPolicy(com.valvaro.bus.mvp.model.cancellation.BusCancellationPolicy busCancellationPolicy$$3, Parcel parcel$$38, int flags$$8) {
        parcel$$38.writeString(busCancellationPolicy$$3.charges);
        parcel$$38.writeString(busCancellationPolicy$$3.time);
    }

    /**
     * Writes destination before source; readSourceDestDetails reads them in the same order.
     */
    private void writeSourceDestDetails(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.SourceDestDetails sourceDestDetails$$3, Parcel parcel$$39, int flags$$9) {
        parcel$$39.writeLong(sourceDestDetails$$3.date);
        parcel$$39.writeString(sourceDestDetails$$3.destination);
        parcel$$39.writeString(sourceDestDetails$$3.source);
        parcel$$39.writeInt(sourceDestDetails$$3.numberOfTravellers);
    }

    /**
     * Writes the long travelDate, then six strings in reader order.
     */
    private void writeBookingDetails(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BookingDetails bookingDetails$$3, Parcel parcel$$40, int flags$$10) {
        parcel$$40.writeLong(bookingDetails$$3.travelDate);
        parcel$$40.writeString(bookingDetails$$3.busName);
        parcel$$40.writeString(bookingDetails$$3.boardingPoint);
        parcel$$40.writeString(bookingDetails$$3.busType);
        parcel$$40.writeString(bookingDetails$$3.bookingID);
        parcel$$40.writeString(bookingDetails$$3.ticketID);
        parcel$$40.writeString(bookingDetails$$3.dropPoint);
    }

    /**
     * A null reasonsList writes -1. Otherwise it writes the size, then each reason behind a 1 or
     * -1 marker.
     */
    private void writeBusFeedbackData(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.BusFeedbackData busFeedbackData$$3, Parcel parcel$$41, int flags$$11) {
        if (busFeedbackData$$3.reasonsList == null) {
            parcel$$41.writeInt(-1);
        } else {
            parcel$$41.writeInt(busFeedbackData$$3.reasonsList.size());
            for (BusFeedbackReason busFeedbackReason$$2 : busFeedbackData$$3.reasonsList) {
                if (busFeedbackReason$$2 == null) {
                    parcel$$41.writeInt(-1);
                } else {
                    parcel$$41.writeInt(1);
                    writeBusFeedbackReason(busFeedbackReason$$2, parcel$$41, flags$$11);
                }
            }
        }
    }

    /**
     * The id is unboxed into writeLong only after the null check, so a null id writes just the -1
     * marker.
     */
    private void writeBusFeedbackReason(com.valvaro.bus.mvp.model.cancellation.BusFeedbackReason busFeedbackReason$$3, Parcel parcel$$42, int flags$$12) {
        if (busFeedbackReason$$3.id == null) {
            parcel$$42.writeInt(-1);
        } else {
            parcel$$42.writeInt(1);
            parcel$$42.writeLong(busFeedbackReason$$3.id);
        }
        parcel$$42.writeString(busFeedbackReason$$3.msg);
        parcel$$42.writeInt(busFeedbackReason$$3.isSelected);
        // collectText is written as 1 or 0 to match the comparison in readBusFeedbackReason.
        parcel$$42.writeInt(busFeedbackReason$$3.collectText ? 1 : 0);
    }

    /**
     * Writes three doubles in the order readPriceDetails expects.
     */
    private void writePriceDetails(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.PriceDetails priceDetails$$3, Parcel parcel$$43, int flags$$13) {
        parcel$$43.writeDouble(priceDetails$$3.couponDiscount);
        parcel$$43.writeDouble(priceDetails$$3.valvaroCash);
        parcel$$43.writeDouble(priceDetails$$3.finalPaidAmount);
    }

    /**
     * Writes actionType, then the deeplink and text strings, mirroring readCta.
     */
    private void writeCta(com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Cta cta$$3, Parcel parcel$$44, int flags$$14) {
        parcel$$44.writeInt(cta$$3.actionType);
        parcel$$44.writeString(cta$$3.deeplink);
        parcel$$44.writeString(cta$$3.text);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel.Data getParcel() {
        return data;
    }
}
