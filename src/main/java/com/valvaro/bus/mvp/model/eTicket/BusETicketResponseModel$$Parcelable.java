/*
 * Lets a BusETicketResponseModel travel inside an Android Parcel by flattening the whole tree of
 * ticket, passenger, bus and call-to-action objects into one ordered stream of ints, longs and
 * strings. writeToParcel walks the tree top-down through the write helpers. The Parcel
 * constructor, reached through CREATOR, rebuilds the tree through the matching read helpers, which
 * must consume values in exactly the order they were written. A nullable object is preceded by -1
 * when absent or 1 when present, and a list is preceded by its size, or -1 when the list is null.
 * The model sits in one field and is returned by getParcel.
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

/**
 * Implements Android's Parcelable so the wrapper can be put into a Parcel, and Parceler's
 * ParcelWrapper so code that receives the wrapper can get the model back through getParcel.
 */
public class BusETicketResponseModel$$Parcelable implements Parcelable, ParcelWrapper<BusETicketResponseModel> {

    /**
     * Android looks up this static CREATOR field by name when it unparcels; it hands back wrapper
     * instances, not the bare model.
     */
    public static final BusETicketResponseModelCreator CREATOR = new BusETicketResponseModelCreator();
    private BusETicketResponseModel busETicketResponseModel;

    @SuppressWarnings("unused")
    public BusETicketResponseModel$$Parcelable(BusETicketResponseModel busETicketResponseModel) {
        this.busETicketResponseModel = busETicketResponseModel;
    }

