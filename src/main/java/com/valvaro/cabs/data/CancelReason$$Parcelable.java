/*
 * Moves a single CancelReason across an Android Parcel. It uses the same field order and -1 null
 * markers as the reason encoding inside CancelCabResponse$$Parcelable. Reading starts at the
 * Parcel constructor and writing at writeToParcel. Each descends from the reason into its optional
 * ReasonOption, that option's Cta list, and each Cta's optional Data. The read and write helpers
 * must stay in step because the Parcel holds values by position only.
 */
package com.valvaro.cabs.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps one CancelReason so it can go where Android expects a Parcelable, and hands it back
 * through getParcel.
 */
public class CancelReason$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.cabs.data.CancelReason> {

    /**
     * Android looks up this field by name when it rebuilds the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final com.valvaro.cabs.data.CancelReason$$Parcelable.CancelReasonCreator CREATOR = new com.valvaro.cabs.data.CancelReason$$Parcelable.CancelReasonCreator();
    /**
     * The wrapped reason. It may be null, and writeToParcel then writes a single -1.
     */
    private com.valvaro.cabs.data.CancelReason cancelReason;

    public CancelReason$$Parcelable(com.valvaro.cabs.data.CancelReason cancelReason) {
        this.cancelReason = cancelReason;
    }

    /**
     * Reads the presence marker first, and reads reason fields only when the marker is not -1.
     */
    public CancelReason$$Parcelable(Parcel parcel) {
        // a leading -1 marks a null object
        cancelReason = ((parcel.readInt() == -1) ? null : readCancelReason(parcel));
    }

    /**
     * The order is displayText, actionType, actionData, partnerReason, isChecked, reason_id. It
     * must match writeCancelReason field for field.
     */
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
     * The list arrives as its size, or -1 for null, and each entry has its own marker. A null list
     * therefore stays null, an empty list stays empty, and null entries stay in their positions.
     */
    private com.valvaro.cabs.data.ReasonOption readReasonOption(Parcel parcel) {
        com.valvaro.cabs.data.ReasonOption option = new com.valvaro.cabs.data.ReasonOption();
        option.hintText = parcel.readString();
        option.partnerReason = parcel.readString();
        option.reason_id = parcel.readInt();
        int size = parcel.readInt();
        java.util.ArrayList<com.valvaro.cabs.data.ErrorOption.Cta> list;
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
        // isDismissible comes back as the raw int that was written.
        option.isDismissible = parcel.readInt();
        option.title = parcel.readString();
        return option;
    }

    /**
     * Reads actionType, then a marker with optional Data, then title, matching
     * writeErrorOptionCta.
     */
    private com.valvaro.cabs.data.ErrorOption.Cta readErrorOptionCta(Parcel parcel) {
        com.valvaro.cabs.data.ErrorOption.Cta cta = new com.valvaro.cabs.data.ErrorOption.Cta();
        cta.actionType = parcel.readInt();
        cta.data = ((parcel.readInt() == -1) ? null : readErrorOptionData(parcel));
        cta.title = parcel.readString();
        return cta;
    }

    /**
     * All five fields are strings. A string written as null with writeString is read back as null.
     */
    private com.valvaro.cabs.data.ErrorOption.Data readErrorOptionData(Parcel parcel) {
        com.valvaro.cabs.data.ErrorOption.Data data = new com.valvaro.cabs.data.ErrorOption.Data();
        data.serviceType = parcel.readString();
        data.paymentId = parcel.readString();
        data.deeplink = parcel.readString();
        data.packageName = parcel.readString();
        data.asyncRedirectDeeplink = parcel.readString();
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes 1 or -1 first so that the Parcel constructor knows whether reason fields follow.
        if (cancelReason == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCancelReason(cancelReason, parcel, flags);
        }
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
        // A boolean is stored as 1 for true and 0 for false.
        parcel.writeInt(reason.isChecked ? 1 : 0);
        parcel.writeInt(reason.reason_id);
    }

    private void writeReasonOption(com.valvaro.cabs.data.ReasonOption option, Parcel parcel, int flags) {
        parcel.writeString(option.hintText);
        parcel.writeString(option.partnerReason);
        parcel.writeInt(option.reason_id);
        if (option.cta == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes ahead of the entries so the reader knows how many marker-and-entry
            // pairs follow.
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
        parcel.writeInt(option.isDismissible);
        parcel.writeString(option.title);
    }

    /**
     * Writes actionType, a marker with optional Data, then title, in the order that
     * readErrorOptionCta expects.
     */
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

    /**
     * Returns the object that was wrapped or rebuilt, which may be null.
     */
    @Override
    public com.valvaro.cabs.data.CancelReason getParcel() {
        return cancelReason;
    }

    /**
     * createFromParcel expects the stream to start at this wrapper's presence marker. newArray
     * only allocates an empty typed array.
     */
    public static final class CancelReasonCreator implements Parcelable.Creator<com.valvaro.cabs.data.CancelReason$$Parcelable> {


        @Override
        public com.valvaro.cabs.data.CancelReason$$Parcelable createFromParcel(Parcel parcel) {
            return new com.valvaro.cabs.data.CancelReason$$Parcelable(parcel);
        }

        @Override
        public com.valvaro.cabs.data.CancelReason$$Parcelable[] newArray(int size) {
            return new com.valvaro.cabs.data.CancelReason$$Parcelable[size];
        }

    }

}
