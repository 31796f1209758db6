/*
 * Lets a single CtaData travel inside an Android Parcel. writeToParcel writes 1 and then
 * actionType, deeplink and text, or just -1 when the entry is null. The Parcel constructor,
 * reached through CREATOR, reads the same sequence back into a new CtaData.
 */
package com.valvaro.bus.mvp.model.eTicket;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel.CtaData;

import org.parceler.ParcelWrapper;

public class BusETicketResponseModel$CtaData$$Parcelable implements Parcelable, ParcelWrapper<CtaData> {

    public static final CtaDataCreator CREATOR = new CtaDataCreator();
    private CtaData ctaData;

    @SuppressWarnings("unused")
    public BusETicketResponseModel$CtaData$$Parcelable(CtaData ctaData) {
        this.ctaData = ctaData;
    }

    @SuppressWarnings("unused")
    public BusETicketResponseModel$CtaData$$Parcelable(Parcel in) {
        // -1 means the entry was null; otherwise the three fields are read in write order.
        this.ctaData = in.readInt() == -1 ? null : readCtaData(in);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(ctaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCtaData(ctaData, parcel, flags);
        }
    }

    /**
     * actionType is written as a raw int and is not checked against any range.
     */
    private void writeCtaData(CtaData ctaData, Parcel parcel, int flags) {
        parcel.writeInt(ctaData.actionType);
        parcel.writeString(ctaData.deeplink);
        parcel.writeString(ctaData.text);
    }

    public CtaData getParcel() {
        return ctaData;
    }

    public static final class CtaDataCreator implements Parcelable.Creator {

        public CtaDataCreator() {
        }

        /**
         * Returns the wrapper, not the CtaData; getParcel unwraps it.
         */
        public Object createFromParcel(Parcel parcel) {
            return this.newWrapper(parcel);
        }

        public Object[] newArray(int size) {
            return this.newWrapperArray(size);
        }

        public BusETicketResponseModel$CtaData$$Parcelable newWrapper(Parcel parcel) {
            return new BusETicketResponseModel$CtaData$$Parcelable(parcel);
        }

        public BusETicketResponseModel$CtaData$$Parcelable[] newWrapperArray(int size) {
            return new BusETicketResponseModel$CtaData$$Parcelable[size];
        }
    }

    private CtaData readCtaData(Parcel in) {
        CtaData ctaData = new CtaData();
        ctaData.actionType = in.readInt();
        ctaData.deeplink = in.readString();
        ctaData.text = in.readString();
        return ctaData;
    }
}
