/*
 * Moves a CancelCabResponse across an Android Parcel by writing its fields in a fixed order and
 * reading them back in that same order. The Parcel constructor starts the read and writeToParcel
 * starts the write. Each walks the object graph through private helpers: from the response into
 * its optional custom ReasonOption and its list of CancelReason, then into each reason's optional
 * ReasonOption, that option's ErrorOption.Cta list and each Cta's optional ErrorOption.Data. A
 * missing object is written as a -1 int marker, and a list as its size or -1.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps one CancelCabResponse so it can go where Android expects a Parcelable, and hands it back
 * through getParcel.
 */
public class CancelCabResponse$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CancelCabResponse> {

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final com.valvaro.cabs.data.CancelCabResponse$$Parcelable.CancelCabResponseCreator CREATOR = new com.valvaro.cabs.data.CancelCabResponse$$Parcelable.CancelCabResponseCreator();
    /**
     * The wrapped response. It may be null, and writeToParcel then writes nothing but a single -1.
     */
    private com.valvaro.cabs.data.CancelCabResponse cancelCabResponse;

    public CancelCabResponse$$Parcelable(com.valvaro.cabs.data.CancelCabResponse cancelCabResponse) {
        this.cancelCabResponse = cancelCabResponse;
    }

    /**
     * Reads the presence marker first. Any other value, such as the 1 that writeToParcel writes,
     * means the response fields follow.
     */
    public CancelCabResponse$$Parcelable(Parcel parcel) {
        // a leading -1 marks a null object
        cancelCabResponse = ((parcel.readInt() == -1) ? null : readCancelCabResponse(parcel));
    }

