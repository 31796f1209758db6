/*
 * Lets a single BusDetailsModel travel inside an Android Parcel on its own, using the same layout
 * the response and ticket wrappers use for nested bus details. writeToParcel writes a -1/1
 * presence marker, and then the fields in a fixed order: three strings, the contact-number list,
 * the CTA list and four more strings. The Parcel constructor, reached through CREATOR, reads them
 * back in that order. Changing the layout here without changing the matching copies in the other
 * wrappers leaves the formats out of step.
 */
package com.valvaro.bus.mvp.model.eTicket;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.BusDetailsModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.CtaData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class BusETicketResponseModel$BusDetailsModel$$Parcelable implements Parcelable, ParcelWrapper<BusDetailsModel> {

    public static final BusDetailsModelCreator CREATOR = new BusDetailsModelCreator();
    private BusDetailsModel busDetailsModel;

    @SuppressWarnings("unused")
    public BusETicketResponseModel$BusDetailsModel$$Parcelable(BusDetailsModel busDetailsModel) {
        this.busDetailsModel = busDetailsModel;
    }

    @SuppressWarnings("unused")
    public BusETicketResponseModel$BusDetailsModel$$Parcelable(Parcel in) {
        // A leading -1 gives a null model; any other marker means the fields follow.
        this.busDetailsModel = in.readInt() == -1 ? null : readBusDetailsModel(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(busDetailsModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBusDetailsModel(busDetailsModel, parcel, flags);
        }
    }

    /**
     * Write order here must match readBusDetailsModel exactly, because the parcel holds no field
     * names, only a position in the stream.
     */
    private void writeBusDetailsModel(BusDetailsModel busDetailsModel, Parcel parcel, int flags) {
        parcel.writeString(busDetailsModel.address);
        parcel.writeString(busDetailsModel.name);
        parcel.writeString(busDetailsModel.destination);
        // A null list is written as -1, and otherwise its size comes first and each string follows
        // with no marker, since writeString already handles null.
        if(busDetailsModel.contactNumber == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(busDetailsModel.contactNumber.size());
            for (String string : busDetailsModel.contactNumber) {
                parcel.writeString(string);
            }
        }
        // Each CTA entry is preceded by 1, or by -1 alone when it is null. Example: a list of
        // three with the middle one null writes 3, 1 plus three values, -1, 1 plus three values.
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
        // These four strings come after both lists, so a change to either list's encoding shifts
        // them too.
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

    public BusDetailsModel getParcel() {
        return busDetailsModel;
    }

    public static final class BusDetailsModelCreator implements Parcelable.Creator {

        public BusDetailsModelCreator() {
        }

        /**
         * Returns the wrapper typed as Object; callers call getParcel to reach the
         * BusDetailsModel.
         */
        public Object createFromParcel(Parcel parcel) {
            return this.newWrapper(parcel);
        }

        public Object[] newArray(int size) {
            return this.newWrapperArray(size);
        }

        public BusETicketResponseModel$BusDetailsModel$$Parcelable newWrapper(Parcel parcel) {
            return new BusETicketResponseModel$BusDetailsModel$$Parcelable(parcel);
        }

        public BusETicketResponseModel$BusDetailsModel$$Parcelable[] newWrapperArray(int size) {
            return new BusETicketResponseModel$BusDetailsModel$$Parcelable[size];
        }
    }

    /**
     * Reverses writeBusDetailsModel step by step, allocating a new model and new lists.
     */
    private BusDetailsModel readBusDetailsModel(Parcel in) {
        BusDetailsModel busDetailsModel = new BusDetailsModel();
        busDetailsModel.address = in.readString();
        busDetailsModel.name = in.readString();
        busDetailsModel.destination = in.readString();
        int contactNumberSize = in.readInt();
        ArrayList<String> contactNumbers;
        // A negative count restores a null list, and 0 restores an empty one.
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
                // Each slot is null when its marker is -1, and otherwise readCtaData consumes the
                // entry's three values.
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
