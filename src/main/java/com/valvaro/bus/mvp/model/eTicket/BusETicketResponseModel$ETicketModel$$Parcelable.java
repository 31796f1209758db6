/*
 * Lets an ETicketModel travel inside an Android Parcel on its own, flattening it together with its
 * passenger list and nested bus details, including the bus details' contact numbers and CTA
 * entries. writeToParcel writes a -1/1 presence marker and then calls the write helpers in turn,
 * and the Parcel constructor, reached through CREATOR, calls the read helpers in the same order.
 * Because the parcel holds only positions, each read must consume exactly what its matching write
 * produced. The nested passenger, bus and CTA layouts are the same ones the other wrappers in this
 * package write.
 */
package com.valvaro.bus.mvp.model.eTicket;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.BusDetailsModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.CtaData;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.ETicketModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.PassengerDetailsModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BusETicketResponseModel$ETicketModel$$Parcelable implements Parcelable, ParcelWrapper<ETicketModel> {

    public static final ETicketModelCreator CREATOR = new ETicketModelCreator();
    private ETicketModel eTicketModel;

    @SuppressWarnings("unused")
    public BusETicketResponseModel$ETicketModel$$Parcelable(ETicketModel eTicketModel) {
        this.eTicketModel = eTicketModel;
    }

    @SuppressWarnings("unused")
    public BusETicketResponseModel$ETicketModel$$Parcelable(Parcel in) {
        // The marker decides between a null model and a full read; a model written by
        // writeToParcel always starts with -1 or 1.
        this.eTicketModel = in.readInt() == -1 ? null : readETicketModel(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(eTicketModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeETicketModel(eTicketModel, parcel, flags);
        }
    }

    /**
     * Order is pnr, travelDate, tin, passengers, ticketId, busDetails; travelDate is a long and
     * takes a long slot, not an int one.
     */
    private void writeETicketModel(ETicketModel eTicketModel, Parcel parcel, int flags) {
        parcel.writeString(eTicketModel.pnr);
        parcel.writeLong(eTicketModel.travelDate);
        parcel.writeString(eTicketModel.tin);
        if(eTicketModel.passengerDetails == null) {
            parcel.writeInt(-1);
        } else {
            // The size is written before the elements so the reader can preallocate nothing and
            // just loop that many times, and a null list is told apart from an empty one by -1
            // versus 0.
            parcel.writeInt(eTicketModel.passengerDetails.size());
            for (PassengerDetailsModel passengerDetailsModel : eTicketModel.passengerDetails) {
                // A null passenger is written as -1 alone with no fields, which keeps the list's
                // length and positions intact after the round trip.
                if(passengerDetailsModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePassengerDetailsModel(passengerDetailsModel, parcel, flags);
                }
            }
        }
        parcel.writeString(eTicketModel.ticketId);
        // ticketId sits between the passenger list and busDetails, so the reader has to consume
        // every passenger before it reaches it.
        if(eTicketModel.busDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusDetailsModel(eTicketModel.busDetails, parcel, flags);
        }
    }

    /**
     * Four values per passenger: two ints, then name and seatNumber.
     */
    private void writePassengerDetailsModel(PassengerDetailsModel passengerDetailsModel, Parcel parcel, int flags) {
        parcel.writeInt(passengerDetailsModel.isCancelled);
        parcel.writeInt(passengerDetailsModel.isPrimary);
        parcel.writeString(passengerDetailsModel.name);
        parcel.writeString(passengerDetailsModel.seatNumber);
    }

    /**
     * Writes the same bus-detail layout that BusDetailsModel's own wrapper writes: three strings,
     * the contact numbers, the CTA list, then boardingPoint, source, type and dropPoint.
     */
    private void writeBusDetailsModel(BusDetailsModel busDetailsModel, Parcel parcel, int flags) {
        parcel.writeString(busDetailsModel.address);
        parcel.writeString(busDetailsModel.name);
        parcel.writeString(busDetailsModel.destination);
        if(busDetailsModel.contactNumber == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busDetailsModel.contactNumber.size());
            for (String string : busDetailsModel.contactNumber) {
                parcel.writeString(string);
            }
        }
        if(busDetailsModel.ctaList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busDetailsModel.ctaList.size());
            for (CtaData ctaData : busDetailsModel.ctaList) {
                if(ctaData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCtaData(ctaData, parcel, flags);
                }
            }
        }
        parcel.writeString(busDetailsModel.boardingPoint);
        parcel.writeString(busDetailsModel.source);
        parcel.writeString(busDetailsModel.type);
        parcel.writeString(busDetailsModel.dropPoint);
    }

    private void writeCtaData(CtaData ctaData, Parcel parcel, int flags) {
        parcel.writeInt(ctaData.actionType);
        parcel.writeString(ctaData.deeplink);
        parcel.writeString(ctaData.text);
    }

    /**
     * Returns the wrapped ticket or null; the wrapper keeps no other state.
     */
    public ETicketModel getParcel() {
        return eTicketModel;
    }

    public static final class ETicketModelCreator implements Parcelable.Creator {

        public ETicketModelCreator() {
        }

        /**
         * Delegates to newWrapper, which runs the Parcel constructor and its marker check.
         */
        public Object createFromParcel(Parcel parcel) {
            return this.newWrapper(parcel);
        }

        public Object[] newArray(int size) {
            return this.newWrapperArray(size);
        }

        public BusETicketResponseModel$ETicketModel$$Parcelable newWrapper(Parcel parcel) {
            return new BusETicketResponseModel$ETicketModel$$Parcelable(parcel);
        }

        public BusETicketResponseModel$ETicketModel$$Parcelable[] newWrapperArray(int size) {
            return new BusETicketResponseModel$ETicketModel$$Parcelable[size];
        }
    }

    /**
     * Rebuilds the ticket in write order into a fresh object, so nothing is shared with the
     * instance that was written.
     */
    private ETicketModel readETicketModel(Parcel in) {
        ETicketModel eTicketModel = new ETicketModel();
        eTicketModel.pnr = in.readString();
        eTicketModel.travelDate = in.readLong();
        eTicketModel.tin = in.readString();
        int passengerDetailsSize = in.readInt();
        ArrayList<PassengerDetailsModel> passengerDetailsModels;
        // Negative means null; any count of 0 or more builds a list of exactly that many entries,
        // null ones included.
        if(passengerDetailsSize < 0) {
            passengerDetailsModels = null;
        } else {
            passengerDetailsModels = new ArrayList<>();
            for (int passengerDetailsIndex = 0; passengerDetailsIndex < passengerDetailsSize; passengerDetailsIndex++) {
                // Each entry reads its own marker first. Example: a stream of 2, 1, four values,
                // -1 gives a list of one passenger followed by null.
                passengerDetailsModels.add(in.readInt() == -1 ? null : readPassengerDetailsModel(in));
            }
        }
        eTicketModel.passengerDetails = passengerDetailsModels;
        eTicketModel.ticketId = in.readString();
        // A -1 marker leaves busDetails null; otherwise the whole nested bus block is read, CTA
        // entries included.
        eTicketModel.busDetails = in.readInt() == -1 ? null : readBusDetailsModel(in);
        return eTicketModel;
    }

    private PassengerDetailsModel readPassengerDetailsModel(Parcel in) {
        PassengerDetailsModel passengerDetailsModel = new PassengerDetailsModel();
        passengerDetailsModel.isCancelled = in.readInt();
        passengerDetailsModel.isPrimary = in.readInt();
        passengerDetailsModel.name = in.readString();
        passengerDetailsModel.seatNumber = in.readString();
        return passengerDetailsModel;
    }

    private BusDetailsModel readBusDetailsModel(Parcel in) {
        BusDetailsModel busDetailsModel = new BusDetailsModel();
        busDetailsModel.address = in.readString();
        busDetailsModel.name = in.readString();
        busDetailsModel.destination = in.readString();
        // The contact-number count comes straight after destination; 0 gives an empty list and -1
        // gives null.
        int contactNumberSize = in.readInt();
        ArrayList<String> contactNumbers;
        if(contactNumberSize < 0) {
            contactNumbers = null;
        } else {
            contactNumbers = new ArrayList<>();
            for (int contactNumberIndex = 0; contactNumberIndex < contactNumberSize; contactNumberIndex++) {
                contactNumbers.add(in.readString());
            }
        }
        busDetailsModel.contactNumber = contactNumbers;
        int ctaDataSize = in.readInt();
        List<CtaData> ctaDataList;
        if(ctaDataSize < 0) {
            ctaDataList = null;
        } else {
            ctaDataList = new ArrayList<>();
            for (int ctaDatasIndex = 0; ctaDatasIndex < ctaDataSize; ctaDatasIndex++) {
                // Each CTA slot is null or a freshly read entry, chosen by its marker.
                ctaDataList.add(in.readInt() == -1 ? null : readCtaData(in));
            }
        }
        busDetailsModel.ctaList = ctaDataList;
        busDetailsModel.boardingPoint = in.readString();
        busDetailsModel.source = in.readString();
        busDetailsModel.type = in.readString();
        busDetailsModel.dropPoint = in.readString();
        return busDetailsModel;
    }

    private CtaData readCtaData(Parcel in) {
        CtaData ctaData = new CtaData();
        ctaData.actionType = in.readInt();
        ctaData.deeplink = in.readString();
        ctaData.text = in.readString();
        return ctaData;
    }
}