    /**
     * A Parcel stores values by position only, so this order must match writeCancelCabResponse
     * exactly: primaryCtaText, cancelType, customReason, title, secondaryCtaText, then the reason
     * list. If two reads are swapped, every later value shifts without any error.
     */
    private com.valvaro.cabs.data.CancelCabResponse readCancelCabResponse(Parcel parcel) {
        com.valvaro.cabs.data.CancelCabResponse response = new com.valvaro.cabs.data.CancelCabResponse();
        response.primaryCtaText = parcel.readString();
        response.cancelType = parcel.readInt();
        response.customReason = ((parcel.readInt() == -1) ? null : readReasonOption(parcel));
        response.title = parcel.readString();
        response.secondaryCtaText = parcel.readString();
        // The list arrives as its element count, or -1 for a null list. For example, two reasons
        // where the second is null arrive as 2, 1, the first reason's fields, then -1.
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.cabs.data.CancelReason> list;
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.valvaro.cabs.data.CancelReason>();
            for (int i = 0;i < size;i++) {
                com.valvaro.cabs.data.CancelReason reason;
                // Each element has its own marker, so null entries come back as nulls in the list
                // rather than being dropped.
                if (parcel.readInt() == -1) {
                    reason = null;
                } else {
                    reason = readCancelReason(parcel);
                }
                list.add(reason);
            }
        }
        response.cancelReasons = list;
        return response;
    }

    /**
     * Both customReason and each reason's actionData use this reader, so they share one layout.
     * isDismissible comes back as a plain int, not a boolean.
     */
    private com.valvaro.cabs.data.ReasonOption readReasonOption(Parcel parcel) {
        com.valvaro.cabs.data.ReasonOption option = new com.valvaro.cabs.data.ReasonOption();
        option.hintText = parcel.readString();
        option.partnerReason = parcel.readString();
        option.reason_id = parcel.readInt();
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.cabs.data.ErrorOption.Cta> list;
        // An empty cta list was written as 0 and comes back as an empty list, while a null list
        // was written as -1 and comes back as null, so the two cases stay distinct.
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.valvaro.cabs.data.ErrorOption.Cta>();
            for (int i = 0;i < size;i++) {
                com.valvaro.cabs.data.ErrorOption.Cta cta;
                if (parcel.readInt() == -1) {
                    cta = null;
                } else {
                    cta = readErrorOptionCta(parcel);
                }
                list.add(cta);
            }
        }
        option.cta = list;
        option.subTitle = parcel.readString();
        option.otherCtaText = parcel.readString();
        option.id = parcel.readInt();
        option.isDismissible = parcel.readInt();
        option.title = parcel.readString();
        return option;
    }

    /**
     * Reads actionType, then a marker with optional Data, then title, in the same order that
     * writeErrorOptionCta uses.
     */
    private com.valvaro.cabs.data.ErrorOption.Cta readErrorOptionCta(Parcel parcel) {
        com.valvaro.cabs.data.ErrorOption.Cta cta = new com.valvaro.cabs.data.ErrorOption.Cta();
        cta.actionType = parcel.readInt();
        cta.data = ((parcel.readInt() == -1) ? null : readErrorOptionData(parcel));
        cta.title = parcel.readString();
        return cta;
    }

    private com.valvaro.cabs.data.ErrorOption.Data readErrorOptionData(Parcel parcel) {
        com.valvaro.cabs.data.ErrorOption.Data data = new com.valvaro.cabs.data.ErrorOption.Data();
        data.serviceType = parcel.readString();
        data.paymentId = parcel.readString();
        data.deeplink = parcel.readString();
        data.packageName = parcel.readString();
        data.asyncRedirectDeeplink = parcel.readString();
        return data;
    }

    private com.valvaro.cabs.data.CancelReason readCancelReason(Parcel parcel) {
        com.valvaro.cabs.data.CancelReason reason = new com.valvaro.cabs.data.CancelReason();
        reason.displayText = parcel.readString();
        reason.actionType = parcel.readInt();
        reason.actionData = ((parcel.readInt() == -1) ? null : readReasonOption(parcel));
        reason.partnerReason = parcel.readString();
        // isChecked was written as 1 or 0, and any value other than 1 reads back as false.
        reason.isChecked = parcel.readInt() == 1;
        reason.reason_id = parcel.readInt();
        return reason;
    }

    /**
     * Only ints and strings are written, with no file descriptors, so no content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes 1 or -1 first so that the Parcel constructor can tell a missing response from a
        // present one.
        if (cancelCabResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCancelCabResponse(cancelCabResponse, parcel, flags);
        }
    }

    private void writeCancelCabResponse(com.valvaro.cabs.data.CancelCabResponse response, Parcel parcel, int flags) {
        parcel.writeString(response.primaryCtaText);
        parcel.writeInt(response.cancelType);
        if (response.customReason == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeReasonOption(response.customReason, parcel, flags);
        }
        parcel.writeString(response.title);
        parcel.writeString(response.secondaryCtaText);
        if (response.cancelReasons == null) {
            parcel.writeInt(-1);
        } else {
            // The count goes before the elements so the reader knows how many marker-and-element
            // pairs to read. The elements are written in list order, and the reader keeps that
            // order.
            parcel.writeInt(response.cancelReasons.size());
            for (com.valvaro.cabs.data.CancelReason reason : response.cancelReasons) {
                if (reason == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCancelReason(reason, parcel, flags);
                }
            }
        }
    }

    private void writeReasonOption(com.valvaro.cabs.data.ReasonOption option, Parcel parcel, int flags) {
        parcel.writeString(option.hintText);
        parcel.writeString(option.partnerReason);
        parcel.writeInt(option.reason_id);
        // A null cta list is written as -1 and an empty one as 0, which matches how
        // readReasonOption tells them apart.
        if (option.cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(option.cta.size());
            for (com.valvaro.cabs.data.ErrorOption.Cta cta : option.cta) {
                if (cta == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeErrorOptionCta(cta, parcel, flags);
                }
            }
        }
        parcel.writeString(option.subTitle);
        parcel.writeString(option.otherCtaText);
        parcel.writeInt(option.id);
        // isDismissible is written as a raw int, which readReasonOption expects.
        parcel.writeInt(option.isDismissible);
        parcel.writeString(option.title);
    }

    private void writeErrorOptionCta(com.valvaro.cabs.data.ErrorOption.Cta cta, Parcel parcel, int flags) {
        parcel.writeInt(cta.actionType);
        if (cta.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeErrorOptionData(cta.data, parcel, flags);
        }
        parcel.writeString(cta.title);
    }

    private void writeErrorOptionData(com.valvaro.cabs.data.ErrorOption.Data data, Parcel parcel, int flags) {
        parcel.writeString(data.serviceType);
        parcel.writeString(data.paymentId);
        parcel.writeString(data.deeplink);
        parcel.writeString(data.packageName);
        parcel.writeString(data.asyncRedirectDeeplink);
    }

    private void writeCancelReason(com.valvaro.cabs.data.CancelReason reason, Parcel parcel, int flags) {
        parcel.writeString(reason.displayText);
        parcel.writeInt(reason.actionType);
        if (reason.actionData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeReasonOption(reason.actionData, parcel, flags);
        }
        parcel.writeString(reason.partnerReason);
        // A boolean is stored as 1 for true and 0 for false, which readCancelReason compares
        // against 1.
        parcel.writeInt(reason.isChecked ? 1 : 0);
        parcel.writeInt(reason.reason_id);
    }

    /**
     * Returns the object that was wrapped or rebuilt, which may be null.
     */
    @Override
    public com.valvaro.cabs.data.CancelCabResponse getParcel() {
        return cancelCabResponse;
    }

    /**
     * createFromParcel expects the stream to start at this wrapper's presence marker. newArray
     * only allocates an empty typed array of the size given.
     */
    public static final class CancelCabResponseCreator implements Parcelable.Creator<com.valvaro.cabs.data.CancelCabResponse$$Parcelable> {


        @Override
        public com.valvaro.cabs.data.CancelCabResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.cabs.data.CancelCabResponse$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CancelCabResponse$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CancelCabResponse$$Parcelable[size];
        }

    }

}