    @SuppressWarnings("unused")
    public BusETicketResponseModel$$Parcelable(Parcel in) {
        // Reads the leading marker that writeToParcel wrote: -1 means the model was null, and
        // anything else means its fields follow.
        this.busETicketResponseModel = in.readInt() == -1 ? null : readBusETicketResponseModel(in);
    }

    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flags apply.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A null model takes a single int, -1; otherwise a 1 comes first so the reader can tell
        // the two cases apart before it reads any field.
        if(busETicketResponseModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusETicketResponseModel(busETicketResponseModel, parcel, flags);
        }
    }

    /**
     * The order of these writes is the parcel layout, and readBusETicketResponseModel reads the
     * same values in the same order. Adding, removing or swapping a field on only one side makes
     * every later read pick up the wrong value.
     */
    private void writeBusETicketResponseModel(BusETicketResponseModel busETicketResponseModel, Parcel parcel, int flags) {
        parcel.writeString(busETicketResponseModel.helpText);
        // The boolean is written as 1 or 0, and the reader counts only 1 as true.
        parcel.writeInt(busETicketResponseModel.errFlag?1:0);
        if(busETicketResponseModel.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeETicketModel(busETicketResponseModel.data, parcel, flags);
        }
        parcel.writeString(busETicketResponseModel.errMsg);
        parcel.writeString(busETicketResponseModel.otaContactNumber);
    }

    /**
     * Layout is pnr, travelDate as a long, tin, the passenger list, ticketId, then busDetails;
     * readETicketModel follows the same order.
     */
    private void writeETicketModel(ETicketModel eTicketModel, Parcel parcel, int flags) {
        parcel.writeString(eTicketModel.pnr);
        parcel.writeLong(eTicketModel.travelDate);
        parcel.writeString(eTicketModel.tin);
        if(eTicketModel.passengerDetails == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many elements to loop over, and each
            // element then carries its own -1/1 marker so null entries survive. Example: two
            // passengers with the second one null write 2, then 1 and the four passenger values,
            // then -1.
            parcel.writeInt(eTicketModel.passengerDetails.size());
            for (PassengerDetailsModel passengerDetailsModel : eTicketModel.passengerDetails) {
                if(passengerDetailsModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePassengerDetailsModel(passengerDetailsModel, parcel, flags);
                }
            }
        }
        parcel.writeString(eTicketModel.ticketId);
        if(eTicketModel.busDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusDetailsModel(eTicketModel.busDetails, parcel, flags);
        }
    }

    private void writePassengerDetailsModel(PassengerDetailsModel passengerDetailsModel, Parcel parcel, int flags) {
        // isCancelled and isPrimary are plain ints written as they are, so any value round-trips,
        // not only 0 or 1.
        parcel.writeInt(passengerDetailsModel.isCancelled);
        parcel.writeInt(passengerDetailsModel.isPrimary);
        parcel.writeString(passengerDetailsModel.name);
        parcel.writeString(passengerDetailsModel.seatNumber);
    }

    private void writeBusDetailsModel(BusDetailsModel busDetailsModel, Parcel parcel, int flags) {
        parcel.writeString(busDetailsModel.address);
        parcel.writeString(busDetailsModel.name);
        parcel.writeString(busDetailsModel.destination);
        // Contact numbers need no marker per element because writeString already carries a null
        // string, which readString returns as null.
        if(busDetailsModel.contactNumber == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busDetailsModel.contactNumber.size());
            for (String string : busDetailsModel.contactNumber) {
                parcel.writeString(string);
            }
        }
        // Unlike the strings above, CTA entries are objects, so each one gets a -1/1 marker before
        // its three fields.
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
     * Returns the wrapped model, which is null when null was wrapped or read.
     */
    public BusETicketResponseModel getParcel() {
        return busETicketResponseModel;
    }

    /**
     * Raw Creator: createFromParcel is typed as returning Object, so callers cast the result to
     * the wrapper type.
     */
    public static final class BusETicketResponseModelCreator implements Parcelable.Creator {

        public BusETicketResponseModelCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            return this.newWrapper(parcel);
        }

        public Object[] newArray(int size) {
            return this.newWrapperArray(size);
        }

        public BusETicketResponseModel$$Parcelable newWrapper(Parcel parcel) {
            return new BusETicketResponseModel$$Parcelable(parcel);
        }

        public BusETicketResponseModel$$Parcelable[] newWrapperArray(int size) {
            // Returns a typed wrapper array with every slot null, for Android to fill.
            return new BusETicketResponseModel$$Parcelable[size];
        }
    }

    private BusETicketResponseModel readBusETicketResponseModel(Parcel in) {
        // Builds a new model and fills its fields in write order; the data marker is compared with
        // -1 exactly.
        BusETicketResponseModel busETicketResponseModel = new BusETicketResponseModel();
        busETicketResponseModel.helpText = in.readString();
        busETicketResponseModel.errFlag = in.readInt() == 1;
        busETicketResponseModel.data = in.readInt() == -1 ? null : readETicketModel(in);
        busETicketResponseModel.errMsg = in.readString();
        busETicketResponseModel.otaContactNumber = in.readString();
        return busETicketResponseModel;
    }

    private ETicketModel readETicketModel(Parcel in) {
        ETicketModel eTicketModel = new ETicketModel();
        eTicketModel.pnr = in.readString();
        eTicketModel.travelDate = in.readLong();
        eTicketModel.tin = in.readString();
        int passengerDetailsSize = in.readInt();
        ArrayList<PassengerDetailsModel> passengerDetailsModels;
        // Any negative size means a null list, and a size of 0 gives an empty but non-null list,
        // so null and empty stay distinct after a round trip.
        if(passengerDetailsSize < 0) {
            passengerDetailsModels = null;
        } else {
            passengerDetailsModels = new ArrayList<>();
            for (int passengerDetailsIndex = 0; passengerDetailsIndex < passengerDetailsSize; passengerDetailsIndex++) {
                passengerDetailsModels.add(in.readInt() == -1 ? null : readPassengerDetailsModel(in));
            }
        }
        eTicketModel.passengerDetails = passengerDetailsModels;
        eTicketModel.ticketId = in.readString();
        // busDetails is read last, after ticketId, which matches where writeETicketModel puts it.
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
        // The CTA list size is read only after every contact number has been consumed; reading it
        // earlier would take a string slot as the count.
        int ctaDataSize = in.readInt();
        List<CtaData> ctaDataList;
        if(ctaDataSize < 0) {
            ctaDataList = null;
        } else {
            ctaDataList = new ArrayList<>();
            for (int ctaDatasIndex = 0; ctaDatasIndex < ctaDataSize; ctaDatasIndex++) {
                ctaDataList.add(in.readInt() == -1 ? null : readCtaData(in));
            }
        }
        busDetailsModel.ctaList = ctaDataList;
        // The four trailing strings are read as boardingPoint, source, type, dropPoint, which is
        // the write order, not the order the fields are declared in BusDetailsModel.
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
