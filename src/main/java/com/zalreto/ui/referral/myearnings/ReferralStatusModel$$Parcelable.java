/*
 * Wraps a ReferralStatusModel so it can travel in an Android Parcel. writeToParcel writes a
 * presence marker and then the fields. The Parcel constructor, reached through CREATOR, reads them
 * back into a new model that getParcel returns.
 */
package com.zalreto.ui.referral.myearnings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReferralStatusModel$$Parcelable implements Parcelable, ParcelWrapper<ReferralStatusModel> {

    private ReferralStatusModel referralStatusModel$$0;

    public static final ReferralStatusModel$$Parcelable.Creator CREATOR = new ReferralStatusModel$$Parcelable.Creator();

    public static final class Creator implements Parcelable.Creator<ReferralStatusModel$$Parcelable> {
        public ReferralStatusModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ReferralStatusModel$$Parcelable(parcel$$0);
        }

        /**
         * Lets Android allocate arrays of wrappers when unparceling them; the elements start as
         * null.
         */
        public ReferralStatusModel$$Parcelable[] newArray(int size) {
            return new ReferralStatusModel$$Parcelable[size];
        }
    }

    public ReferralStatusModel$$Parcelable(ReferralStatusModel referralStatusModel$$2) {
        referralStatusModel$$0 = referralStatusModel$$2;
    }

    public ReferralStatusModel$$Parcelable(Parcel parcel$$3) {
        // A leading -1 means the wrapped model was null; any other value means the five fields
        // follow.
        referralStatusModel$$0 = parcel$$3.readInt() == -1 ?
                null
                    : readcom_zalreto_ui_referral_myearnings_ReferralStatusModel(parcel$$3);
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (referralStatusModel$$0 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writecom_zalreto_ui_referral_myearnings_ReferralStatusModel(referralStatusModel$$0, parcel$$4, flags);
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: cta, primaryText, ctaMessage,
     * status, secondaryText. Changing one side without the other would assign values to the wrong
     * fields.
     */
    private ReferralStatusModel readcom_zalreto_ui_referral_myearnings_ReferralStatusModel(Parcel parcel$$5) {
        ReferralStatusModel referralStatusModel$$1 = new ReferralStatusModel();
        referralStatusModel$$1.cta = parcel$$5.readString();
        referralStatusModel$$1.primaryText = parcel$$5.readString();
        referralStatusModel$$1.ctaMessage = parcel$$5.readString();
        referralStatusModel$$1.status = parcel$$5.readInt();
        referralStatusModel$$1.secondaryText = parcel$$5.readString();
        return referralStatusModel$$1;
    }

    /**
     * The writes mirror the read order above; a new field must be added at the same position in
     * both methods.
     */
    private void writecom_zalreto_ui_referral_myearnings_ReferralStatusModel(ReferralStatusModel referralStatusModel$$2, Parcel parcel$$6, int flags$$0) {
        parcel$$6.writeString(referralStatusModel$$2.cta);
        parcel$$6.writeString(referralStatusModel$$2.primaryText);
        parcel$$6.writeString(referralStatusModel$$2.ctaMessage);
        parcel$$6.writeInt(referralStatusModel$$2.status);
        parcel$$6.writeString(referralStatusModel$$2.secondaryText);
    }

    public int describeContents() {
        return 0;
    }

    public ReferralStatusModel getParcel() {
        return referralStatusModel$$0;
    }

}
